/*
 * Binds the layout_collins_empty_status resource, whose ConstraintLayout root holds one required
 * TextView. inflate creates the tree and passes the root to bind, which looks up that TextView and
 * builds the binding, or throws a NullPointerException naming the id when the view is absent.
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
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutCollinsEmptyStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNoCollinsMeaning;

  /**
   * Private, so the text view reference is set only after bind has found it.
   */
  private LayoutCollinsEmptyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNoCollinsMeaning) {
    this.rootView = rootView;
    this.tvNoCollinsMeaning = tvNoCollinsMeaning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollinsEmptyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollinsEmptyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind expects, rather
    // than parent.
    View root = inflater.inflate(R.layout.layout_collins_empty_status, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollinsEmptyStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failed one can be reported by name.
    int id;
    // With a single lookup, a break here always means tv_no_collins_meaning is missing, and that
    // is the name reported.
    missingId: {
      id = R.id.tv_no_collins_meaning;
      TextView tvNoCollinsMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCollinsMeaning == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new LayoutCollinsEmptyStatusBinding((ConstraintLayout) rootView, tvNoCollinsMeaning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
