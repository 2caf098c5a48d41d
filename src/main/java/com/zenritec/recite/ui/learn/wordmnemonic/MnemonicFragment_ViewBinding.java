/*
 * Wires a MnemonicFragment to its layout by looking up each view by id in the given source view
 * and storing it in the fragment's fields. It also routes clicks on five image views (tip, share,
 * report error, like, unlike) to the fragment's single onViewClicked method. The constructor must
 * run on the UI thread before the fragment touches any bound field. unbind reverses the work
 * exactly once: it nulls every bound field and detaches each click listener. A second call throws.
 */
package com.zenritec.recite.ui.learn.wordmnemonic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class MnemonicFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a null value here is what marks
     * the bindings as already released.
     */
    private MnemonicFragment target;

    /**
     * The clickable views are kept here as well as in the fragment, so unbind can still reach them
     * to remove their listeners after the fragment's fields have been nulled.
     */
    private View imgTipView;
    private View imgShareView;
    private View imgReportErrView;
    private View imgLikeView;
    private View imgUnlikeView;

    @UiThread
    public MnemonicFragment_ViewBinding(MnemonicFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        View view;
        // The description string names both the field and the click method. It appears only in the
        // exception thrown when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.img_tip, "field 'imgTip' and method 'onViewClicked'");
        target.imgTip = Utils.castView(view, R.id.img_tip, "field 'imgTip'", ImageView.class);
        imgTipView = view;
        // All five listeners forward to the same onViewClicked, so the fragment has to tell the
        // buttons apart by the clicked view's id. The debouncing base class filters out rapid
        // repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_report_error, "field 'mIvReportErr' and method 'onViewClicked'");
        target.mIvReportErr = Utils.castView(view, R.id.img_report_error, "field 'mIvReportErr'", ImageView.class);
        imgReportErrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rlLike and tvLikeCount are looked up but get no click listener, so they need no separate
        // view field for unbind.
        target.rlLike = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
        target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
        imgLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_unlike, "field 'imgUnlike' and method 'onViewClicked'");
        target.imgUnlike = Utils.castView(view, R.id.img_unlike, "field 'imgUnlike'", ImageView.class);
        imgUnlikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

  @Override
  public void unbind() {
    MnemonicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated unbind fails at the check above
    // instead of touching already-nulled views.
    this.target = null;

    target.mViewPager = null;
    target.mSmartTabLayout = null;
    target.rlContent = null;
    target.imgTip = null;
    target.imgShare = null;
    target.mIvReportErr = null;
    target.rlLike = null;
    target.imgLike = null;
    target.tvLikeCount = null;
    target.imgUnlike = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, which is
    // captured as target, so the views no longer keep the fragment reachable.
    imgTipView.setOnClickListener(null);
    imgTipView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgReportErrView.setOnClickListener(null);
    imgReportErrView = null;
    imgLikeView.setOnClickListener(null);
    imgLikeView = null;
    imgUnlikeView.setOnClickListener(null);
    imgUnlikeView = null;
  }
}
