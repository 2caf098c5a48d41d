/*
 * Wraps an inflated fragment_strengthe_choose hierarchy in an object whose public final fields
 * hold its required views. Both inflate overloads end in bind. bind finds each child and throws a
 * NullPointerException naming the first one missing; if none is missing, it calls the private
 * constructor. chooseRootView is not looked up: it is the root itself.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.UserFulChooseView;

public final class FragmentStrengtheChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID but taken from the root cast, so it refers to the very view getRoot returns;
   * changes through either reference touch one view.
   */
  @NonNull
  public final ConstraintLayout chooseRootView;

  @NonNull
  public final FrameLayout flChooseVoice;

  @NonNull
  public final ImageView ivChooseVoiceIcon;

  @NonNull
  public final LinearLayout llPhraseContent;

  @NonNull
  public final SimpleDraweeView sdvChoosePic;

  @NonNull
  public final UserFulChooseView tcovThreeChooseOne;

  @NonNull
  public final TextView tvChooseQuestion;

  @NonNull
  public final TextView tvChooseTitle;

  @NonNull
  public final AppCompatTextView tvInterpretation;

  @NonNull
  public final AppCompatTextView tvPhrase;

  @NonNull
  public final AppCompatTextView tvPhraseInterpretation;

  @NonNull
  public final View vGuideLine;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private FragmentStrengtheChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chooseRootView, @NonNull FrameLayout flChooseVoice,
      @NonNull ImageView ivChooseVoiceIcon, @NonNull LinearLayout llPhraseContent,
      @NonNull SimpleDraweeView sdvChoosePic, @NonNull UserFulChooseView tcovThreeChooseOne,
      @NonNull TextView tvChooseQuestion, @NonNull TextView tvChooseTitle,
      @NonNull AppCompatTextView tvInterpretation, @NonNull AppCompatTextView tvPhrase,
      @NonNull AppCompatTextView tvPhraseInterpretation, @NonNull View vGuideLine) {
    this.rootView = rootView;
    this.chooseRootView = chooseRootView;
    this.flChooseVoice = flChooseVoice;
    this.ivChooseVoiceIcon = ivChooseVoiceIcon;
    this.llPhraseContent = llPhraseContent;
    this.sdvChoosePic = sdvChoosePic;
    this.tcovThreeChooseOne = tcovThreeChooseOne;
    this.tvChooseQuestion = tvChooseQuestion;
    this.tvChooseTitle = tvChooseTitle;
    this.tvInterpretation = tvInterpretation;
    this.tvPhrase = tvPhrase;
    this.tvPhraseInterpretation = tvPhraseInterpretation;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent LayoutInflater builds no layout parameters for the root, so the caller sets
   * them when adding it to a container.
   */
  @NonNull
  public static FragmentStrengtheChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to LayoutInflater; the explicit addView does it. So passing
   * attachToParent as true needs a non-null parent, and bind runs after the root is attached.
   */
  @NonNull
  public static FragmentStrengtheChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strengthe_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes first here, so a root that is not a ConstraintLayout fails with
   * ClassCastException before any child is looked up or reported missing.
   */
  @NonNull
  public static FragmentStrengtheChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so when break missingId skips the return, the throw below
    // names that lookup's ID. Lookups go in alphabetical order, so if both tv_phrase and
    // v_guide_line are absent, tv_phrase is reported.
    missingId: {
      ConstraintLayout chooseRootView = (ConstraintLayout) rootView;

      id = R.id.fl_choose_voice;
      // findChildViewById returns null for an absent ID; a view of some other class under the ID
      // throws ClassCastException at this assignment instead.
      FrameLayout flChooseVoice = ViewBindings.findChildViewById(rootView, id);
      if (flChooseVoice == null) {
        break missingId;
      }

      id = R.id.iv_choose_voice_icon;
      ImageView ivChooseVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseVoiceIcon == null) {
        break missingId;
      }

      id = R.id.ll_phrase_content;
      LinearLayout llPhraseContent = ViewBindings.findChildViewById(rootView, id);
      if (llPhraseContent == null) {
        break missingId;
      }

      id = R.id.sdv_choose_pic;
      SimpleDraweeView sdvChoosePic = ViewBindings.findChildViewById(rootView, id);
      if (sdvChoosePic == null) {
        break missingId;
      }

      id = R.id.tcov_three_choose_one;
      UserFulChooseView tcovThreeChooseOne = ViewBindings.findChildViewById(rootView, id);
      if (tcovThreeChooseOne == null) {
        break missingId;
      }

      id = R.id.tv_choose_question;
      TextView tvChooseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseQuestion == null) {
        break missingId;
      }

      id = R.id.tv_choose_title;
      TextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTitle == null) {
        break missingId;
      }

      id = R.id.tv_interpretation;
      AppCompatTextView tvInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvInterpretation == null) {
        break missingId;
      }

      id = R.id.tv_phrase;
      AppCompatTextView tvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhrase == null) {
        break missingId;
      }

      id = R.id.tv_phrase_interpretation;
      AppCompatTextView tvPhraseInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseInterpretation == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      // Bound as a plain View, so any view class under this ID passes; only its presence is
      // required.
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // Every lookup succeeded to get here. The root is cast a second time and passed both as
      // rootView and as chooseRootView.
      return new FragmentStrengtheChooseBinding((ConstraintLayout) rootView, chooseRootView,
          flChooseVoice, ivChooseVoiceIcon, llPhraseContent, sdvChoosePic, tcovThreeChooseOne,
          tvChooseQuestion, tvChooseTitle, tvInterpretation, tvPhrase, tvPhraseInterpretation,
          vGuideLine);
    }
    // getResourceName yields the package:type/entry form, e.g. the app's package followed by
    // :id/tv_phrase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
