/*
 * Collects the four child views of the dialog_search_tip layout into one object with non-null
 * public fields. inflate inflates the layout with a RelativeLayout root and passes that root to
 * bind. bind finds anim_view, btn_know, mask_view and photo_image in that order, throws on the
 * first one that is missing, and otherwise builds the instance.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.img.PhotoImageView;

public final class DialogSearchTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout child of the root, separate from the root view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout animView;

  /**
   * Typed as plain View, so only View methods such as click listeners and visibility can be used
   * through this field without a cast.
   */
  @NonNull
  public final View btnKnow;

  @NonNull
  public final View maskView;

  @NonNull
  public final PhotoImageView photoImage;

  private DialogSearchTipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animView, @NonNull View btnKnow, @NonNull View maskView,
      @NonNull PhotoImageView photoImage) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnKnow = btnKnow;
    this.maskView = maskView;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root; when attachToParent is
    // true the root is added to parent here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_search_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchTipBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error message below names the exact view that was not
    // found.
    int id;
    missingId: {
      id = R.id.anim_view;
      RelativeLayout animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btn_know;
      View btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.photo_image;
      PhotoImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // All four children are known to be non-null at this point; the root is cast to
      // RelativeLayout last, and a root of another type throws ClassCastException.
      return new DialogSearchTipBinding((RelativeLayout) rootView, animView, btnKnow, maskView,
          photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
