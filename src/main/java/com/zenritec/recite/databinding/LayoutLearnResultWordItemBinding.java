/*
 * Holds typed references to the views of one word row on the learning-result screen. The inflate
 * methods build the row and pass its root to bind, which finds each required descendant by ID in a
 * single pass and builds the binding through the private constructor. When a required view is
 * missing, bind throws with that view's resource name and returns nothing. Each instance stays
 * tied to the one row view it was bound to.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * Created only through bind, directly or through inflate, since the constructor is private; all
 * fields are final.
 */
public final class LayoutLearnResultWordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFirstWrong;

  @NonNull
  public final ImageView imgMasterListen;

  @NonNull
  public final ImageView imgMasterRead;

  @NonNull
  public final ImageView imgMasterSpeech;

  @NonNull
  public final RelativeLayout rlMasterContainer;

  @NonNull
  public final RelativeLayout rlMasterInfo;

  @NonNull
  public final TextView tvMasterListen;

  @NonNull
  public final TextView tvMasterRead;

  @NonNull
  public final TextView tvMasterSpeech;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvWord;

  /**
   * Found by its own ID among the root's descendants, so it is a separate view from the root held
   * in rootView.
   */
  @NonNull
  public final ConstraintLayout wordContainer;

  private LayoutLearnResultWordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFirstWrong, @NonNull ImageView imgMasterListen,
      @NonNull ImageView imgMasterRead, @NonNull ImageView imgMasterSpeech,
      @NonNull RelativeLayout rlMasterContainer, @NonNull RelativeLayout rlMasterInfo,
      @NonNull TextView tvMasterListen, @NonNull TextView tvMasterRead,
      @NonNull TextView tvMasterSpeech, @NonNull TextView tvTranslation, @NonNull TextView tvWord,
      @NonNull ConstraintLayout wordContainer) {
    this.rootView = rootView;
    this.imgFirstWrong = imgFirstWrong;
    this.imgMasterListen = imgMasterListen;
    this.imgMasterRead = imgMasterRead;
    this.imgMasterSpeech = imgMasterSpeech;
    this.rlMasterContainer = rlMasterContainer;
    this.rlMasterInfo = rlMasterInfo;
    this.tvMasterListen = tvMasterListen;
    this.tvMasterRead = tvMasterRead;
    this.tvMasterSpeech = tvMasterSpeech;
    this.tvTranslation = tvTranslation;
    this.tvWord = tvWord;
    this.wordContainer = wordContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the row's top-level view, the one a list adapter or parent would hold.
    return rootView;
  }

  @NonNull
  public static LayoutLearnResultWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-specific layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnResultWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attachToRoot sizes the layout params for that
    // parent but leaves adding the view to the step below.
    View root = inflater.inflate(R.layout.layout_learn_result_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares bind's checks, so a freshly inflated row lacking any required ID fails the same way
    // as binding an existing view.
    return bind(root);
  }

  @NonNull
  public static LayoutLearnResultWordItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The first null lookup leaves this block with id set to the missing view's ID; reaching the
    // return means all twelve lookups found their views.
    missingId: {
      id = R.id.img_first_wrong;
      // The generic lookup casts the result to the declared type; a view of another class under
      // this ID throws ClassCastException at this assignment.
      ImageView imgFirstWrong = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstWrong == null) {
        break missingId;
      }

      id = R.id.img_master_listen;
      ImageView imgMasterListen = ViewBindings.findChildViewById(rootView, id);
      if (imgMasterListen == null) {
        break missingId;
      }

      id = R.id.img_master_read;
      ImageView imgMasterRead = ViewBindings.findChildViewById(rootView, id);
      if (imgMasterRead == null) {
        break missingId;
      }

      id = R.id.img_master_speech;
      ImageView imgMasterSpeech = ViewBindings.findChildViewById(rootView, id);
      if (imgMasterSpeech == null) {
        break missingId;
      }

      id = R.id.rl_master_container;
      RelativeLayout rlMasterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMasterContainer == null) {
        break missingId;
      }

      id = R.id.rl_master_info;
      RelativeLayout rlMasterInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMasterInfo == null) {
        break missingId;
      }

      id = R.id.tv_master_listen;
      TextView tvMasterListen = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterListen == null) {
        break missingId;
      }

      id = R.id.tv_master_read;
      TextView tvMasterRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterRead == null) {
        break missingId;
      }

      id = R.id.tv_master_speech;
      TextView tvMasterSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterSpeech == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.word_container;
      ConstraintLayout wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new LayoutLearnResultWordItemBinding((ConstraintLayout) rootView, imgFirstWrong,
          imgMasterListen, imgMasterRead, imgMasterSpeech, rlMasterContainer, rlMasterInfo,
          tvMasterListen, tvMasterRead, tvMasterSpeech, tvTranslation, tvWord, wordContainer);
    }
    // Converts the failed ID to its package:id/entry name; for example, if tv_word were missing,
    // the eleven earlier lookups would pass and the message would name id/tv_word.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never handle a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
