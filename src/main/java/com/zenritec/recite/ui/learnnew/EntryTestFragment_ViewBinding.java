/*
 * Binds the views of an entry-test fragment layout to fields of its EntryTestFragment target, and
 * releases them later. The constructor looks up each view by id inside the given root view and
 * casts it to the field's type, so the layout must contain every id with a compatible view class.
 * unbind must run once the views are gone. It first drops the stored target, then nulls every
 * field the constructor filled, so the fragment no longer holds any view.
 */
package com.zenritec.recite.ui.learnnew;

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

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.fast.FastLearnView;
import com.zenritec.recite.ui.learnnew.scene.SceneLearnView;
import com.zenritec.recite.ui.learnnew.widget.SimpleCardBgView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.zenritec.recite.widget.video.PWPlayerView;

public class EntryTestFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound target until unbind and is null afterwards; that null is how a repeated unbind
   * is detected.
   */
  public EntryTestFragment fragment;

  @UiThread
  public EntryTestFragment_ViewBinding(EntryTestFragment target, View source) {
    this.fragment = target;

    target.mSceneLearnView = Utils.findRequiredViewAsType(source, R.id.scene_learn_view, "field 'mSceneLearnView'", SceneLearnView.class);
    target.mFastLearnView = Utils.findRequiredViewAsType(source, R.id.fast_learn_view, "field 'mFastLearnView'", FastLearnView.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.simple_card_container, "field 'cardContainer'", FrameLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ConstraintLayout.class);
    target.pwPlayerView = Utils.findRequiredViewAsType(source, R.id.entry_test_player, "field 'pwPlayerView'", PWPlayerView.class);
    target.playerGroup = Utils.findRequiredViewAsType(source, R.id.player_group, "field 'playerGroup'", Group.class);
    target.leftMeaningCardNextDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia_next, "field 'leftMeaningCardNextDormeTiaView'", DormeTiaView.class);
    target.rightMeaningCardNextDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia_next, "field 'rightMeaningCardNextDormeTiaView'", DormeTiaView.class);
    target.mNextViewContainer = Utils.findRequiredViewAsType(source, R.id.cl_next_container, "field 'mNextViewContainer'", ConstraintLayout.class);
    target.mFlNextContainer = Utils.findRequiredViewAsType(source, R.id.fl_next_container, "field 'mFlNextContainer'", FrameLayout.class);
    target.mNextView = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mNextView'", TextView.class);
    target.mNotRememberView = Utils.findRequiredViewAsType(source, R.id.ll_not_remember, "field 'mNotRememberView'", LinearLayout.class);
    target.mTVNotRememberView = Utils.findRequiredViewAsType(source, R.id.tv_not_remember_1, "field 'mTVNotRememberView'", TextView.class);
    target.learnBg = Utils.findRequiredViewAsType(source, R.id.learn_bg, "field 'learnBg'", SimpleCardBgView.class);
  }

  /**
   * CallSuper requires any subclass override to still run this body. A second call throws
   * IllegalStateException because the target field was already cleared by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    EntryTestFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // This list must stay in step with the assignments in the constructor, or a bound view would
    // outlive the unbind.
    target.mSceneLearnView = null;
    target.mFastLearnView = null;
    target.cardContainer = null;
    target.contentContainer = null;
    target.pwPlayerView = null;
    target.playerGroup = null;
    target.leftMeaningCardNextDormeTiaView = null;
    target.rightMeaningCardNextDormeTiaView = null;
    target.mNextViewContainer = null;
    target.mFlNextContainer = null;
    target.mNextView = null;
    target.mNotRememberView = null;
    target.mTVNotRememberView = null;
    target.learnBg = null;
  }
}
