/*
 * Connects CreatePlanDialog to its layout. The constructor looks up each view by id, casts it into
 * the matching dialog field, and routes taps on the confirm button and the book container to
 * onViewClicked. unbind clears those fields and both listeners. findRequiredView throws when a
 * view is missing, so the layout must contain every id used here.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.PlanWordReviewScopeView;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.TitleBar;

public class CreatePlanDialog_ViewBinding implements Unbinder {

    /**
     * Null after unbind. A second unbind call throws.
     */
    public CreatePlanDialog target;
    /**
     * The two click views are kept only so unbind can remove their listeners.
     */
    public View confirmView;
    public View bookContainerView;

    @UiThread
    public CreatePlanDialog_ViewBinding(final CreatePlanDialog target, View source) {
        this.target = target;
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mReciteCount = Utils.findRequiredViewAsType(source, R.id.recite_count, "field 'mReciteCount'", ReciteCountLayout.class);
        target.mPlanWordReviewScope = Utils.findRequiredViewAsType(source, R.id.plan_word_review_scope, "field 'mPlanWordReviewScope'", PlanWordReviewScopeView.class);
        target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mLayoutOrder'", OrderLayout.class);
        // The confirm view is both the confirmBtn field and a click source, hence one lookup
        // followed by a separate cast.
        View view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm, "field 'confirmBtn'", BtnTextView.class);
        confirmView = view;
        // DebouncingOnClickListener filters repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvBookName'", TextView.class);
        target.tvBookDescribe = Utils.findRequiredViewAsType(source, R.id.tv_book_describe, "field 'tvBookDescribe'", TextView.class);
        target.tvBookWordCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvBookWordCount'", TextView.class);
        target.ivDetailTips = Utils.findRequiredViewAsType(source, R.id.iv_detail_tips, "field 'ivDetailTips'", ImageView.class);
        // The book container gets no field in the dialog, only the click binding.
        view = Utils.findRequiredView(source, R.id.tv_book_container, "method 'onViewClicked'");
        bookContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run once per binding. It nulls every bound field and removes both click listeners, so
     * neither the dialog nor the views keep references to each other.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreatePlanDialog target = this.target;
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
