/*
 * Binds the views of layout_fragment_word_root. inflate builds the tree and bind fills a binding
 * from it. Only one child, the SmartRootRecyclerView, is looked up, and the ConstraintLayout root
 * fills both getRoot and simpleWordRootContainer.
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
import com.zenritec.recite.ui.learnnew.learn.fragment.view.SmartRootRecyclerView;

public final class LayoutFragmentWordRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRootRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout simpleWordRootContainer;

  private LayoutFragmentWordRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRootRecyclerView recyclerView,
      @NonNull ConstraintLayout simpleWordRootContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.simpleWordRootContainer = simpleWordRootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentWordRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWordRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; attaching happens through addView, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_fragment_word_root, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWordRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      SmartRootRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself serves as this container, so this step has no lookup and no failure path.
      // simpleWordRootContainer and getRoot return the same object.
      ConstraintLayout simpleWordRootContainer = (ConstraintLayout) rootView;

      return new LayoutFragmentWordRootBinding((ConstraintLayout) rootView, recyclerView,
          simpleWordRootContainer);
    }
    // Reached only when recycler_view is absent, because it is the single lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
