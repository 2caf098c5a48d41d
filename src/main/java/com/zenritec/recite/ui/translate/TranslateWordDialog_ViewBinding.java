/*
 * Binds the views of TranslateWordDialog's layout to its fields with ButterKnife's Utils, and
 * sends clicks on the root view, the three style options and the save button to
 * target.onViewClick. Each lookup throws if its id is missing, with the quoted field name in the
 * message, and the cast checks the view's type. This class keeps the clickable views so unbind()
 * can remove their listeners and null the dialog's fields. Bindings can be cleared once; a second
 * unbind() throws IllegalStateException.
 */
package com.zenritec.recite.ui.translate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.autoscroll.VerticalAutoScrollView;

public class TranslateWordDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then serves as the sign that bindings are already cleared.
   */
  public TranslateWordDialog target;

  /**
   * This field and the four view fields below are kept only so unbind() can detach their click
   * listeners.
   */
  public View rootView;

  public View showTranslateSideView;

  public View showTranslateBottomView;

  public View showWordView;

  public View saveView;

  @UiThread
  public TranslateWordDialog_ViewBinding(final TranslateWordDialog target, View source) {
    this.target = target;

    // Reused for each clickable lookup, because a clickable view is needed both for the cast and
    // for its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView' and method 'onViewClick'");
    target.mRootView = Utils.castView(view, R.id.root_view, "field 'mRootView'", VerticalAutoScrollView.class);
    rootView = view;
    // A debouncing listener, so a quick second tap is dropped instead of calling onViewClick
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        // Every clickable view calls the same handler with itself, so the dialog tells them apart
        // by the view's id.
        target.onViewClick(p1);
      }
    });
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", LinearLayout.class);
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'mTitleContainer'", LinearLayout.class);
    target.mLevelSeekBar = Utils.findRequiredViewAsType(source, R.id.level_seek_bar, "field 'mLevelSeekBar'", TranslateLevelSeekBar.class);
    target.mTranslateStyleLayout = Utils.findRequiredViewAsType(source, R.id.translate_style_layout, "field 'mTranslateStyleLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_translate_side, "field 'mShowTranslateSideTv' and method 'onViewClick'");
    target.mShowTranslateSideTv = Utils.castView(view, R.id.tv_show_translate_side, "field 'mShowTranslateSideTv'", TextView.class);
    showTranslateSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_translate_bottom, "field 'mShowTranslateBottomTv' and method 'onViewClick'");
    target.mShowTranslateBottomTv = Utils.castView(view, R.id.tv_show_translate_bottom, "field 'mShowTranslateBottomTv'", TextView.class);
    showTranslateBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_word, "field 'mShowWordTv' and method 'onViewClick'");
    target.mShowWordTv = Utils.castView(view, R.id.tv_show_word, "field 'mShowWordTv'", TextView.class);
    showWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClick(p1);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mShowTranslatePreviewLayout = Utils.findRequiredView(source, R.id.cl_preview_layout, "field 'mShowTranslatePreviewLayout'");
    target.mShowTranslateStyleIv = Utils.findRequiredViewAsType(source, R.id.iv_show_translate_style, "field 'mShowTranslateStyleIv'", ImageView.class);
    target.ivShowTranslateBottom = Utils.findRequiredViewAsType(source, R.id.iv_show_translate_bottom, "field 'ivShowTranslateBottom'", ImageView.class);
    target.ivShowTranslateSide = Utils.findRequiredViewAsType(source, R.id.iv_show_translate_side, "field 'ivShowTranslateSide'", ImageView.class);
    target.ivShowWord = Utils.findRequiredViewAsType(source, R.id.iv_show_word, "field 'ivShowWord'", ImageView.class);
    // The save button has no field on the dialog; only its click is bound, so saveView is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClick(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so target can be cleared before its fields are nulled.
    TranslateWordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before anything else, so a later call hits the check above.
    this.target = null;

    target.mRootView = null;
    target.mContentContainer = null;
    target.mTitleContainer = null;
    target.mLevelSeekBar = null;
    target.mTranslateStyleLayout = null;
    target.mShowTranslateSideTv = null;
    target.mShowTranslateBottomTv = null;
    target.mShowWordTv = null;
    target.mShowTranslatePreviewLayout = null;
    target.mShowTranslateStyleIv = null;
    target.ivShowTranslateBottom = null;
    target.ivShowTranslateSide = null;
    target.ivShowWord = null;

    // The anonymous listeners capture the dialog, so removing them lets the views stop referencing
    // it.
    rootView.setOnClickListener(null);
    rootView = null;
    showTranslateSideView.setOnClickListener(null);
    showTranslateSideView = null;
    showTranslateBottomView.setOnClickListener(null);
    showTranslateBottomView = null;
    showWordView.setOnClickListener(null);
    showWordView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
