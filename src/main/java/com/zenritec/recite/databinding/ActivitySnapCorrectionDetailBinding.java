/*
 * Binds the activity_snap_correction_detail layout to typed fields. Either inflate method builds
 * the view tree and passes its root to bind, which looks up the FrameLayout, RecyclerView and
 * TitleBar by id and returns a binding holding all three. Because the constructor is private and
 * bind builds an instance only after every lookup succeeds, no binding exists with a missing view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivitySnapCorrectionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomSnapAgain;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleDetail;

  private ActivitySnapCorrectionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomSnapAgain, @NonNull RecyclerView rv,
      @NonNull TitleBar titleDetail) {
    this.rootView = rootView;
    this.bottomSnapAgain = bottomSnapAgain;
    this.rv = rv;
    this.titleDetail = titleDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnapCorrectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnapCorrectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater work out the root's layout params while attachToRoot stays
    // false, and attaching is done by hand below. As a result, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_snap_correction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnapCorrectionDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message when it is missing.
    int id;
    // A failed lookup leaves this block at once with id still set to that view, so only the first
    // missing view in lookup order is reported.
    missingId: {
      id = R.id.bottom_snap_again;
      FrameLayout bottomSnapAgain = ViewBindings.findChildViewById(rootView, id);
      if (bottomSnapAgain == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_detail;
      TitleBar titleDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleDetail == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type ends in a
      // ClassCastException here.
      return new ActivitySnapCorrectionDetailBinding((ConstraintLayout) rootView, bottomSnapAgain,
          rv, titleDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
