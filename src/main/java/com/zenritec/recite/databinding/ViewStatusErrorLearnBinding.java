/*
 * Binds the view_status_error_learn layout and exposes five required children: two LinearLayouts,
 * closeVideo and llCon, an error icon, a description text and a retry text. inflate produces the
 * view tree and passes its root to bind. bind resolves each child by ID in a fixed order, throws
 * on the first absent one, and otherwise hands all five to the private constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ViewStatusErrorLearnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout looked up by R.id.close_video and checked first in bind.
   */
  @NonNull
  public final LinearLayout closeVideo;

  @NonNull
  public final ImageView iconError;

  /**
   * A LinearLayout looked up by R.id.ll_con.
   */
  @NonNull
  public final LinearLayout llCon;

  @NonNull
  public final TextView svDesc;

  @NonNull
  public final TextView svErrorRetry;

  /**
   * Reached only through bind, once every child has been found.
   */
  private ViewStatusErrorLearnBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeVideo, @NonNull ImageView iconError, @NonNull LinearLayout llCon,
      @NonNull TextView svDesc, @NonNull TextView svErrorRetry) {
    this.rootView = rootView;
    this.closeVideo = closeVideo;
    this.iconError = iconError;
    this.llCon = llCon;
    this.svDesc = svDesc;
    this.svErrorRetry = svErrorRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusErrorLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusErrorLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent; with attach set to false the inflater returns the
    // layout root, which bind casts.
    View root = inflater.inflate(R.layout.view_status_error_learn, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusErrorLearnBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup into the error path.
    int id;
    missingId: {
      // The order is close_video, icon_error, ll_con, sv_desc, sv_error_retry; if both ll_con and
      // sv_desc are absent, only ll_con is reported.
      id = R.id.close_video;
      LinearLayout closeVideo = ViewBindings.findChildViewById(rootView, id);
      if (closeVideo == null) {
        break missingId;
      }

      id = R.id.icon_error;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.ll_con;
      // The value comes back typed as LinearLayout; a view of another type under this ID fails
      // with ClassCastException.
      LinearLayout llCon = ViewBindings.findChildViewById(rootView, id);
      if (llCon == null) {
        break missingId;
      }

      id = R.id.sv_desc;
      TextView svDesc = ViewBindings.findChildViewById(rootView, id);
      if (svDesc == null) {
        break missingId;
      }

      id = R.id.sv_error_retry;
      TextView svErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (svErrorRetry == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ViewStatusErrorLearnBinding((RelativeLayout) rootView, closeVideo, iconError,
          llCon, svDesc, svErrorRetry);
    }
    // Converts the int ID in id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
