/*
 * Binds the meaning card network status layout, whose root is a MeaningCardNetStatusView holding
 * two ViewStubs with the error and loading container ids. Either inflate overload gives a detached
 * root, and bind finds both stubs by id before casting the root. The fields hold the stubs
 * themselves, not any content inflated from them.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.MeaningCardNetStatusView;

public final class MeaningCardNetStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final MeaningCardNetStatusView rootView;

  /**
   * A ViewStub removes itself from the hierarchy when it is inflated. bind must therefore run
   * while both stubs are still present; after either is inflated, binding the same root again can
   * hit the missing-view exception.
   */
  @NonNull
  public final ViewStub netErrorStub;

  @NonNull
  public final ViewStub netLoadingStub;

  private MeaningCardNetStatusLayoutBinding(@NonNull MeaningCardNetStatusView rootView,
      @NonNull ViewStub netErrorStub, @NonNull ViewStub netLoadingStub) {
    this.rootView = rootView;
    this.netErrorStub = netErrorStub;
    this.netLoadingStub = netLoadingStub;
  }

  @Override
  @NonNull
  public MeaningCardNetStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeaningCardNetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeaningCardNetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root for bind; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.meaning_card_net_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeaningCardNetStatusLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_net_error_container;
      ViewStub netErrorStub = rootView.findViewById(id);
      if (netErrorStub == null) {
        break missingId;
      }

      id = R.id.ll_net_loading_container;
      ViewStub netLoadingStub = rootView.findViewById(id);
      if (netLoadingStub == null) {
        break missingId;
      }

      // The root is cast only after both stubs are found, so a root of another type fails here
      // with ClassCastException.
      return new MeaningCardNetStatusLayoutBinding((MeaningCardNetStatusView) rootView,
          netErrorStub, netLoadingStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
