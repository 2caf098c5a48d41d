/*
 * Wraps the choose_picture_dialog layout so callers reach its views through typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands it to bind. Bind
 * finds three required children and fails fast if any is absent. Otherwise it stores them with the
 * root in a binding whose fields are final.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class ChoosePictureDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView chooseFromAlbum;

  /**
   * Despite its name, this is a child found by R.id.rootView, not the root; the inflated root is
   * held in rootView_ and returned by getRoot.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView takePicture;

  private ChoosePictureDialogBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView chooseFromAlbum, @NonNull DialogContainerView rootView,
      @NonNull TextView takePicture) {
    this.rootView_ = rootView_;
    this.chooseFromAlbum = chooseFromAlbum;
    this.rootView = rootView;
    this.takePicture = takePicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ChoosePictureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.choose_picture_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePictureDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.choose_from_album;
      TextView chooseFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromAlbum == null) {
        break missingId;
      }

      id = R.id.rootView;
      DialogContainerView dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.take_picture;
      TextView takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new ChoosePictureDialogBinding((RelativeLayout) rootView, chooseFromAlbum,
          dialogContainer, takePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
