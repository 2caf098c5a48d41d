/*
 * Holds the views of the net_status_meaing_card_error_layout layout: an ImageView and two
 * TextViews under a LinearLayout root. inflate produces the tree and passes it to bind. bind
 * resolves the three IDs in a fixed order, stops at the first one that is missing, and reports it
 * by resource name. Once built, the holder keeps those exact view references in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class NetStatusMeaingCardErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNetError;

  @NonNull
  public final TextView tvNetDesc;

  @NonNull
  public final TextView tvNetRetry;

  private NetStatusMeaingCardErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNetError, @NonNull TextView tvNetDesc, @NonNull TextView tvNetRetry) {
    this.rootView = rootView;
    this.ivNetError = ivNetError;
    this.tvNetDesc = tvNetDesc;
    this.tvNetRetry = tvNetRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetStatusMeaingCardErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetStatusMeaingCardErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params because attach is false. Attaching
    // happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.net_status_meaing_card_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetStatusMeaingCardErrorLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in order iv_net_error, tv_net_desc, tv_net_retry. If the first two are found and
    // tv_net_retry is absent, id is left at R.id.tv_net_retry and the exception reports that name.
    int id;
    missingId: {
      id = R.id.iv_net_error;
      ImageView ivNetError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetError == null) {
        break missingId;
      }

      id = R.id.tv_net_desc;
      TextView tvNetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNetDesc == null) {
        break missingId;
      }

      id = R.id.tv_net_retry;
      TextView tvNetRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvNetRetry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with any other root type throws
      // ClassCastException.
      return new NetStatusMeaingCardErrorLayoutBinding((LinearLayout) rootView, ivNetError,
          tvNetDesc, tvNetRetry);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
