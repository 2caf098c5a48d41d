/*
 * Connects a CountableEditText to its inflated child views. The constructor looks up each required
 * view by id, assigns it into the target's package-visible fields, and routes debounced clicks on
 * the clear icon to onClickView. unbind reverses this by nulling those fields and the click
 * listener, and it may be called only once.
 */
package com.zenritec.recite.ui.helper.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class CountableEditText_ViewBinding implements Unbinder {
  private CountableEditText target;

  private View viewClearText;

  @UiThread
  public CountableEditText_ViewBinding(CountableEditText target) {
    // Uses the widget itself as the root in which the child views are searched.
    this(target, target);
  }

  @UiThread
  public CountableEditText_ViewBinding(final CountableEditText target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw if the id is not found under the source view, naming the
    // field in the message.
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'mInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mTextClearIv' and method 'onClickView'");
    target.mTextClearIv = Utils.castView(view, R.id.iv_clear_text, "field 'mTextClearIv'", ImageView.class);
    viewClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.mWarningTv = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mWarningTv'", TextView.class);
    target.mTextCountTv = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTextCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountableEditText target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEt = null;
    target.mTextClearIv = null;
    target.mWarningTv = null;
    target.mTextCountTv = null;

    viewClearText.setOnClickListener(null);
    viewClearText = null;
  }
}
