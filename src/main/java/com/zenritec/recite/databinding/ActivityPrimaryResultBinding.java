/*
 * Binds the activity_primary_result layout: a ConstraintLayout root holding a content container
 * and a PrimaryResultView. inflate creates the tree and passes it to bind. bind looks up both
 * views by id and throws on the first one missing, so a returned binding always has both fields
 * filled.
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
import com.zenritec.recite.ui.teaching.view.PrimaryResultView;

public final class ActivityPrimaryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final PrimaryResultView primaryResultView;

  /**
   * Private. Instances come only from bind, which has already checked that both views exist.
   */
  private ActivityPrimaryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer,
      @NonNull PrimaryResultView primaryResultView) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.primaryResultView = primaryResultView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrimaryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimaryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root params suited to that parent.
    // Attaching follows only when asked, and with a null parent that step fails.
    View root = inflater.inflate(R.layout.activity_primary_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimaryResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // cl_content_container is a ConstraintLayout found below the root, so it is a different view
      // from rootView even though both have the same type.
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.primary_result_view;
      // The generic lookup is cast to PrimaryResultView on assignment, so a view of another class
      // with this id throws ClassCastException here.
      PrimaryResultView primaryResultView = ViewBindings.findChildViewById(rootView, id);
      if (primaryResultView == null) {
        break missingId;
      }

      // The root is cast separately, so a non-ConstraintLayout root fails here after both lookups
      // succeed.
      return new ActivityPrimaryResultBinding((ConstraintLayout) rootView, clContentContainer,
          primaryResultView);
    }
    // id is the first id whose lookup returned null, since each break happens right after that id
    // is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
