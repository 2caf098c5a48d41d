/*
 * Binds the dialog_ca_gen_fail layout: its FrameLayout root plus seven views found by id, among
 * them two BtnTextView buttons, a close ImageView, a Lottie animation view and a
 * DialogContainerView. Both inflate overloads end in bind. bind resolves each id in order and
 * either builds the instance through the private constructor or throws, naming the first id it
 * could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogCaGenFailBinding implements ViewBinding {
  /**
   * The real layout root returned by getRoot; the public rootView field is a different view, a
   * child found by id.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final BtnTextView btnConfirm;

  @NonNull
  public final BtnTextView btnRetry;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView laLoading;

  /**
   * A DialogContainerView found below the root under the id rootView; it is not what getRoot
   * returns.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvResult;

  private DialogCaGenFailBinding(@NonNull FrameLayout rootLayout, @NonNull BtnTextView btnConfirm,
      @NonNull BtnTextView btnRetry, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView laLoading, @NonNull DialogContainerView rootView,
      @NonNull TextView tvMsg, @NonNull TextView tvResult) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.btnRetry = btnRetry;
    this.ivClose = ivClose;
    this.laLoading = laLoading;
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogCaGenFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaGenFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ca_gen_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaGenFailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Example: if la_loading is absent, btn_confirm, btn_retry and iv_close are found first, the
    // fourth lookup returns null, and the exception names la_loading; the remaining ids are not
    // checked.
    missingId: {
      id = R.id.btn_confirm;
      BtnTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      BtnTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.la_loading;
      LottieAnimationView laLoading = ViewBindings.findChildViewById(rootView, id);
      if (laLoading == null) {
        break missingId;
      }

      // The trailing underscore keeps this local apart from the parameter rootView, which stays
      // the tree searched by every lookup and the view cast to FrameLayout below.
      id = R.id.rootView;
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // bind accepts only a tree whose top view is a FrameLayout; the child found under the id
      // rootView goes into the public rootView field, not the root slot.
      return new DialogCaGenFailBinding((FrameLayout) rootView, btnConfirm, btnRetry, ivClose,
          laLoading, rootView_, tvMsg, tvResult);
    }
    // The resource name is in package:type/entry form, so the message ends in id/ followed by the
    // missing entry, for example id/la_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
