/*
 * Binds the fragment_search_history layout, whose root is a LinearLayout, to three child views: a
 * ConstraintLayout, a RecyclerView and a TextView. Both inflate overloads funnel into bind, which
 * either returns a binding with all three found or throws naming the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * 搜索历史记录
 */
public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout llHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtClearHistory;

  private FragmentSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llHistory, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtClearHistory) {
    this.rootView = rootView;
    this.llHistory = llHistory;
    this.recyclerView = recyclerView;
    this.txtClearHistory = txtClearHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast in bind, so callers get the concrete root without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams that fit the parent while still
    // returning the new root; attaching is then done by hand only when asked, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is ll_history, recycler_view, txt_clear_history; if recycler_view is absent, id
    // still holds its value at the break and the exception names it even though ll_history was
    // found.
    missingId: {
      id = R.id.ll_history;
      ConstraintLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_clear_history;
      TextView txtClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtClearHistory == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; otherwise this throws
      // ClassCastException, not the NullPointerException below.
      return new FragmentSearchHistoryBinding((LinearLayout) rootView, llHistory, recyclerView,
          txtClearHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
