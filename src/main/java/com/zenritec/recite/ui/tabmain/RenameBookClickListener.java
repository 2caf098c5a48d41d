/*
 * Menu action that asks the fragment to show the rename dialog for the book at the position
 * captured when the menu was built.
 */
package com.zenritec.recite.ui.tabmain;

import android.view.View;

final class RenameBookClickListener implements android.view.View.OnClickListener {
    private ReadFragment fragment;
    private int position;

    RenameBookClickListener(ReadFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        fragment.showRenameDialog(position);
    }
}
