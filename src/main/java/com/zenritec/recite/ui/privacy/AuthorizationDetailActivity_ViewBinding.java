package com.zenritec.recite.ui.privacy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;

/**
 * A ButterKnife binder for AuthorizationDetailActivity: it looks up the title bar, switch and both
 * permission texts by id and assigns them to the activity's fields. Calling unbind nulls them and
 * is allowed once only.
 */
public class AuthorizationDetailActivity_ViewBinding implements Unbinder {
  public AuthorizationDetailActivity target;

  @UiThread
  public AuthorizationDetailActivity_ViewBinding(AuthorizationDetailActivity target) {
    // The decor view is the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationDetailActivity_ViewBinding(AuthorizationDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Typed lookups throw if a view is missing or is not the expected class, for example a
    // switch_view that is not an ShSwitchView.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", ShSwitchView.class);
    target.tvPermissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_permission_title, "field 'tvPermissionTitle'", TextView.class);
    target.tvPermissionTip = Utils.findRequiredViewAsType(source, R.id.tv_permission_tip, "field 'tvPermissionTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationDetailActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are nulled, because this binder sets no listeners to remove.
    target.titleBar = null;
    target.switchView = null;
    target.tvPermissionTitle = null;
    target.tvPermissionTip = null;
  }
}
