/*
 * Binds the fragment_word_video_up_down_question layout, whose nine named children include a
 * PWPlayerView and a RecyclerView, to final fields. inflate produces the tree and always hands it
 * to bind. bind checks each id in turn and either returns a complete instance or throws a
 * NullPointerException naming the first id it could not find. The private constructor only stores
 * references, so callers cannot build a binding that skips these checks.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;

public final class FragmentWordVideoUpDownQuestionBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is never looked up by id, only cast from the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPadBg;

  @NonNull
  public final ShapeableImageView ivOptionCard;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View vGuideView;

  @NonNull
  public final View viewVideoTopShadow;

  @NonNull
  public final PWPlayerView wordPlayer;

  private FragmentWordVideoUpDownQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPadBg, @NonNull ShapeableImageView ivOptionCard,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvContinue, @NonNull TextView tvPhonetic,
      @NonNull TextView tvWord, @NonNull View vGuideView, @NonNull View viewVideoTopShadow,
      @NonNull PWPlayerView wordPlayer) {
    this.rootView = rootView;
    this.imgPadBg = imgPadBg;
    this.ivOptionCard = ivOptionCard;
    this.rvOptions = rvOptions;
    this.tvContinue = tvContinue;
    this.tvPhonetic = tvPhonetic;
    this.tvWord = tvWord;
    this.vGuideView = vGuideView;
    this.viewVideoTopShadow = viewVideoTopShadow;
    this.wordPlayer = wordPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordVideoUpDownQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordVideoUpDownQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params. With attachToRoot false, the call returns this
    // layout's root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_word_video_up_down_question, parent, false);
    // addView is called directly on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordVideoUpDownQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Labeled block in place of nine nested ifs: a null lookup breaks to the code after the block,
    // with id still holding that view's id.
    missingId: {
      id = R.id.img_pad_bg;
      ImageView imgPadBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPadBg == null) {
        break missingId;
      }

      id = R.id.iv_option_card;
      ShapeableImageView ivOptionCard = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionCard == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.v_guide_view;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      id = R.id.view_video_top_shadow;
      View viewVideoTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoTopShadow == null) {
        break missingId;
      }

      // Last lookup: word_player must resolve to a PWPlayerView. A view of another class under
      // this id fails at this assignment with ClassCastException, rather than being reported as
      // missing.
      id = R.id.word_player;
      PWPlayerView wordPlayer = ViewBindings.findChildViewById(rootView, id);
      if (wordPlayer == null) {
        break missingId;
      }

      return new FragmentWordVideoUpDownQuestionBinding((ConstraintLayout) rootView, imgPadBg,
          ivOptionCard, rvOptions, tvContinue, tvPhonetic, tvWord, vGuideView, viewVideoTopShadow,
          wordPlayer);
    }
    // Converts the failed id to its resource name, so the message is the fixed prefix followed by
    // the package:id/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
