/*
 * Binds NetMonitorActivity's views and routes clicks on the upload and parse buttons to its
 * onClickView, then undoes all of it in unbind. The two clickable views are kept in their own
 * fields because unbind removes their listeners after the activity's fields are cleared.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class NetMonitorActivity_ViewBinding implements Unbinder {
  public NetMonitorActivity target;

  public View tvBtnView;

  public View tvParseView;

  @UiThread
  public NetMonitorActivity_ViewBinding(NetMonitorActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetMonitorActivity_ViewBinding(final NetMonitorActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_upload_content, "field 'tvFile'", TextView.class);
    View view;
    // The view is fetched once, cast into the field and given the listener. The description text
    // names both uses, for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClickView'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // DebouncingOnClickListener filters out near-simultaneous repeat clicks, so a quick double tap
    // reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickView(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_parse, "field 'tvParse' and method 'onClickView'");
    target.tvParse = Utils.castView(view, R.id.tv_go_to_parse, "field 'tvParse'", TextView.class);
    tvParseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickView(clickView);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_1, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetMonitorActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvFile = null;
    target.tvBtn = null;
    target.tvParse = null;
    target.checkBox = null;

    // The listeners are removed so the views stop holding the activity through the anonymous
    // listener objects.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    tvParseView.setOnClickListener(null);
    tvParseView = null;
  }
}
