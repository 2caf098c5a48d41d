/*
 * Binds the fragment_teaching_preload layout, rooted in a ConstraintLayout, to a content
 * ConstraintLayout, a StatusLayout and an included layout. The included layout is exposed as its
 * own nested LearnWordVideoPreloadingBinding rather than as a raw view. inflate creates the tree
 * and calls bind. bind finds each child in turn, wraps the included one, and throws naming the
 * first missing id.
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
import com.zenritec.recite.widget.StatusLayout;

/**
 * 教学预加载
 */
public final class FragmentTeachingPreloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  /**
   * This holds a binding object, not a View, so the included layout's root and children are
   * reached through it.
   */
  @NonNull
  public final LearnWordVideoPreloadingBinding layoutProgress;

  @NonNull
  public final StatusLayout statusLayout;

  private FragmentTeachingPreloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer,
      @NonNull LearnWordVideoPreloadingBinding layoutProgress,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.layoutProgress = layoutProgress;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachingPreloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachingPreloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. A true attachToParent needs a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_teaching_preload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachingPreloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // Only the id is known at this point, so it is fetched as a plain View. Its type and inner
      // children are handled by LearnWordVideoPreloadingBinding.bind on the next step, which runs
      // before status_layout is looked up.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      LearnWordVideoPreloadingBinding binding_layoutProgress = LearnWordVideoPreloadingBinding.bind(layoutProgress);

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentTeachingPreloadBinding((ConstraintLayout) rootView, clContentContainer,
          binding_layoutProgress, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
