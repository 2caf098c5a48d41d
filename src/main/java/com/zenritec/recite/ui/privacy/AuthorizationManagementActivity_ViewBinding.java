/*
 * A ButterKnife binder for AuthorizationManagementActivity: it sets the titleBar and
 * postNotificationContainer fields and routes clicks on the four permission rows to onViewClicked.
 * It keeps each row view so unbind can detach its listener, and unbind may run only once.
 */
package com.zenritec.recite.ui.privacy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class AuthorizationManagementActivity_ViewBinding implements Unbinder {
  public AuthorizationManagementActivity target;

  /**
   * Each of the four row views is kept only so unbind can clear its click listener.
   */
  public View postNotificationView;

  public View recordAudioView;

  public View cameraView;

  public View externalStorageView;

  @UiThread
  public AuthorizationManagementActivity_ViewBinding(AuthorizationManagementActivity target) {
    // The decor view is the root, so all ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationManagementActivity_ViewBinding(final AuthorizationManagementActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // The notification row is both a field and a click target, so it is found once and then cast.
    // The message names both uses.
    view = Utils.findRequiredView(source, R.id.post_notification_container, "field 'postNotificationContainer' and method 'onViewClicked'");
    // The cast throws if this view is not a ConstraintLayout.
    target.postNotificationContainer = Utils.castView(view, R.id.post_notification_container, "field 'postNotificationContainer'", ConstraintLayout.class);
    postNotificationView = view;
    // A DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The other three rows are click targets only, so they are found without a cast and set no
    // activity field.
    view = Utils.findRequiredView(source, R.id.record_audio_container, "method 'onViewClicked'");
    recordAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_container, "method 'onViewClicked'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.external_storage_container, "method 'onViewClicked'");
    externalStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationManagementActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    // Only the two fields this binder assigned are nulled in the activity.
    target.postNotificationContainer = null;

    // Each listener is removed before its reference is dropped, so no row keeps calling into the
    // activity.
    postNotificationView.setOnClickListener(null);
    postNotificationView = null;
    recordAudioView.setOnClickListener(null);
    recordAudioView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    externalStorageView.setOnClickListener(null);
    externalStorageView = null;
  }
}
