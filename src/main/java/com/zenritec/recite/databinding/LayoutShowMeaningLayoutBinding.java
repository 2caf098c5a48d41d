/*
 * Binds the layout_show_meaning_layout layout, a LinearLayout root holding an ImageView and a
 * TextView, to a holder with typed fields. inflate creates the view tree and hands its root to
 * bind. bind resolves both children by id in a fixed order and returns a holder only when both are
 * present; otherwise it throws with the resource name of the first id it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutShowMeaningLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowMeaning;

  @NonNull
  public final TextView tvShowMeaning;

  private LayoutShowMeaningLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowMeaning, @NonNull TextView tvShowMeaning) {
    this.rootView = rootView;
    this.ivShowMeaning = ivShowMeaning;
    this.tvShowMeaning = tvShowMeaning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowMeaningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowMeaningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root instead of the parent. Attaching happens
    // on the next lines, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_show_meaning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowMeaningLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The image is looked up before the text view, so if both are missing only iv_show_meaning
      // is reported: the first break leaves id set to it.
      id = R.id.iv_show_meaning;
      ImageView ivShowMeaning = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMeaning == null) {
        break missingId;
      }

      id = R.id.tv_show_meaning;
      TextView tvShowMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMeaning == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type raises
      // ClassCastException.
      return new LayoutShowMeaningLayoutBinding((LinearLayout) rootView, ivShowMeaning,
          tvShowMeaning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
