/*
 * Builds a binding for the mnemonic header layout, which holds two LinearLayout containers and two
 * text views under a ConstraintLayout root. inflate creates the root and hands it to bind. bind
 * resolves the four children by ID in field order and returns a complete binding, or throws naming
 * the first one it cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutInspirationMnemonicHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view passed to bind, so a root that is not a
   * ConstraintLayout fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layoutAdd and tvAdd are separate views found by different IDs (layout_add and tv_add). The
   * binding does not assume that one contains the other.
   */
  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and reached only after all four lookups return views, so no field can be null.
   */
  private LayoutInspirationMnemonicHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAdd, @NonNull LinearLayout layoutTitle, @NonNull TextView tvAdd,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
    this.layoutTitle = layoutTitle;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspirationMnemonicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspirationMnemonicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach the view. Attaching is done
    // below on request, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_inspiration_mnemonic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspirationMnemonicHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if layout_add and layout_title are found but
    // tv_add is not, id is R.id.tv_add, and tv_title is never checked.
    missingId: {
      id = R.id.layout_add;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutInspirationMnemonicHeaderBinding((ConstraintLayout) rootView, layoutAdd,
          layoutTitle, tvAdd, tvTitle);
    }
    // The message carries only the name of the ID that caused the break, not the names of any
    // other missing views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
