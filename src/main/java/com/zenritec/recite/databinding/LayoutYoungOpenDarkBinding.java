/*
 * Binds layout_young_open_dark, whose LinearLayout root must contain four TextViews:
 * btn_close_teen, tv_inspiration_input2, young_des and young_title. inflate builds the tree, and
 * bind resolves the ids in that order. bind stops at the first missing id and reports it by
 * resource name. btn_close_teen is the same id bound in layout_young_open, but the two bindings
 * inflate separate layouts and hold separate view references.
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

public final class LayoutYoungOpenDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCloseTeen;

  @NonNull
  public final TextView tvInspirationInput2;

  @NonNull
  public final TextView youngDes;

  @NonNull
  public final TextView youngTitle;

  private LayoutYoungOpenDarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCloseTeen, @NonNull TextView tvInspirationInput2,
      @NonNull TextView youngDes, @NonNull TextView youngTitle) {
    this.rootView = rootView;
    this.btnCloseTeen = btnCloseTeen;
    this.tvInspirationInput2 = tvInspirationInput2;
    this.youngDes = youngDes;
    this.youngTitle = youngTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoungOpenDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoungOpenDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachment happens through addView, so a null parent is
    // valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_young_open_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoungOpenDarkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. When young_des is missing, btnCloseTeen and
    // tvInspirationInput2 are found, young_title is never searched, and the exception names
    // young_des.
    missingId: {
      TextView btnCloseTeen = ViewBindings.findChildViewById(rootView, R.id.btn_close_teen);
      if (btnCloseTeen == null) {
        id = R.id.btn_close_teen;
        break missingId;
      }
      TextView tvInspirationInput2 = ViewBindings.findChildViewById(rootView,
          R.id.tv_inspiration_input2);
      if (tvInspirationInput2 == null) {
        id = R.id.tv_inspiration_input2;
        break missingId;
      }
      TextView youngDes = ViewBindings.findChildViewById(rootView, R.id.young_des);
      if (youngDes == null) {
        id = R.id.young_des;
        break missingId;
      }
      TextView youngTitle = ViewBindings.findChildViewById(rootView, R.id.young_title);
      if (youngTitle == null) {
        id = R.id.young_title;
        break missingId;
      }
      // The cast to LinearLayout runs only after all four children are found, so a root of the
      // wrong type shows up as ClassCastException rather than as a missing-id error.
      return new LayoutYoungOpenDarkBinding((LinearLayout) rootView, btnCloseTeen,
          tvInspirationInput2, youngDes, youngTitle);
    }
    // Turns the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
