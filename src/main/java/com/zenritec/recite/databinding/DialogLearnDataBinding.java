/*
 * Binds the dialog_learn_data layout: a RelativeLayout root whose descendants include a container,
 * a button view, an image and several rows of text. The inflate overloads create the tree and pass
 * its root to bind. bind searches the root's descendants by ID one at a time and constructs the
 * binding only if all eleven are present. Otherwise it throws with the name of the first missing
 * ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogLearnDataBinding implements ViewBinding {
  /**
   * The real layout root, returned by getRoot. Do not confuse it with the public rootView field,
   * which holds a different view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ConstraintLayout clLearnCount;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final SimpleDraweeView ivAttendStatus;

  @NonNull
  public final LinearLayout llLearnCount;

  @NonNull
  public final LinearLayout llLearnDesc;

  @NonNull
  public final LinearLayout llLearnTime;

  /**
   * A descendant found under the ID rootView and typed DialogContainerView. Despite its name, it
   * is not the object getRoot returns.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView tvAttendStatus;

  @NonNull
  public final TextView tvLearnCount;

  @NonNull
  public final TextView tvLearnDesc;

  @NonNull
  public final TextView tvLearnTime;

  /**
   * Stores references only and checks nothing. It is private, so bind is the only caller, and bind
   * calls it only after every lookup succeeded.
   */
  private DialogLearnDataBinding(@NonNull RelativeLayout rootView_,
      @NonNull ConstraintLayout clLearnCount, @NonNull DialogButtonView dialogButton,
      @NonNull SimpleDraweeView ivAttendStatus, @NonNull LinearLayout llLearnCount,
      @NonNull LinearLayout llLearnDesc, @NonNull LinearLayout llLearnTime,
      @NonNull DialogContainerView rootView, @NonNull TextView tvAttendStatus,
      @NonNull TextView tvLearnCount, @NonNull TextView tvLearnDesc, @NonNull TextView tvLearnTime) {
    this.rootView_ = rootView_;
    this.clLearnCount = clLearnCount;
    this.dialogButton = dialogButton;
    this.ivAttendStatus = ivAttendStatus;
    this.llLearnCount = llLearnCount;
    this.llLearnDesc = llLearnDesc;
    this.llLearnTime = llLearnTime;
    this.rootView = rootView;
    this.tvAttendStatus = tvAttendStatus;
    this.tvLearnCount = tvLearnCount;
    this.tvLearnDesc = tvLearnDesc;
    this.tvLearnTime = tvLearnTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogLearnDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLearnDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. The root is added manually only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_learn_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLearnDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The eleven lookups run in the order written. The first null stops the search with id still
    // holding that ID. If both tv_learn_count and tv_learn_time are absent, only tv_learn_count is
    // reported.
    missingId: {
      id = R.id.cl_learn_count;
      // The generic lookup casts its result to the declared local type. A view with the right ID
      // but another class throws ClassCastException instead of being reported as missing.
      ConstraintLayout clLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (clLearnCount == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      DialogButtonView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.iv_attend_status;
      SimpleDraweeView ivAttendStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAttendStatus == null) {
        break missingId;
      }

      id = R.id.ll_learn_count;
      LinearLayout llLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (llLearnCount == null) {
        break missingId;
      }

      id = R.id.ll_learn_desc;
      LinearLayout llLearnDesc = ViewBindings.findChildViewById(rootView, id);
      if (llLearnDesc == null) {
        break missingId;
      }

      id = R.id.ll_learn_time;
      LinearLayout llLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (llLearnTime == null) {
        break missingId;
      }

      id = R.id.rootView;
      // This local holds the child found under R.id.rootView, not the root. The root itself is
      // passed separately as the constructor's first argument.
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_attend_status;
      TextView tvAttendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendStatus == null) {
        break missingId;
      }

      id = R.id.tv_learn_count;
      TextView tvLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_learn_desc;
      TextView tvLearnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDesc == null) {
        break missingId;
      }

      id = R.id.tv_learn_time;
      TextView tvLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups pass. The arguments must
      // follow the constructor's parameter order.
      return new DialogLearnDataBinding((RelativeLayout) rootView, clLearnCount, dialogButton,
          ivAttendStatus, llLearnCount, llLearnDesc, llLearnTime, rootView_, tvAttendStatus,
          tvLearnCount, tvLearnDesc, tvLearnTime);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
