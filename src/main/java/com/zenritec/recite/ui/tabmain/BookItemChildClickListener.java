/*
 * Routes taps on child views inside a book row: the row container opens the reader unless a
 * download is in progress, and the menu button opens the per-book menu for that position.
 */
package com.zenritec.recite.ui.tabmain;

import android.view.View;
import android.view.ViewGroup;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.read.ReadBookActivity;
import com.pwrd.baseadapter.OnItemChildClickListener;

final class BookItemChildClickListener implements OnItemChildClickListener {
    private ReadFragment fragment;

    BookItemChildClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(ViewGroup viewGroup, View view, int position) {
        switch (view.getId()) {
            case R.id.item_container:
                // The same flag is checked in BookItemClickListener, so no path opens a book while
                // any download runs.
                if (!fragment.downloading) {
                    ReadBookActivity.start(fragment.getContext(), fragment.books.get(position));
                }
                break;

            case R.id.menu:
                fragment.showBookMenu(position);
                break;

            default:
                break;
        }
    }
}
