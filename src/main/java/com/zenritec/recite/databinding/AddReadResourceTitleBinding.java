/*
 * Gives typed access to the add_read_resource_title layout: two ImageViews and a TextView under a
 * ConstraintLayout root. Callers obtain an instance only through inflate or bind. Either way, bind
 * does the ID lookups in one pass and either returns a fully populated binding or throws naming
 * the first view it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class AddReadResourceTitleBinding implements ViewBinding {
  /**
   * Private and final; getRoot is the only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addReadResourceQuestion;

  @NonNull
  public final ImageView imgReadResourceClose;

  @NonNull
  public final TextView tvReadTitle;

  private AddReadResourceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addReadResourceQuestion, @NonNull ImageView imgReadResourceClose,
      @NonNull TextView tvReadTitle) {
    this.rootView = rootView;
    this.addReadResourceQuestion = addReadResourceQuestion;
    this.imgReadResourceClose = imgReadResourceClose;
    this.tvReadTitle = tvReadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddReadResourceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root carries no parent-derived LayoutParams until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddReadResourceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is supplied. The parent only shapes the
    // LayoutParams, and the explicit addView below performs any attachment.
    View root = inflater.inflate(R.layout.add_read_resource_title, parent, false);
    // On this path a null parent throws a NullPointerException, even though the parameter is
    // marked @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReadResourceTitleBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order. The first null breaks out with id naming that view, so
    // later IDs are never searched.
    missingId: {
      id = R.id.add_read_resource_question;
      ImageView addReadResourceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (addReadResourceQuestion == null) {
        break missingId;
      }

      id = R.id.img_read_resource_close;
      ImageView imgReadResourceClose = ViewBindings.findChildViewById(rootView, id);
      if (imgReadResourceClose == null) {
        break missingId;
      }

      id = R.id.tv_read_title;
      TextView tvReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top element type causes a
      // ClassCastException.
      return new AddReadResourceTitleBinding((ConstraintLayout) rootView, addReadResourceQuestion,
          imgReadResourceClose, tvReadTitle);
    }
    // For example, if img_read_resource_close is missing, add_read_resource_question is found
    // first, then this lookup fails, and the message names img_read_resource_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
