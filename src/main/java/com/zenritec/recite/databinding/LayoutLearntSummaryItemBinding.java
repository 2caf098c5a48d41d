/*
 * Binds the layout_learnt_summary_item resource to typed references, including the project's own
 * BrushLineView and CollectImageView widgets. Inflate creates the view tree and optionally
 * attaches it, then bind resolves each required child by id in a fixed sequence and throws if one
 * is missing. The root ConstraintLayout is stored both as the value of getRoot and as the public
 * layoutChild field, so the two always refer to the same view. Code that already holds an inflated
 * item view can call bind directly and skip inflation.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.brushword.widget.BrushLineView;
import com.zenritec.recite.widget.img.CollectImageView;

/**
 * Instances come only from bind, so each of the fourteen public fields is non-null and fixed for
 * the binding's lifetime.
 */
public final class LayoutLearntSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrushLineView brushLine;

  @NonNull
  public final CollectImageView collectImg;

  /**
   * A Space is still a required lookup, so removing it from the layout makes bind throw like any
   * other missing view.
   */
  @NonNull
  public final Space guideLine1;

  @NonNull
  public final ImageView ivSound;

  /**
   * Not found by id: bind assigns the root itself here, so changing this view's properties changes
   * the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutChild;

  @NonNull
  public final RelativeLayout layoutEng;

  @NonNull
  public final LinearLayout llWordLayout;

  @NonNull
  public final RelativeLayout translationContainer;

  @NonNull
  public final TextView tvSelectState;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvTranslation2;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWrongCount;

  @NonNull
  public final ConstraintLayout wordCont;

  /**
   * Receives the root twice, as rootView and as layoutChild, both coming from bind's cast of the
   * same object.
   */
  private LayoutLearntSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrushLineView brushLine, @NonNull CollectImageView collectImg,
      @NonNull Space guideLine1, @NonNull ImageView ivSound, @NonNull ConstraintLayout layoutChild,
      @NonNull RelativeLayout layoutEng, @NonNull LinearLayout llWordLayout,
      @NonNull RelativeLayout translationContainer, @NonNull TextView tvSelectState,
      @NonNull TextView tvTranslation, @NonNull TextView tvTranslation2, @NonNull TextView tvWord,
      @NonNull TextView tvWrongCount, @NonNull ConstraintLayout wordCont) {
    this.rootView = rootView;
    this.brushLine = brushLine;
    this.collectImg = collectImg;
    this.guideLine1 = guideLine1;
    this.ivSound = ivSound;
    this.layoutChild = layoutChild;
    this.layoutEng = layoutEng;
    this.llWordLayout = llWordLayout;
    this.translationContainer = translationContainer;
    this.tvSelectState = tvSelectState;
    this.tvTranslation = tvTranslation;
    this.tvTranslation2 = tvTranslation2;
    this.tvWord = tvWord;
    this.tvWrongCount = tvWrongCount;
    this.wordCont = wordCont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearntSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the root's declared layout parameters are not applied from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearntSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the item's own root rather than the parent, which bind
    // needs to search the right tree.
    View root = inflater.inflate(R.layout.layout_learnt_summary_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearntSummaryItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Thirteen lookups run in order. Because findChildViewById only searches descendants, the root
    // could not be found this way, so it is taken by a cast further down instead.
    missingId: {
      id = R.id.brush_line;
      BrushLineView brushLine = ViewBindings.findChildViewById(rootView, id);
      if (brushLine == null) {
        break missingId;
      }

      id = R.id.collect_img;
      CollectImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.guide_line1;
      Space guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // The cast happens partway through, before layout_eng is checked. If the root is a different
      // ViewGroup, the first four lookups can succeed and this line then throws ClassCastException
      // before the remaining ids are checked.
      ConstraintLayout layoutChild = (ConstraintLayout) rootView;

      id = R.id.layout_eng;
      RelativeLayout layoutEng = ViewBindings.findChildViewById(rootView, id);
      if (layoutEng == null) {
        break missingId;
      }

      id = R.id.ll_word_layout;
      LinearLayout llWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWordLayout == null) {
        break missingId;
      }

      id = R.id.translation_container;
      RelativeLayout translationContainer = ViewBindings.findChildViewById(rootView, id);
      if (translationContainer == null) {
        break missingId;
      }

      id = R.id.tv_select_state;
      TextView tvSelectState = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectState == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_translation_2;
      TextView tvTranslation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation2 == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_wrong_count;
      TextView tvWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongCount == null) {
        break missingId;
      }

      id = R.id.word_cont;
      ConstraintLayout wordCont = ViewBindings.findChildViewById(rootView, id);
      if (wordCont == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; this cast repeats the one already stored in
      // layoutChild.
      return new LayoutLearntSummaryItemBinding((ConstraintLayout) rootView, brushLine, collectImg,
          guideLine1, ivSound, layoutChild, layoutEng, llWordLayout, translationContainer,
          tvSelectState, tvTranslation, tvTranslation2, tvWord, tvWrongCount, wordCont);
    }
    // Example: if tv_translation_2 is missing, nine lookups succeed, tv_translation among them,
    // and id still holds R.id.tv_translation_2, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
