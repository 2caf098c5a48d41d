/*
 * Assigns each of ReadSummaryActivity's view fields from the layout by id, failing at construction
 * when an id is missing or its view has the wrong type, and clears them again in unbind. No click
 * listeners are bound here, so the screen's clicks are wired in the activity itself.
 */
package com.zenritec.recite.ui.read;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class ReadSummaryActivity_ViewBinding implements Unbinder {
    private ReadSummaryActivity target;

    @UiThread
    public ReadSummaryActivity_ViewBinding(ReadSummaryActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
        target.mBookCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mBookCover'", SimpleDraweeView.class);
        target.mBookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'mBookTitle'", TextView.class);
        target.mReadTime = Utils.findRequiredViewAsType(source, R.id.read_time, "field 'mReadTime'", TextView.class);
        target.mNewWord = Utils.findRequiredViewAsType(source, R.id.new_word, "field 'mNewWord'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadSummaryActivity target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every view field is nulled, so the activity keeps no reference to the layout's views
        // after unbinding.
        target.mTitle = null;
        target.mBookCover = null;
        target.mBookTitle = null;
        target.mReadTime = null;
        target.mNewWord = null;
        target.mRecycler = null;

    }
}
