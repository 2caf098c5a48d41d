/*
 * Binds the dialog_translate_word layout, whose root is a VerticalAutoScrollView, to typed
 * references for its views. inflate builds the tree and hands it to bind. bind checks fifteen
 * required descendants in a fixed order and casts the root partway through. It then either
 * constructs the holder or throws a NullPointerException naming the first ID not found. The root
 * is exposed twice, through getRoot and through the public rootView field, and both hold the same
 * object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.translate.TranslateLevelSeekBar;
import com.zenritec.recite.widget.autoscroll.VerticalAutoScrollView;

public final class DialogTranslateWordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root into both this field and the public
   * rootView field.
   */
  @NonNull
  private final VerticalAutoScrollView rootView_;

  @NonNull
  public final ConstraintLayout clPreviewLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivShowTranslateBottom;

  @NonNull
  public final ImageView ivShowTranslateSide;

  @NonNull
  public final ImageView ivShowTranslateStyle;

  @NonNull
  public final ImageView ivShowWord;

  @NonNull
  public final TranslateLevelSeekBar levelSeekBar;

  /**
   * Not looked up by ID: bind fills it with rootLayout, the root cast to VerticalAutoScrollView,
   * so it always equals getRoot().
   */
  @NonNull
  public final VerticalAutoScrollView rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ConstraintLayout translateStyleLayout;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShowTranslateBottom;

  @NonNull
  public final TextView tvShowTranslateSide;

  @NonNull
  public final TextView tvShowWord;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind's return statement. Many neighbouring
   * parameters share a type, such as the six TextViews at the end and the four ImageViews, so a
   * swapped pair would still compile and bind the wrong views.
   */
  private DialogTranslateWordBinding(@NonNull VerticalAutoScrollView rootView_,
      @NonNull ConstraintLayout clPreviewLayout, @NonNull LinearLayout contentContainer,
      @NonNull ImageView ivShowTranslateBottom, @NonNull ImageView ivShowTranslateSide,
      @NonNull ImageView ivShowTranslateStyle, @NonNull ImageView ivShowWord,
      @NonNull TranslateLevelSeekBar levelSeekBar, @NonNull VerticalAutoScrollView rootView,
      @NonNull LinearLayout titleContainer, @NonNull ConstraintLayout translateStyleLayout,
      @NonNull TextView tvPreview, @NonNull TextView tvSave, @NonNull TextView tvShowTranslateBottom,
      @NonNull TextView tvShowTranslateSide, @NonNull TextView tvShowWord,
      @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.clPreviewLayout = clPreviewLayout;
    this.contentContainer = contentContainer;
    this.ivShowTranslateBottom = ivShowTranslateBottom;
    this.ivShowTranslateSide = ivShowTranslateSide;
    this.ivShowTranslateStyle = ivShowTranslateStyle;
    this.ivShowWord = ivShowWord;
    this.levelSeekBar = levelSeekBar;
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.translateStyleLayout = translateStyleLayout;
    this.tvPreview = tvPreview;
    this.tvSave = tvSave;
    this.tvShowTranslateBottom = tvShowTranslateBottom;
    this.tvShowTranslateSide = tvShowTranslateSide;
    this.tvShowWord = tvShowWord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public VerticalAutoScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogTranslateWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the call return the layout root rather than parent,
   * and bind relies on that. When attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static DialogTranslateWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_translate_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before every lookup, so on a break it holds the first missing ID in this sequence.
   * For example, if both tv_save and tv_title are absent, only tv_save is reported. Lookups cover
   * descendants of rootView, not rootView itself.
   */
  @NonNull
  public static DialogTranslateWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_preview_layout;
      ConstraintLayout clPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_show_translate_bottom;
      ImageView ivShowTranslateBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTranslateBottom == null) {
        break missingId;
      }

      id = R.id.iv_show_translate_side;
      ImageView ivShowTranslateSide = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTranslateSide == null) {
        break missingId;
      }

      id = R.id.iv_show_translate_style;
      ImageView ivShowTranslateStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTranslateStyle == null) {
        break missingId;
      }

      id = R.id.iv_show_word;
      ImageView ivShowWord = ViewBindings.findChildViewById(rootView, id);
      if (ivShowWord == null) {
        break missingId;
      }

      id = R.id.level_seek_bar;
      // The lookup result is cast to TranslateLevelSeekBar by type inference. If the view at
      // level_seek_bar is another class, this throws ClassCastException, not the missing-view
      // message.
      TranslateLevelSeekBar levelSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (levelSeekBar == null) {
        break missingId;
      }

      // The cast happens mid-sequence. A root of another type throws ClassCastException here,
      // before title_container and the later IDs are checked.
      VerticalAutoScrollView rootLayout = (VerticalAutoScrollView) rootView;

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.translate_style_layout;
      ConstraintLayout translateStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateStyleLayout == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_show_translate_bottom;
      TextView tvShowTranslateBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTranslateBottom == null) {
        break missingId;
      }

      id = R.id.tv_show_translate_side;
      TextView tvShowTranslateSide = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTranslateSide == null) {
        break missingId;
      }

      id = R.id.tv_show_word;
      TextView tvShowWord = ViewBindings.findChildViewById(rootView, id);
      if (tvShowWord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument and rootLayout are the same root object; they fill the private getRoot
      // value and the public rootView field.
      return new DialogTranslateWordBinding((VerticalAutoScrollView) rootView, clPreviewLayout,
          contentContainer, ivShowTranslateBottom, ivShowTranslateSide, ivShowTranslateStyle,
          ivShowWord, levelSeekBar, rootLayout, titleContainer, translateStyleLayout, tvPreview,
          tvSave, tvShowTranslateBottom, tvShowTranslateSide, tvShowWord, tvTitle);
    }
    // Reached only by a break; getResourceName turns the int ID into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
