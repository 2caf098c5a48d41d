/*
 * Binds the layout_collins_derivative_footer_view resource: a LinearLayout root with one nested
 * LinearLayout and two text views. The inflate overloads create the tree, and bind looks up the
 * three children in order, stopping at the first one missing. Only when all three are found does
 * the private constructor store them as final fields. Otherwise bind throws a NullPointerException
 * that names the missing id.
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

public final class LayoutCollinsDerivativeFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout derivativeContainer;

  @NonNull
  public final TextView tvDerivativeTag;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so the three child references are set only after bind has confirmed each one exists.
   */
  private LayoutCollinsDerivativeFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout derivativeContainer, @NonNull TextView tvDerivativeTag,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.derivativeContainer = derivativeContainer;
    this.tvDerivativeTag = tvDerivativeTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollinsDerivativeFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollinsDerivativeFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the footer root and not parent.
    View root = inflater.inflate(R.layout.layout_collins_derivative_footer_view, parent, false);
    // Attaching manually after inflation needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollinsDerivativeFooterViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failed one can be reported by name.
    int id;
    // id is updated before each lookup so that, after a break, it still holds the failed id; if
    // tv_tag alone were missing, the first two lookups succeed and the message names tv_tag.
    missingId: {
      id = R.id.derivative_container;
      LinearLayout derivativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (derivativeContainer == null) {
        break missingId;
      }

      id = R.id.tv_derivative_tag;
      TextView tvDerivativeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDerivativeTag == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new LayoutCollinsDerivativeFooterViewBinding((LinearLayout) rootView,
          derivativeContainer, tvDerivativeTag, tvTag);
    }
    // Converts the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
