/*
 * Connects ReviewResultView's fields to views in its layout by id, after the
 * ResultView_ViewBinding parent has bound the inherited fields. Four clickable views are wired to
 * onViewClick. Utils.findRequiredView fails with the given description when an id is absent, so
 * every id used here must exist in the layout. unbind clears the target's fields, removes the four
 * click listeners and then lets the parent clean up. Calling unbind a second time throws.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.CustomNestedScrollView;
import com.zenritec.recite.widget.TitleBar;

public class ReviewResultView_ViewBinding extends ResultView_ViewBinding {
    /**
     * Holds the target until unbind, and null afterwards marks the bindings as cleared.
     */
    protected ReviewResultView target7;

    /**
     * The four clickable views are kept so unbind can detach their listeners.
     */
    private View jigsawCountView;

    private View shareView;

    private View creditView;

    private View continueView;

    @UiThread
    public ReviewResultView_ViewBinding(ReviewResultView target) {
        // The target itself serves as the source view, since ReviewResultView is the View whose
        // layout holds these ids.
        this(target, target);
    }

    @UiThread
    public ReviewResultView_ViewBinding(final ReviewResultView target, View source) {
        // The parent binds the inherited fields before this class binds its own.
        super(target, source);

        this.target7 = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
        target.learnDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_learn_days, "field 'learnDaysTv'", TextView.class);
        target.wordCountTv = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'wordCountTv'", TextView.class);
        // The description names both the field and the click method, so a missing id reports both
        // uses.
        View jigsawCountView = Utils.findRequiredView(source, R.id.tv_jigsaw_count, "field 'jigsawCountTv' and method 'onViewClick'");
        target.jigsawCountTv = Utils.castView(jigsawCountView, R.id.tv_jigsaw_count, "field 'jigsawCountTv'", TextView.class);
        this.jigsawCountView = jigsawCountView;
        // Each click goes through DebouncingOnClickListener before reaching onViewClick, which
        // applies its own isFastClick check as well.
        jigsawCountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each wired view passes itself to onViewClick, which chooses the action by the
                // view's id.
                target.onViewClick(v);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        View shareView = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClick'");
        target.mTvShare = Utils.castView(shareView, R.id.tv_share, "field 'mTvShare'",  TextView.class);
        this.shareView = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
        target.mLlReviewTip = Utils.findRequiredViewAsType(source, R.id.ll_review_tip, "field 'mLlReviewTip'", LinearLayout.class);
        View creditView = Utils.findRequiredView(source, R.id.tv_credit, "field 'mCredit' and method 'onViewClick'");
        target.mCredit = Utils.castView(creditView, R.id.tv_credit, "field 'mCredit'", TextView.class);
        this.creditView = creditView;
        creditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mLLCredit = Utils.findRequiredViewAsType(source, R.id.ll_credit, "field 'mLLCredit'", RelativeLayout.class);
        target.mCreditCount = Utils.findRequiredViewAsType(source, R.id.tv_credit_count, "field 'mCreditCount'", TextView.class);
        View continueView = Utils.findRequiredView(source, R.id.ll_continue, "field 'mLLContinue' and method 'onViewClick'");
        target.mLLContinue = Utils.castView(continueView, R.id.ll_continue, "field 'mLLContinue'",  LinearLayout.class);
        this.continueView = continueView;
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_wrong, "field 'mRecyclerView'", RecyclerView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sv_review_result, "field 'mNestedScrollView'", CustomNestedScrollView.class);
        target.groupNumber = Utils.findRequiredViewAsType(source, R.id.container_number, "field 'groupNumber'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ReviewResultView target = this.target7;
        // A second unbind throws instead of clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target7 = null;

        target.rootView = null;
        target.learnDaysTv = null;
        target.wordCountTv = null;
        target.jigsawCountTv = null;
        target.titleBar = null;
        target.mTvShare = null;
        target.mTvContinue = null;
        target.mLlReviewTip = null;
        target.mCredit = null;
        target.mLLCredit = null;
        target.mCreditCount = null;
        target.mLLContinue = null;
        target.mRecyclerView = null;
        target.mNestedScrollView = null;
        target.groupNumber = null;

        // Each listener captures the target, so removing it stops the views from holding a
        // reference to the target.
        this.jigsawCountView.setOnClickListener(null);
        this.jigsawCountView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.creditView.setOnClickListener(null);
        this.creditView = null;
        this.continueView.setOnClickListener(null);
        this.continueView = null;

        // The parent's cleanup runs last, after this class's fields are cleared.
        super.unbind();
    }
}
