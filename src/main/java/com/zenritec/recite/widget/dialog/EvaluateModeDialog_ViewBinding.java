/*
 * ButterKnife binder for EvaluateModeDialog: the constructor binds the title and button views,
 * then binds the word, example and word-and-example options. Each option gets a
 * DebouncingOnClickListener that forwards the clicked view to the dialog's onClick. The option
 * views are also kept in this binder, so unbind can detach their listeners after the dialog's
 * fields have been nulled. It is created on the UI thread after inflation and can be unbound once.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class EvaluateModeDialog_ViewBinding implements Unbinder {
  public EvaluateModeDialog target;

  /**
   * Kept apart from the target's fields so unbind can still reach the views to remove their
   * listeners.
   */
  public View wordView;

  public View exampleView;

  public View wordAndExampleView;

  @UiThread
  public EvaluateModeDialog_ViewBinding(final EvaluateModeDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    // Found once as a plain View so the same reference can be cast into the field, stored, and
    // given a listener; a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.word, "field 'mWord' and method 'onClick'");
    target.mWord = Utils.castView(view, R.id.word, "field 'mWord'", LearnStatusTextView.class);
    wordView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can tell the three options apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.example, "field 'mExample' and method 'onClick'");
    target.mExample = Utils.castView(view, R.id.example, "field 'mExample'", LearnStatusTextView.class);
    exampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_and_example, "field 'mWordAndExample' and method 'onClick'");
    target.mWordAndExample = Utils.castView(view, R.id.word_and_example, "field 'mWordAndExample'", LearnStatusTextView.class);
    wordAndExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateModeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.mDialogTitle = null;
    target.mDialogButton = null;
    target.mWord = null;
    target.mExample = null;
    target.mWordAndExample = null;

    // The listeners hold the dialog through the captured target, so removing them releases the
    // dialog from the views.
    wordView.setOnClickListener(null);
    wordView = null;
    exampleView.setOnClickListener(null);
    exampleView = null;
    wordAndExampleView.setOnClickListener(null);
    wordAndExampleView = null;
  }
}
