/*
 * Connects the six row views of the dialog's layout to its onViewClick and later disconnects them.
 * The constructor finds each row by id in source, keeps it in a field and gives it a debouncing
 * listener that forwards the clicked view to the target. unbind clears target, then removes every
 * listener and drops every view. A binding can be unbound once; a second unbind throws.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class TtsInfoAddDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the binding as cleared.
   */
  public TtsInfoAddDialog target;

  /**
   * Row views are held only so unbind can take back the listeners set on them.
   */
  public View infoWordContainerView;

  public View infoWordSpellingContainerView;

  public View infoChExplainContainerView;

  public View infoEnExplainContainerView;

  public View infoEnSentenceContainerView;

  public View infoCnSentenceContainerView;

  /**
   * Must run on the UI thread. findRequiredView throws if a row id is absent from source, so a
   * layout missing any of the six rows fails here rather than at click time.
   */
  @UiThread
  public TtsInfoAddDialog_ViewBinding(final TtsInfoAddDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.info_word_container, "method 'onViewClick'");
    infoWordContainerView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // reset has run on the main thread, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_word_spelling_container, "method 'onViewClick'");
    infoWordSpellingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_ch_explain_container, "method 'onViewClick'");
    infoChExplainContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_en_explain_container, "method 'onViewClick'");
    infoEnExplainContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_en_sentence_container, "method 'onViewClick'");
    infoEnSentenceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_cn_sentence_container, "method 'onViewClick'");
    infoCnSentenceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails loudly here instead of touching views that are already nulled.
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // The listener is removed first so a late click cannot reach the dialog; the field is then
    // nulled so the binding keeps no view.
    infoWordContainerView.setOnClickListener(null);
    infoWordContainerView = null;
    infoWordSpellingContainerView.setOnClickListener(null);
    infoWordSpellingContainerView = null;
    infoChExplainContainerView.setOnClickListener(null);
    infoChExplainContainerView = null;
    infoEnExplainContainerView.setOnClickListener(null);
    infoEnExplainContainerView = null;
    infoEnSentenceContainerView.setOnClickListener(null);
    infoEnSentenceContainerView = null;
    infoCnSentenceContainerView.setOnClickListener(null);
    infoCnSentenceContainerView = null;
  }
}
