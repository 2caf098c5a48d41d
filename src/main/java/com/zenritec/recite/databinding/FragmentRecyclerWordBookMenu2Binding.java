/*
 * Binds the fragment_recycler_word_book_menu_2 layout, a RelativeLayout root that holds a
 * RecyclerView and a StatusLayout, both required. inflate builds the tree and hands its root to
 * bind. bind checks recycler before status_view and throws naming the first one that is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public final class FragmentRecyclerWordBookMenu2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final StatusLayout statusView;

  private FragmentRecyclerWordBookMenu2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycler, @NonNull StatusLayout statusView) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerWordBookMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerWordBookMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is what bind receives. The optional
    // attach follows as a separate addView.
    View root = inflater.inflate(R.layout.fragment_recycler_word_book_menu_2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerWordBookMenu2Binding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, recycler is reported, because its check runs first and
    // status_view is never searched for.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentRecyclerWordBookMenu2Binding((RelativeLayout) rootView, recycler,
          statusView);
    }
    // Converts the id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
