/*
 * Holds typed references to the views of the fragment_extended_content layout, a ConstraintLayout
 * root with a title bar, a recycler list and a StatusLayout. Both inflate methods build the view
 * tree and pass it to bind. bind looks up each required child by id and either returns a fully
 * populated binding or throws with the name of the first id it cannot find. bind can also be
 * called on a view tree that was inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public final class FragmentExtendedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * This is the same object as rootView. bind casts the root view once and passes it twice, so
   * root and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final TextView tvExtendTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field is
   * non-null once bind returns.
   */
  private FragmentExtendedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitle, @NonNull ConstraintLayout root, @NonNull RecyclerView rv,
      @NonNull StatusLayout statusLayout, @NonNull FrameLayout titleBar,
      @NonNull ImageView topLeftImage, @NonNull TextView tvExtendTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.root = root;
    this.rv = rv;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.topLeftImage = topLeftImage;
    this.tvExtendTitle = tvExtendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtendedContentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent with no attaching, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtendedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater derive layout params from
    // parent without adding the view. Attaching is done by hand on the next lines, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_extended_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtendedContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before testing the result. A break out of this
    // block therefore leaves id holding the first view that was not found. The lookup order
    // decides which id is reported when several views are absent.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. It runs
      // after iv_title has been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_left_image;
      ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.tv_extend_title;
      TextView tvExtendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendTitle == null) {
        break missingId;
      }

      return new FragmentExtendedContentBinding((ConstraintLayout) rootView, ivTitle, root, rv,
          statusLayout, titleBar, topLeftImage, tvExtendTitle);
    }
    // getResourceName returns the full "package:type/entry" name, so the message names the id
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
