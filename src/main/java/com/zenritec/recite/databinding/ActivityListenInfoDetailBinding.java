/*
 * Holds the views of the listen-info detail layout: a BtnTextView named confirm, a RecyclerView, a
 * TitleBar and the TextView txtSubmit. Both inflate overloads end in bind, which fetches the four
 * children in a fixed order. If one is absent, bind throws a NullPointerException naming the first
 * absent id, so a returned instance has all four non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityListenInfoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BtnTextView confirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView txtSubmit;

  private ActivityListenInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BtnTextView confirm, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_listen_info_detail, parent, false);
    // parent is dereferenced only in this branch, so a null parent is fine as long as
    // attachToParent is false, as in the one-argument overload.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm, recycler_view, title_bar, txt_submit. For example, a tree missing only
    // txt_submit passes three checks and then breaks with id set to R.id.txt_submit.
    missingId: {
      id = R.id.confirm;
      BtnTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only place an instance is created.
      return new ActivityListenInfoDetailBinding((ConstraintLayout) rootView, confirm, recyclerView,
          titleBar, txtSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
