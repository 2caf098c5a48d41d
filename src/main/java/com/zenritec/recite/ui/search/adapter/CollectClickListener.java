/*
 * Handles a tap on a basic search row's collect icon by passing the adapter's d_3, the row's word
 * and false to CollectDialogHelper.collectWord. A new instance is created for one ResultItem on
 * every bind.
 */
package com.zenritec.recite.ui.search.adapter;

import android.view.View;

import com.zenritec.recite.ui.collect.CollectDialogHelper;

final class CollectClickListener implements View.OnClickListener {

    private SearchResultAdapter adapter;
    private SearchResultAdapter.ResultItem item;

    CollectClickListener(SearchResultAdapter adapter, SearchResultAdapter.ResultItem item) {
        this.adapter = adapter;
        this.item = item;
    }


    @Override
    public final void onClick(View v) {
        CollectDialogHelper.collectWord(this.adapter.d_3, this.item.word, false, new CollectDialogHelper.CollectCallback() {
            @Override
            public final void onAddComplete(boolean addSuccess) {

            }
        });
    }
}
