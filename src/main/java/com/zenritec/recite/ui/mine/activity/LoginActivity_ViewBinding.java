/*
 * Wires LoginActivity's annotated fields to views in the layout and sends clicks on the count-down
 * and login buttons to onViewClicked. The constructor fills the fields and keeps the two clickable
 * views; unbind clears both the fields and the listeners, and it can run only once per binding.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.CountDownTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;
  private View btnCountDownView;
  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtIdentityCode = Utils.findRequiredViewAsType(source, R.id.et_identity_code, "field 'mEtIdentityCode'", EditText.class);
    View view;
    // The same view both fills mBtnCountDown and gets the click listener; it is kept so unbind can
    // remove that listener later.
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'mBtnCountDown' and method 'onViewClicked'");
    target.mBtnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'mBtnCountDown'", CountDownTextView.class);
    btnCountDownView = view;
    // Both buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtIdentityCode = null;
    target.mBtnCountDown = null;
    target.mBtnLogin = null;

    // Removing the listeners drops the listeners' references to the activity.
    btnCountDownView.setOnClickListener(null);
    btnCountDownView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
