/*
 * Binds the media-bottom layout by resolving sixteen child views under one ConstraintLayout root,
 * typed as a mix of platform widgets and app widgets. The inflate overloads only produce the root,
 * and bind does all the lookups. Lookups run in a fixed order and stop at the first ID not found,
 * so a returned binding always has every field set.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.InspirationUsefulTextView;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.BoldFontTextView;
import com.zenritec.recite.widget.ExpandableTextView;

public final class LayoutInspirationMediaBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout, so a root of any
   * other class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InspirationUsefulTextView btnUseful;

  /**
   * Bound by its own ID, separately from expandCollapse, expandableText and the controller views
   * below. The binding only resolves these views and sets up no link between them.
   */
  @NonNull
  public final ExpandableTextView containerTranslation;

  @NonNull
  public final LinearLayout expandCollapse;

  @NonNull
  public final TextView expandableText;

  /**
   * A ConstraintLayout nested under the root. It is a separate object from rootView, and bind
   * finds it by ID like the other child views.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final UserHeaderView headerImage;

  @NonNull
  public final ImageView imageControllerExpandCollapse;

  @NonNull
  public final FrameLayout lineProgressLayout;

  /**
   * Declared as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View liveView;

  @NonNull
  public final LinearLayout llAppraiseContainer;

  @NonNull
  public final TextView textControllerExpandCollapse;

  @NonNull
  public final TextView tvInspirationLevel;

  @NonNull
  public final BoldFontTextView tvInspirationWord;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final UserNameView tvUserName;

  @NonNull
  public final SeekBar videoSeekProgress;

  /**
   * Private, and reached only from bind once all sixteen lookups have returned non-null views. The
   * argument order matches the field order and the lookup order.
   */
  private LayoutInspirationMediaBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull InspirationUsefulTextView btnUseful,
      @NonNull ExpandableTextView containerTranslation, @NonNull LinearLayout expandCollapse,
      @NonNull TextView expandableText, @NonNull ConstraintLayout headerContainer,
      @NonNull UserHeaderView headerImage, @NonNull ImageView imageControllerExpandCollapse,
      @NonNull FrameLayout lineProgressLayout, @NonNull View liveView,
      @NonNull LinearLayout llAppraiseContainer, @NonNull TextView textControllerExpandCollapse,
      @NonNull TextView tvInspirationLevel, @NonNull BoldFontTextView tvInspirationWord,
      @NonNull TextView tvTime, @NonNull UserNameView tvUserName, @NonNull SeekBar videoSeekProgress) {
    this.rootView = rootView;
    this.btnUseful = btnUseful;
    this.containerTranslation = containerTranslation;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.headerContainer = headerContainer;
    this.headerImage = headerImage;
    this.imageControllerExpandCollapse = imageControllerExpandCollapse;
    this.lineProgressLayout = lineProgressLayout;
    this.liveView = liveView;
    this.llAppraiseContainer = llAppraiseContainer;
    this.textControllerExpandCollapse = textControllerExpandCollapse;
    this.tvInspirationLevel = tvInspirationLevel;
    this.tvInspirationWord = tvInspirationWord;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.videoSeekProgress = videoSeekProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspirationMediaBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspirationMediaBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater can take layout params from parent. Attaching is
    // a separate step below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_inspiration_media_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspirationMediaBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Each break leaves id at the first missing view. For example, if btn_useful is found but
    // container_translation is not, id is R.id.container_translation, and the later lookups never
    // run.
    missingId: {
      id = R.id.btn_useful;
      // The local's declared type sets the cast. If the view with this ID has an incompatible
      // class, the assignment throws ClassCastException instead of the missing-view exception
      // below.
      InspirationUsefulTextView btnUseful = ViewBindings.findChildViewById(rootView, id);
      if (btnUseful == null) {
        break missingId;
      }

      id = R.id.container_translation;
      ExpandableTextView containerTranslation = ViewBindings.findChildViewById(rootView, id);
      if (containerTranslation == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      LinearLayout expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image;
      UserHeaderView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.image_controller_expand_collapse;
      ImageView imageControllerExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageControllerExpandCollapse == null) {
        break missingId;
      }

      id = R.id.line_progress_layout;
      FrameLayout lineProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineProgressLayout == null) {
        break missingId;
      }

      id = R.id.live_view;
      // Because the target type is View, this lookup can fail only on absence, never on type.
      View liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.ll_appraise_container;
      LinearLayout llAppraiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppraiseContainer == null) {
        break missingId;
      }

      id = R.id.text_controller_expand_collapse;
      TextView textControllerExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (textControllerExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tv_inspiration_level;
      TextView tvInspirationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationLevel == null) {
        break missingId;
      }

      id = R.id.tv_inspiration_word;
      // BoldFontTextView and the other app widget types here must match the class declared in the
      // layout for the implicit cast to succeed.
      BoldFontTextView tvInspirationWord = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationWord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      UserNameView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.video_seek_progress;
      SeekBar videoSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekProgress == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root class is reported after
      // the missing-view checks, not before.
      return new LayoutInspirationMediaBottomBinding((ConstraintLayout) rootView, btnUseful,
          containerTranslation, expandCollapse, expandableText, headerContainer, headerImage,
          imageControllerExpandCollapse, lineProgressLayout, liveView, llAppraiseContainer,
          textControllerExpandCollapse, tvInspirationLevel, tvInspirationWord, tvTime, tvUserName,
          videoSeekProgress);
    }
    // Converts the ID that caused the break into its resource name. Only one name is reported,
    // even when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
