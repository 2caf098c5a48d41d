/*
 * Gives typed, final references to the views of the fragment_unit_testing_spell layout so callers
 * need not look each one up. Either inflate overload creates the view tree and passes it to bind.
 * bind can also be called directly on a tree inflated elsewhere. It finds nine required
 * descendants by id and hands them, with the cast root, to the private constructor. If any one is
 * missing, binding stops with an exception naming its id, so a built instance has every field set.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.PrimaryStemTextView;
import com.zenritec.recite.ui.teaching.widget.SpellOptionView;

public final class FragmentUnitTestingSpellBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final FrameLayout flChooseVoice;

  @NonNull
  public final FrameLayout flVideoPictureContainer;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final PrimaryStemTextView pstvInput;

  @NonNull
  public final SimpleDraweeView sdvChoosePic;

  @NonNull
  public final SpellOptionView sovOptionView;

  @NonNull
  public final AppCompatTextView tvBeforeOrNext;

  @NonNull
  public final TextView tvUnitTitle;

  /**
   * Private, so instances come from bind, which has already checked that every view argument is
   * non-null.
   */
  private FragmentUnitTestingSpellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull FrameLayout flChooseVoice,
      @NonNull FrameLayout flVideoPictureContainer, @NonNull ImageView ivVoice,
      @NonNull PrimaryStemTextView pstvInput, @NonNull SimpleDraweeView sdvChoosePic,
      @NonNull SpellOptionView sovOptionView, @NonNull AppCompatTextView tvBeforeOrNext,
      @NonNull TextView tvUnitTitle) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.flChooseVoice = flChooseVoice;
    this.flVideoPictureContainer = flVideoPictureContainer;
    this.ivVoice = ivVoice;
    this.pstvInput = pstvInput;
    this.sdvChoosePic = sdvChoosePic;
    this.sovOptionView = sovOptionView;
    this.tvBeforeOrNext = tvBeforeOrNext;
    this.tvUnitTitle = tvUnitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitTestingSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitTestingSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds the view by hand. That
    // way the view passed to bind is the layout's own root, not the parent. A given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_unit_testing_spell, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitTestingSpellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found. The code after the block therefore reports the first missing view in this lookup
    // order; success returns from inside the block.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_choose_voice;
      FrameLayout flChooseVoice = ViewBindings.findChildViewById(rootView, id);
      if (flChooseVoice == null) {
        break missingId;
      }

      id = R.id.fl_video_picture_container;
      FrameLayout flVideoPictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPictureContainer == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.pstv_input;
      PrimaryStemTextView pstvInput = ViewBindings.findChildViewById(rootView, id);
      if (pstvInput == null) {
        break missingId;
      }

      id = R.id.sdv_choose_pic;
      SimpleDraweeView sdvChoosePic = ViewBindings.findChildViewById(rootView, id);
      if (sdvChoosePic == null) {
        break missingId;
      }

      id = R.id.sov_option_view;
      SpellOptionView sovOptionView = ViewBindings.findChildViewById(rootView, id);
      if (sovOptionView == null) {
        break missingId;
      }

      id = R.id.tv_before_or_next;
      AppCompatTextView tvBeforeOrNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeOrNext == null) {
        break missingId;
      }

      id = R.id.tv_unit_title;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a ConstraintLayout,
      // such as the root of another layout.
      return new FragmentUnitTestingSpellBinding((ConstraintLayout) rootView, clContentContainer,
          flChooseVoice, flVideoPictureContainer, ivVoice, pstvInput, sdvChoosePic, sovOptionView,
          tvBeforeOrNext, tvUnitTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
