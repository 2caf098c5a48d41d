/*
 * Wires the views of a ReportErrorActivity layout into the activity's fields and sends their
 * clicks to its onViewClick method, then undoes that wiring on request. The constructor looks up
 * each view by id under a root view, casts it, stores it on the activity, and keeps its own
 * reference so that unbind can later detach the click listener. Thirteen LearnStatusTextView
 * labels and the submit button all share the one handler, while the edit field and statistic text
 * are bound without listeners. unbind works once per binding; a second call throws.
 */
package com.zenritec.recite.ui.learn.wordmnemonic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;

public final class ReportErrorActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity's fields; unbind sets it to null, which is how a
   * second unbind is detected.
   */
  public ReportErrorActivity target;

  /**
   * The view fields hold the clicked views apart from the activity's fields, so listeners can
   * still be detached after those fields are nulled.
   */
  public View viewCardError1;

  public View viewCardError2;

  public View viewCardError3;

  public View viewCardError4;

  public View viewCardError5;

  public View viewCardError6;

  public View viewMnemonicError1;

  public View viewMnemonicError2;

  public View viewMnemonicError3;

  public View viewAssociatedError1;

  public View viewAssociatedError2;

  public View viewAssociatedError3;

  public View viewAssociatedError4;

  /**
   * The submit button has no field on the activity, so this is the only reference that lets unbind
   * remove its listener.
   */
  public View viewSubmit;

  @UiThread
  public ReportErrorActivity_ViewBinding(ReportErrorActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportErrorActivity_ViewBinding(final ReportErrorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method in this string if the
    // layout lacks the id, so a layout change that drops a view shows up here at bind time.
    view = Utils.findRequiredView(source, R.id.card_error_1, "field 'mCardError1' and method 'onViewClick'");
    // castView checks that the found view really is a LearnStatusTextView before it is stored on
    // the activity.
    target.mCardError1 = Utils.castView(view, R.id.card_error_1, "field 'mCardError1'", LearnStatusTextView.class);
    viewCardError1 = view;
    // ButterKnife's DebouncingOnClickListener uses a shared flag, so a second tap on any of these
    // views is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_error_2, "field 'mCardError2' and method 'onViewClick'");
    target.mCardError2 = Utils.castView(view, R.id.card_error_2, "field 'mCardError2'", LearnStatusTextView.class);
    viewCardError2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_error_3, "field 'mCardError3' and method 'onViewClick'");
    target.mCardError3 = Utils.castView(view, R.id.card_error_3, "field 'mCardError3'", LearnStatusTextView.class);
    viewCardError3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_error_4, "field 'mCardError4' and method 'onViewClick'");
    target.mCardError4 = Utils.castView(view, R.id.card_error_4, "field 'mCardError4'", LearnStatusTextView.class);
    viewCardError4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_error_5, "field 'mCardError5' and method 'onViewClick'");
    target.mCardError5 = Utils.castView(view, R.id.card_error_5, "field 'mCardError5'", LearnStatusTextView.class);
    viewCardError5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_error_6, "field 'mCardError6' and method 'onViewClick'");
    target.mCardError6 = Utils.castView(view, R.id.card_error_6, "field 'mCardError6'", LearnStatusTextView.class);
    viewCardError6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The mnemonic group follows the same lookup, store and listen steps, and its clicks go to the
    // same onViewClick, which must tell views apart by id.
    view = Utils.findRequiredView(source, R.id.mnemonic_error_1, "field 'mMnemonicError1' and method 'onViewClick'");
    target.mMnemonicError1 = Utils.castView(view, R.id.mnemonic_error_1, "field 'mMnemonicError1'", LearnStatusTextView.class);
    viewMnemonicError1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnemonic_error_2, "field 'mMnemonicError2' and method 'onViewClick'");
    target.mMnemonicError2 = Utils.castView(view, R.id.mnemonic_error_2, "field 'mMnemonicError2'", LearnStatusTextView.class);
    viewMnemonicError2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnemonic_error_3, "field 'mMnemonicError3' and method 'onViewClick'");
    target.mMnemonicError3 = Utils.castView(view, R.id.mnemonic_error_3, "field 'mMnemonicError3'", LearnStatusTextView.class);
    viewMnemonicError3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The associated group is wired the same way; together with the card and mnemonic groups that
    // makes thirteen views with one shared handler.
    view = Utils.findRequiredView(source, R.id.associated_error_1, "field 'mAssociatedError1' and method 'onViewClick'");
    target.mAssociatedError1 = Utils.castView(view, R.id.associated_error_1, "field 'mAssociatedError1'", LearnStatusTextView.class);
    viewAssociatedError1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.associated_error_2, "field 'mAssociatedError2' and method 'onViewClick'");
    target.mAssociatedError2 = Utils.castView(view, R.id.associated_error_2, "field 'mAssociatedError2'", LearnStatusTextView.class);
    viewAssociatedError2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.associated_error_3, "field 'mAssociatedError3' and method 'onViewClick'");
    target.mAssociatedError3 = Utils.castView(view, R.id.associated_error_3, "field 'mAssociatedError3'", LearnStatusTextView.class);
    viewAssociatedError3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.associated_error_4, "field 'mAssociatedError4' and method 'onViewClick'");
    target.mAssociatedError4 = Utils.castView(view, R.id.associated_error_4, "field 'mAssociatedError4'", LearnStatusTextView.class);
    viewAssociatedError4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one call; these two views get no
    // listener, so unbind only clears their fields.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_error_detail, "field 'mEditText'", EditText.class);
    target.mTxtStatistic = Utils.findRequiredViewAsType(source, R.id.txt_statistic, "field 'mTxtStatistic'", TextView.class);
    // The submit view is looked up only for its click; nothing is stored on the activity for it.
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onViewClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local so it can be cleared first while its fields are still reset
    // below.
    ReportErrorActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields; they are null until a new binding is
    // made.
    target.mCardError1 = null;
    target.mCardError2 = null;
    target.mCardError3 = null;
    target.mCardError4 = null;
    target.mCardError5 = null;
    target.mCardError6 = null;
    target.mMnemonicError1 = null;
    target.mMnemonicError2 = null;
    target.mMnemonicError3 = null;
    target.mAssociatedError1 = null;
    target.mAssociatedError2 = null;
    target.mAssociatedError3 = null;
    target.mAssociatedError4 = null;
    target.mEditText = null;
    target.mTxtStatistic = null;

    // Each listener is removed before the reference is dropped, since the anonymous listeners keep
    // a reference to the activity.
    viewCardError1.setOnClickListener(null);
    viewCardError1 = null;
    viewCardError2.setOnClickListener(null);
    viewCardError2 = null;
    viewCardError3.setOnClickListener(null);
    viewCardError3 = null;
    viewCardError4.setOnClickListener(null);
    viewCardError4 = null;
    viewCardError5.setOnClickListener(null);
    viewCardError5 = null;
    viewCardError6.setOnClickListener(null);
    viewCardError6 = null;
    viewMnemonicError1.setOnClickListener(null);
    viewMnemonicError1 = null;
    viewMnemonicError2.setOnClickListener(null);
    viewMnemonicError2 = null;
    viewMnemonicError3.setOnClickListener(null);
    viewMnemonicError3 = null;
    viewAssociatedError1.setOnClickListener(null);
    viewAssociatedError1 = null;
    viewAssociatedError2.setOnClickListener(null);
    viewAssociatedError2 = null;
    viewAssociatedError3.setOnClickListener(null);
    viewAssociatedError3 = null;
    viewAssociatedError4.setOnClickListener(null);
    viewAssociatedError4 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
