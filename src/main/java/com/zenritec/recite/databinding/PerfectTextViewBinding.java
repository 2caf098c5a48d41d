/*
 * Holds the perfect_text_view layout: a LinearLayout root with two ImageViews and a ColorNumView
 * from the app's widget package. inflate builds the tree and hands it to bind. bind finds the
 * three children by ID in a fixed order, then either returns a holder with all of them or throws
 * naming the first missing ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.ColorNumView;

public final class PerfectTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardFragment;

  @NonNull
  public final ColorNumView colorNumText;

  @NonNull
  public final ImageView rightTimes;

  private PerfectTextViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardFragment,
      @NonNull ColorNumView colorNumText, @NonNull ImageView rightTimes) {
    this.rootView = rootView;
    this.cardFragment = cardFragment;
    this.colorNumText = colorNumText;
    this.rightTimes = rightTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the root is returned and then added to parent only on request. A null
    // parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.perfect_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectTextViewBinding bind(@NonNull View rootView) {
    // Lookups run in order card_fragment, color_num_text, right_times, and id keeps the last ID
    // tried. For example, a tree lacking only right_times ends with id set to R.id.right_times,
    // and that name is reported.
    int id;
    missingId: {
      id = R.id.card_fragment;
      ImageView cardFragment = ViewBindings.findChildViewById(rootView, id);
      if (cardFragment == null) {
        break missingId;
      }

      id = R.id.color_num_text;
      // The generic lookup result is assigned to a ColorNumView. If a view of another class
      // carries this ID, the assignment throws ClassCastException rather than taking the
      // missing-ID path.
      ColorNumView colorNumText = ViewBindings.findChildViewById(rootView, id);
      if (colorNumText == null) {
        break missingId;
      }

      id = R.id.right_times;
      ImageView rightTimes = ViewBindings.findChildViewById(rootView, id);
      if (rightTimes == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new PerfectTextViewBinding((LinearLayout) rootView, cardFragment, colorNumText,
          rightTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
