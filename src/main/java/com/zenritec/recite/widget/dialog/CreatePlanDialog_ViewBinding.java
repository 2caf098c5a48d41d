package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import binding.DebouncingClickListener;
import binding.ViewFinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.PlanWordReviewScopeView;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.TitleBar;

/**
 * Populates the dialog's view fields and routes clicks on confirm and tv_book_container to
 * onViewClicked.
 */
public class CreatePlanDialog_ViewBinding implements Unbinder {

    public CreatePlanDialog target;
    public View confirmView;
    public View bookContainerView;

    @UiThread
    public CreatePlanDialog_ViewBinding(final CreatePlanDialog target, View source) {
        this.target = target;
        target.nestedScrollView = ViewFinder.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.mTitleBar = ViewFinder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mReciteCount = ViewFinder.findRequiredViewAsType(source, R.id.recite_count, "field 'mReciteCount'", ReciteCountLayout.class);
        target.mPlanWordReviewScope = ViewFinder.findRequiredViewAsType(source, R.id.plan_word_review_scope, "field 'mPlanWordReviewScope'", PlanWordReviewScopeView.class);
        target.mLayoutOrder = ViewFinder.findRequiredViewAsType(source, R.id.layout_order, "field 'mLayoutOrder'", OrderLayout.class);
        // confirm needs both a field and a click handler, so it is found once as a View and then
        // cast.
        View view = ViewFinder.findRequiredView(source, R.id.confirm, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = ViewFinder.castRequiredView(view, R.id.confirm, "field 'confirmBtn'", BtnTextView.class);
        confirmView = view;
        // DebouncingClickListener filters repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.icon = ViewFinder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
        target.tvBookName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvBookName'", TextView.class);
        target.tvBookDescribe = ViewFinder.findRequiredViewAsType(source, R.id.tv_book_describe, "field 'tvBookDescribe'", TextView.class);
        target.tvBookWordCount = ViewFinder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvBookWordCount'", TextView.class);
        target.ivDetailTips = ViewFinder.findRequiredViewAsType(source, R.id.iv_detail_tips, "field 'ivDetailTips'", ImageView.class);
        // The book container gets only a click handler and no field.
        view = ViewFinder.findRequiredView(source, R.id.tv_book_container, "method 'onViewClicked'");
        bookContainerView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every bound field and click listener, so the dialog holds no views after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreatePlanDialog target = this.target;
        // A second call throws, since the bindings can only be cleared once.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.nestedScrollView = null;
        target.mTitleBar = null;
        target.mReciteCount = null;
        target.mPlanWordReviewScope = null;
        target.mLayoutOrder = null;
        target.confirmBtn = null;
        target.icon = null;
        target.tvBookName = null;
        target.tvBookDescribe = null;
        target.tvBookWordCount = null;
        target.ivDetailTips = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        bookContainerView.setOnClickListener(null);
        bookContainerView = null;
    }
}
