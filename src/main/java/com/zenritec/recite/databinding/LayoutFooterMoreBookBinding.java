/*
 * Wraps a footer layout rooted in a ConstraintLayout and exposes its single required TextView.
 * Callers either inflate, optionally into a parent, or bind a view they already inflated. Both
 * paths check the text view in bind, so a constructed instance never holds a null field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutFooterMoreBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoreBook;

  private LayoutFooterMoreBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMoreBook) {
    this.rootView = rootView;
    this.tvMoreBook = tvMoreBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterMoreBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterMoreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag lets the parent shape the layout params without adding the view;
    // attaching happens explicitly below and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_footer_more_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterMoreBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_more_book;
      TextView tvMoreBook = rootView.findViewById(id);
      if (tvMoreBook == null) {
        break missingId;
      }

      return new LayoutFooterMoreBookBinding((ConstraintLayout) rootView, tvMoreBook);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // tv_more_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
