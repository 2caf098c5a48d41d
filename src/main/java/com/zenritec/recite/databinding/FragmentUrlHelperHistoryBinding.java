/*
 * Binds the views of the fragment_url_helper_history layout to typed, non-null fields, so callers
 * can reach them without repeated id lookups. Both inflate overloads end in bind. bind resolves
 * each of the seven required children by id in a fixed order and builds the object only when all
 * are present. Otherwise it throws, naming the first id that is absent. The root is kept private
 * and exposed through getRoot as a ConstraintLayout, and every field is final once the private
 * constructor has run.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class FragmentUrlHelperHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ImageView ivClearUrl;

  @NonNull
  public final LinearLayout llEditLayout;

  @NonNull
  public final View spaceView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  private FragmentUrlHelperHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUrl, @NonNull ExpandableListView expandableListView,
      @NonNull ImageView ivClearUrl, @NonNull LinearLayout llEditLayout,
      @NonNull View spaceView, @NonNull StatusLayout statusLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etUrl = etUrl;
    this.expandableListView = expandableListView;
    this.ivClearUrl = ivClearUrl;
    this.llEditLayout = llEditLayout;
    this.spaceView = spaceView;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrlHelperHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and the inflater has no
    // container from which to build its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrlHelperHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root LayoutParams that suit it.
    // Attachment is left false here and done by hand below. A caller that passes true for
    // attachToParent must therefore also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_url_helper_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrlHelperHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches, so a break leaves id holding the id of the view
    // that was not found. For example, if et_url is found but expandable_list_view is not, id ends
    // as R.id.expandable_list_view and the five later lookups never run.
    missingId: {
      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.iv_clear_url;
      ImageView ivClearUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivClearUrl == null) {
        break missingId;
      }

      id = R.id.ll_edit_layout;
      LinearLayout llEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEditLayout == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new FragmentUrlHelperHistoryBinding((ConstraintLayout) rootView, etUrl,
          expandableListView, ivClearUrl, llEditLayout, spaceView, statusLayout, titleBar);
    }
    // getResourceName turns the int id into its full resource name, so the exception names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
