/*
 * Binds the dialog_share_text_to_wx layout. inflate builds the view tree, and bind looks up five
 * children by id under it and passes them with the ConstraintLayout root to the private
 * constructor. The first view not found ends bind with a NullPointerException naming its id. After
 * that, callers use getRoot for the top view and the fields for the children.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class DialogShareTextToWxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llShareToWx;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTeamCode;

  /**
   * Only bind calls this, and only once every lookup has returned a view, so none of these fields
   * is ever null.
   */
  private DialogShareTextToWxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCopy, @NonNull LinearLayout llCopy, @NonNull LinearLayout llShareToWx,
      @NonNull TextView tvCopy, @NonNull TextView tvTeamCode) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.llCopy = llCopy;
    this.llShareToWx = llShareToWx;
    this.tvCopy = tvCopy;
    this.tvTeamCode = tvTeamCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTextToWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTextToWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching, so the returned view is the layout root
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_text_to_wx, parent, false);
    // If attachToParent is true, parent must not be null; addView would throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTextToWxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // break leaves this block with id set to the lookup that failed; if tv_copy is missing,
    // ll_share_to_wx and the earlier views were found and tv_team_code is not searched.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_share_to_wx;
      LinearLayout llShareToWx = ViewBindings.findChildViewById(rootView, id);
      if (llShareToWx == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_team_code;
      TextView tvTeamCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is checked only after every lookup has
      // succeeded.
      return new DialogShareTextToWxBinding((ConstraintLayout) rootView, ivCopy, llCopy,
          llShareToWx, tvCopy, tvTeamCode);
    }
    // Only the error path reaches this; the package-qualified resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
