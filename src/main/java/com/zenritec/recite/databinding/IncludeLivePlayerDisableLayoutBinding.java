/*
 * Holds typed references to the RelativeLayout root of the include_live_player_disable_layout
 * resource and to its error image, description text and retry text. Both inflate overloads end in
 * bind. bind looks up the three children by id in a fixed order and builds an instance only when
 * all are found; otherwise it throws, naming the first id it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class IncludeLivePlayerDisableLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNetError;

  @NonNull
  public final TextView tvNetDesc;

  @NonNull
  public final TextView tvNetRetry;

  private IncludeLivePlayerDisableLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNetError, @NonNull TextView tvNetDesc, @NonNull TextView tvNetRetry) {
    this.rootView = rootView;
    this.ivNetError = ivNetError;
    this.tvNetDesc = tvNetDesc;
    this.tvNetRetry = tvNetRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means nothing is attached, and the root's layout_ attributes are not
   * turned into LayoutParams by any parent.
   */
  @NonNull
  public static IncludeLivePlayerDisableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLivePlayerDisableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply LayoutParams while still
    // returning the inflated root itself, not the parent, so bind gets the right view; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.include_live_player_disable_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLivePlayerDisableLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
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

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new IncludeLivePlayerDisableLayoutBinding((RelativeLayout) rootView, ivNetError,
          tvNetDesc, tvNetRetry);
    }
    // getResourceName gives the package:type/entry form, so a missing retry text yields "Missing
    // required view with ID: com.zenritec.recite:id/tv_net_retry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
