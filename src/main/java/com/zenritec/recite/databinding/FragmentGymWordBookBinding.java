/*
 * Binds the fragment_gym_word_book layout, whose RelativeLayout root holds a RecyclerView and a
 * StatusLayout. inflate creates the tree, and bind looks up both children by id and builds the
 * instance, throwing if either is absent.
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

public final class FragmentGymWordBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final StatusLayout statusView;

  private FragmentGymWordBookBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentGymWordBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGymWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent, if given, only supplies
    // layout params before the optional addView, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_gym_word_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGymWordBookBinding bind(@NonNull View rootView) {
    int id;
    // recycler is looked up before status_view, so when both are missing the exception names
    // recycler.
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

      // Requires the root view to be a RelativeLayout; any other root fails this cast with
      // ClassCastException.
      return new FragmentGymWordBookBinding((RelativeLayout) rootView, recycler, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
