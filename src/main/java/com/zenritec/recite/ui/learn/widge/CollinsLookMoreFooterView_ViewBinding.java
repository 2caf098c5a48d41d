/*
 * Binds the footer's text view by id and sends its clicks to btnClick through a
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind clears the field and the
 * click listener, and a second call throws.
 */
package com.zenritec.recite.ui.learn.widge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class CollinsLookMoreFooterView_ViewBinding implements Unbinder {
  private CollinsLookMoreFooterView target;

  private View clickableView;

  @UiThread
  public CollinsLookMoreFooterView_ViewBinding(CollinsLookMoreFooterView target) {
    // In this one-argument form the footer itself is the view searched for its child views.
    this(target, target);
  }

  @UiThread
  public CollinsLookMoreFooterView_ViewBinding(final CollinsLookMoreFooterView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_look_meaning, "field 'tvLookMeaning' and method 'btnClick'");
    target.tvLookMeaning = Utils.castView(view, R.id.tv_look_meaning, "field 'tvLookMeaning'", TextView.class);
    // The clicked view is kept so that unbind can remove its listener.
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollinsLookMoreFooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLookMeaning = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
