/*
 * Wraps collect_custom_toast so callers get its root and three child views as typed fields.
 * Inflate builds the tree and delegates to bind, which checks each required child in turn. It
 * either returns a binding with final fields or throws, naming the first id that was not found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.CollectToastContainer;
import com.zenritec.recite.widget.StatusCoverView;

public final class CollectCustomToastBinding implements ViewBinding {
  @NonNull
  private final CollectToastContainer rootView;

  @NonNull
  public final StatusCoverView imgPic;

  @NonNull
  public final LinearLayout modifyLl;

  @NonNull
  public final TextView tvCollectName;

  private CollectCustomToastBinding(@NonNull CollectToastContainer rootView,
      @NonNull StatusCoverView imgPic, @NonNull LinearLayout modifyLl,
      @NonNull TextView tvCollectName) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.modifyLl = modifyLl;
    this.tvCollectName = tvCollectName;
  }

  @Override
  @NonNull
  public CollectToastContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflater from adding the view itself, so addView
    // below runs at most once; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.collect_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectCustomToastBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_pic;
      StatusCoverView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.modify_ll;
      LinearLayout modifyLl = ViewBindings.findChildViewById(rootView, id);
      if (modifyLl == null) {
        break missingId;
      }

      id = R.id.tv_collect_name;
      TextView tvCollectName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectName == null) {
        break missingId;
      }

      // The root must be a CollectToastContainer, otherwise this cast throws ClassCastException.
      return new CollectCustomToastBinding((CollectToastContainer) rootView, imgPic, modifyLl,
          tvCollectName);
    }
    // Example: if img_pic and modify_ll exist but tv_collect_name does not, id still holds
    // R.id.tv_collect_name when the block is left, so the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
