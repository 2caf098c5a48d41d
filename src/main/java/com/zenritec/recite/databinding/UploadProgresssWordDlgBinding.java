/*
 * Gives typed access to the upload_progresss_word_dlg layout, a ConstraintLayout root holding a
 * SupportLottieAnimationView and a TextView. inflate creates the tree and hands the root to bind.
 * bind looks up both children by id and either builds the binding, whose fields are all final, or
 * throws NullPointerException naming the missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public final class UploadProgresssWordDlgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id img, not under a name matching this field.
   */
  @NonNull
  public final SupportLottieAnimationView lottieImage;

  @NonNull
  public final TextView uploadInfo;

  private UploadProgresssWordDlgBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportLottieAnimationView lottieImage, @NonNull TextView uploadInfo) {
    this.rootView = rootView;
    this.lottieImage = lottieImage;
    this.uploadInfo = uploadInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadProgresssWordDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadProgresssWordDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root. addView below attaches it
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.upload_progresss_word_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadProgresssWordDlgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img;
      SupportLottieAnimationView lottieImage = rootView.findViewById(id);
      if (lottieImage == null) {
        break missingId;
      }

      id = R.id.upload_info;
      TextView uploadInfo = rootView.findViewById(id);
      if (uploadInfo == null) {
        break missingId;
      }

      return new UploadProgresssWordDlgBinding((ConstraintLayout) rootView, lottieImage, uploadInfo);
    }
    // If img is found but upload_info is not, id is still R.id.upload_info here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
