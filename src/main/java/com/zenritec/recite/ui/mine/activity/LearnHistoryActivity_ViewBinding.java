/*
 * Binds the activity's nine view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root, so it
 * must run after the content view is set. unbind may be called only once.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class LearnHistoryActivity_ViewBinding implements Unbinder {

    public LearnHistoryActivity target;

    @UiThread
    public LearnHistoryActivity_ViewBinding(LearnHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearnHistoryActivity_ViewBinding(LearnHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is not found, and
        // the typed lookups also throw if the view has a different type.
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        target.mFitWindowView = Utils.findRequiredView(source, R.id.fit_window_view, "field 'mFitWindowView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatusContainer = Utils.findRequiredView(source, R.id.status_container, "field 'mStatusContainer'");
        target.mLayoutStatusContainer = Utils.findRequiredView(source, R.id.layout_learn_state, "field 'mLayoutStatusContainer'");
        target.txtStatusDate = Utils.findRequiredViewAsType(source, R.id.learn_state_date, "field 'txtStatusDate'", TextView.class);
        target.txtStatue = Utils.findRequiredViewAsType(source, R.id.learn_state_result, "field 'txtStatue'", TextView.class);
        target.txtStateCount = Utils.findRequiredViewAsType(source, R.id.learn_state_count, "field 'txtStateCount'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        LearnHistoryActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mStatusLayout = null;
        target.mFitWindowView = null;
        target.mRecyclerView = null;
        target.mStatusContainer = null;
        target.mLayoutStatusContainer = null;
        target.txtStatusDate = null;
        target.txtStatue = null;
        target.txtStateCount = null;
        target.mTitleBar = null;
    }
}
