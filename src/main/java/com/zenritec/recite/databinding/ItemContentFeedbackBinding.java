/*
 * Binds the item_content_feedback layout: a LinearLayout root with one required text view,
 * scope_title, exposed as a final field. inflate builds the tree and passes it to bind, which
 * looks the view up once.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemContentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scopeTitle;

  private ItemContentFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scopeTitle) {
    this.rootView = rootView;
    this.scopeTitle = scopeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added below only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, a break can only leave id equal to R.id.scope_title, so any
    // failure message names scope_title.
    missingId: {
      id = R.id.scope_title;
      TextView scopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (scopeTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new ItemContentFeedbackBinding((LinearLayout) rootView, scopeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
