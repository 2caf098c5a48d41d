/*
 * Binds the player_status_view layout: a ConstraintLayout root with a SupportLottieAnimationView
 * found by ID. The root is exposed twice, as getRoot and as statusLayout. inflate builds the tree
 * and bind performs the single lookup, so a failure always names loading.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public final class PlayerStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportLottieAnimationView loading;

  @NonNull
  public final ConstraintLayout statusLayout;

  private PlayerStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportLottieAnimationView loading, @NonNull ConstraintLayout statusLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the ConstraintLayout root. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.player_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerStatusViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      SupportLottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // statusLayout is not looked up by ID. It is the root view itself, so statusLayout and
      // getRoot() return the same object, and a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout statusLayout = (ConstraintLayout) rootView;

      return new PlayerStatusViewBinding((ConstraintLayout) rootView, loading, statusLayout);
    }
    // Reached only if loading is absent. getResourceName gives the full resource name and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
