/*
 * Wraps the root LinearLayout of the fragment_table_detail layout together with its two required
 * children, a LinearLayout and a ListView, so callers can use fields instead of repeated lookups.
 * Callers either call inflate, which builds the view tree and hands it to bind, or call bind on a
 * tree inflated elsewhere. Both paths reach the private constructor only after every child was
 * found, so no field is ever null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class FragmentTableDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout columnNameWrapper;

  @NonNull
  public final ListView listView;

  private FragmentTableDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columnNameWrapper, @NonNull ListView listView) {
    this.rootView = rootView;
    this.columnNameWrapper = columnNameWrapper;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout parameters. Attaching is done
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_table_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.column_name_wrapper;
      LinearLayout columnNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (columnNameWrapper == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentTableDetailBinding((LinearLayout) rootView, columnNameWrapper, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
