/*
 * Binds the layout_no_more_learn layout, a ConstraintLayout root with one required TextView,
 * tv_no_more_footer. inflate builds the tree and hands it to bind, which looks up that child and
 * either returns the binding or throws naming the absent id.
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

public final class LayoutNoMoreLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNoMoreFooter;

  private LayoutNoMoreLearnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNoMoreFooter) {
    this.rootView = rootView;
    this.tvNoMoreFooter = tvNoMoreFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMoreLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMoreLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_no_more_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMoreLearnBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.tv_no_more_footer;
      // findViewById checks the root and its descendants; null means no view in this tree has the
      // id.
      TextView tvNoMoreFooter = rootView.findViewById(id);
      if (tvNoMoreFooter == null) {
        break missingId;
      }

      return new LayoutNoMoreLearnBinding((ConstraintLayout) rootView, tvNoMoreFooter);
    }
    // Reached only through the break, so id is R.id.tv_no_more_footer and the message ends with a
    // name of the form package:id/tv_no_more_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
