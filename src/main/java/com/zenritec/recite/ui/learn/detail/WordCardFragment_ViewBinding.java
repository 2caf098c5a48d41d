/*
 * Binds a WordCardFragment's five clickable views. The constructor looks up each required view in
 * the source view, stores it in the fragment's field and routes its clicks to the fragment's
 * onViewClick. unbind reverses this once, clearing the fragment's fields and the click listeners.
 * The private view fields exist so unbind can still reach the views after the fragment's fields
 * are cleared.
 */
package com.zenritec.recite.ui.learn.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class WordCardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private WordCardFragment target;

  private View meaningCardView;

  private View mnemonicCardView;

  private View associatedCardView;

  private View nextWordView;

  private View closeView;

  @UiThread
  public WordCardFragment_ViewBinding(final WordCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with this description string in its message, if the layout has no
    // view with this id. The found view is then cast to the field's type and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_meaning_card, "field 'mTxtMeaningCard' and method 'onViewClick'");
    target.mTxtMeaningCard = Utils.castView(view, R.id.txt_meaning_card, "field 'mTxtMeaningCard'", TextView.class);
    meaningCardView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending. It passes the clicked view on, so the fragment can tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mnemonic_card, "field 'mTxtMnemonicCard' and method 'onViewClick'");
    target.mTxtMnemonicCard = Utils.castView(view, R.id.txt_mnemonic_card, "field 'mTxtMnemonicCard'", TextView.class);
    mnemonicCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_associated_card, "field 'mTxtAssociatedCard' and method 'onViewClick'");
    target.mTxtAssociatedCard = Utils.castView(view, R.id.txt_associated_card, "field 'mTxtAssociatedCard'", TextView.class);
    associatedCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next_word, "field 'mImgNextWord' and method 'onViewClick'");
    target.mImgNextWord = Utils.castView(view, R.id.img_next_word, "field 'mImgNextWord'", ImageView.class);
    nextWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClick'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordCardFragment target = this.target;
    // A second unbind call stops here instead of touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtMeaningCard = null;
    target.mTxtMnemonicCard = null;
    target.mTxtAssociatedCard = null;
    target.mImgNextWord = null;
    target.mImgClose = null;

    // Detaching each listener drops the anonymous listener, which holds a reference to the
    // fragment, from the view.
    meaningCardView.setOnClickListener(null);
    meaningCardView = null;
    mnemonicCardView.setOnClickListener(null);
    mnemonicCardView = null;
    associatedCardView.setOnClickListener(null);
    associatedCardView = null;
    nextWordView.setOnClickListener(null);
    nextWordView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
