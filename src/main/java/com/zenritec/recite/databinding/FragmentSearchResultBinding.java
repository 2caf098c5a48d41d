/*
 * Binds the fragment_search_result layout, a ConstraintLayout root with a single FrameLayout
 * child, and is built through inflate or bind like the other bindings in this package.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * 搜索结果
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSearchResult;

  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSearchResult) {
    this.rootView = rootView;
    this.flSearchResult = flSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked, so the returned view is
    // always the new root; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, the block either builds the binding or breaks with id set to
    // fl_search_result, the only name the exception can report.
    missingId: {
      id = R.id.fl_search_result;
      FrameLayout flSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (flSearchResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, flSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
