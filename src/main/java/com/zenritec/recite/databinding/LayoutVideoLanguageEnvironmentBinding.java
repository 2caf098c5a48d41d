/*
 * Binds the layout_video_language_environment layout, rooted at an ActivityDragLayout, to fourteen
 * public view fields, among them a PWPlayerView, a SimpleDraweeView, an ExampleTipView and a
 * WordCaptionsTextView. inflate creates the tree from the resource and passes it to bind. bind
 * casts the root and resolves the other thirteen views by id, stopping with a NullPointerException
 * at the first id it cannot find. The root is stored twice, as the private rootView returned by
 * getRoot and as the public dragLayout field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.scene.ExampleTipView;
import com.zenritec.recite.ui.learnnew.widget.WordCaptionsTextView;
import com.zenritec.recite.widget.draglayout.ActivityDragLayout;
import com.zenritec.recite.widget.video.PWPlayerView;

public final class LayoutVideoLanguageEnvironmentBinding implements ViewBinding {
  @NonNull
  private final ActivityDragLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Same object as rootView; it is set from a cast of the root, not from a lookup.
   */
  @NonNull
  public final ActivityDragLayout dragLayout;

  @NonNull
  public final ExampleTipView exampleTip;

  @NonNull
  public final LinearLayout llReadContainer;

  @NonNull
  public final ConstraintLayout meaningContainer;

  @NonNull
  public final PWPlayerView playerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvWordMeaning;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final SimpleDraweeView videoBg;

  @NonNull
  public final View videoCover;

  /**
   * Filled from the R.id.word_caption lookup, which is the last one in bind, so code that finds
   * this view by id must use word_caption.
   */
  @NonNull
  public final WordCaptionsTextView norsaRia;

  private LayoutVideoLanguageEnvironmentBinding(@NonNull ActivityDragLayout rootView,
      @NonNull ImageView btnClose, @NonNull ActivityDragLayout dragLayout,
      @NonNull ExampleTipView exampleTip, @NonNull LinearLayout llReadContainer,
      @NonNull ConstraintLayout meaningContainer, @NonNull PWPlayerView playerView,
      @NonNull ProgressBar progress, @NonNull RelativeLayout titleBar, @NonNull TextView tvPhonetic,
      @NonNull TextView tvWordMeaning, @NonNull View vGuideLine, @NonNull SimpleDraweeView videoBg,
      @NonNull View videoCover, @NonNull WordCaptionsTextView norsaRia) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dragLayout = dragLayout;
    this.exampleTip = exampleTip;
    this.llReadContainer = llReadContainer;
    this.meaningContainer = meaningContainer;
    this.playerView = playerView;
    this.progress = progress;
    this.titleBar = titleBar;
    this.tvPhonetic = tvPhonetic;
    this.tvWordMeaning = tvWordMeaning;
    this.vGuideLine = vGuideLine;
    this.videoBg = videoBg;
    this.videoCover = videoCover;
    this.norsaRia = norsaRia;
  }

  @Override
  @NonNull
  public ActivityDragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoLanguageEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoLanguageEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's ActivityDragLayout, not parent,
    // even when a parent is supplied for layout params.
    View root = inflater.inflate(R.layout.layout_video_language_environment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoLanguageEnvironmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the exception can name it after a break.
    int id;
    missingId: {
      // btn_close is checked before the root is cast, so a layout missing btn_close throws a
      // NullPointerException even if the root also has the wrong type. If rootView is not a
      // ViewGroup, this lookup returns null and the failure names btn_close.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // children. A root that is not an ActivityDragLayout throws ClassCastException here, before
      // example_tip or any later view is checked.
      ActivityDragLayout dragLayout = (ActivityDragLayout) rootView;

      id = R.id.example_tip;
      ExampleTipView exampleTip = ViewBindings.findChildViewById(rootView, id);
      if (exampleTip == null) {
        break missingId;
      }

      id = R.id.ll_read_container;
      LinearLayout llReadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReadContainer == null) {
        break missingId;
      }

      id = R.id.meaning_container;
      ConstraintLayout meaningContainer = ViewBindings.findChildViewById(rootView, id);
      if (meaningContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      PWPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_word_meaning;
      TextView tvWordMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvWordMeaning == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      id = R.id.video_bg;
      SimpleDraweeView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.video_cover;
      View videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // This is the thirteenth and last lookup; a missing word_caption view is reported only when
      // every earlier view was found.
      id = R.id.word_caption;
      WordCaptionsTextView norsaRia = ViewBindings.findChildViewById(rootView, id);
      if (norsaRia == null) {
        break missingId;
      }

      // This casts the same object that dragLayout already holds, so rootView and dragLayout are
      // always identical.
      return new LayoutVideoLanguageEnvironmentBinding((ActivityDragLayout) rootView, btnClose,
          dragLayout, exampleTip, llReadContainer, meaningContainer, playerView, progress, titleBar,
          tvPhonetic, tvWordMeaning, vGuideLine, videoBg, videoCover, norsaRia);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
