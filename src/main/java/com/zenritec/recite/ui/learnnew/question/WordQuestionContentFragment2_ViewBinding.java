/*
 * Looks up fourteen views in the question fragment's layout by resource id and stores them in
 * fields of a WordQuestionContentFragment2, then clears those fields again in unbind. The
 * constructor must run on the UI thread with the inflated root view as source. Each lookup goes
 * through the ButterKnife required-view helpers, which fail when an id is absent or the view has
 * another type, naming the quoted field in the message. unbind can succeed only once per binding.
 */
package com.zenritec.recite.ui.learnnew.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.zenritec.recite.widget.video.PWPlayerView;

public class WordQuestionContentFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a second unbind call is
   * detected.
   */
  public WordQuestionContentFragment2 target;

  @UiThread
  public WordQuestionContentFragment2_ViewBinding(WordQuestionContentFragment2 target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.mOptionContainer = Utils.findRequiredViewAsType(source, R.id.option_container, "field 'mOptionContainer'", LinearLayout.class);
    target.mQuestionPlayer = Utils.findRequiredViewAsType(source, R.id.question_player, "field 'mQuestionPlayer'", PWPlayerView.class);
    target.mSimpleRootLayout = Utils.findRequiredViewAsType(source, R.id.fl_simple_m_card_container, "field 'mSimpleRootLayout'", FrameLayout.class);
    target.mNextView = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mNextView'", TextView.class);
    target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia_next, "field 'leftDormeTiaView'", DormeTiaView.class);
    target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia_next, "field 'rightDormeTiaView'", DormeTiaView.class);
    target.mNextViewContainer = Utils.findRequiredViewAsType(source, R.id.cl_next_container, "field 'mNextViewContainer'", ConstraintLayout.class);
    target.mFlNextContainer = Utils.findRequiredViewAsType(source, R.id.fl_next_container, "field 'mFlNextContainer'", FrameLayout.class);
    target.mNotRememberView = Utils.findRequiredViewAsType(source, R.id.ll_not_remember, "field 'mNotRememberView'", LinearLayout.class);
    target.mTVNotRememberView = Utils.findRequiredViewAsType(source, R.id.tv_not_remember_1, "field 'mTVNotRememberView'", TextView.class);
    target.groupVideoCover = Utils.findRequiredViewAsType(source, R.id.group_video_and_cover, "field 'groupVideoCover'", Group.class);
    // Looked up without a target type, so guideView stays a plain View and no cast check is made.
    target.guideView = Utils.findRequiredView(source, R.id.v_guide_line, "field 'guideView'");
    target.bgView = Utils.findRequiredViewAsType(source, R.id.bg_view, "field 'bgView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordQuestionContentFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated unbind reaches
    // the exception above instead of clearing twice.
    this.target = null;

    // Clearing every view reference stops the fragment from holding onto a view hierarchy that is
    // no longer shown.
    target.rootView = null;
    target.mOptionContainer = null;
    target.mQuestionPlayer = null;
    target.mSimpleRootLayout = null;
    target.mNextView = null;
    target.leftDormeTiaView = null;
    target.rightDormeTiaView = null;
    target.mNextViewContainer = null;
    target.mFlNextContainer = null;
    target.mNotRememberView = null;
    target.mTVNotRememberView = null;
    target.groupVideoCover = null;
    target.guideView = null;
    target.bgView = null;
  }
}
