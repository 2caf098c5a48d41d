/*
 * Connects VideoCourseDetailActivity's layout to its fields and sends clicks from the close icon
 * and the pronunciation tip to the activity's onViewClicked. The constructor looks each view up by
 * id under a root view, stores it on the activity, and keeps the two clickable views so their
 * listeners can be removed later. unbind reverses all of this and may run only once per binding.
 */
package com.zenritec.recite.ui.video.videotab;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.SubjectVideoLearnCardView;
import com.zenritec.recite.ui.video.videotab.view.VideoPartGuideView;
import com.zenritec.recite.widget.StatusLayout;

public class VideoCourseDetailActivity_ViewBinding implements Unbinder {
  public VideoCourseDetailActivity target;

  /**
   * Kept separately from target.mIvClose so unbind can still detach the listener after the
   * activity fields are nulled.
   */
  public View closeView;

  public View pronounceTipView;

  @UiThread
  public VideoCourseDetailActivity_ViewBinding(VideoCourseDetailActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCourseDetailActivity_ViewBinding(final VideoCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is absent from the
    // layout or the view has another type.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoPlayer'", SubjectVideoLearnCardView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutIntercept = Utils.findRequiredViewAsType(source, R.id.layout_intercept, "field 'mLayoutIntercept'", FrameLayout.class);
    target.mPartGuideView = Utils.findRequiredViewAsType(source, R.id.part_guide, "field 'mPartGuideView'", VideoPartGuideView.class);
    target.vGuideView = Utils.findRequiredView(source, R.id.v_guide_View, "field 'vGuideView'");
    target.imgPadBg = Utils.findRequiredViewAsType(source, R.id.img_pad_bg, "field 'imgPadBg'", ImageView.class);
    target.mPageStatusLayout = Utils.findRequiredViewAsType(source, R.id.page_status_layout, "field 'mPageStatusLayout'", StatusLayout.class);
    // Both clickable views call the same onViewClicked, so the activity has to tell them apart by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.pronounce_enter_tip, "field 'pronounceEnterTipLayout' and method 'onViewClicked'");
    target.pronounceEnterTipLayout = Utils.castView(view, R.id.pronounce_enter_tip, "field 'pronounceEnterTipLayout'", LinearLayout.class);
    pronounceTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mIvClose = null;
    target.mLayoutIntercept = null;
    target.mPartGuideView = null;
    target.vGuideView = null;
    target.imgPadBg = null;
    target.mPageStatusLayout = null;
    target.pronounceEnterTipLayout = null;

    // Removing the listeners drops their captured reference to the activity, not just the field
    // references.
    closeView.setOnClickListener(null);
    closeView = null;
    pronounceTipView.setOnClickListener(null);
    pronounceTipView = null;
  }
}
