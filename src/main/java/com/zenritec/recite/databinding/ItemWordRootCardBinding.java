/*
 * Binds the item_word_root_card layout, a ConstraintLayout root holding an inner ConstraintLayout,
 * a Space, three plain views and two text views, to final fields of one object. inflate passes the
 * new tree to bind; bind looks up the seven children by id and returns a binding only when every
 * one is found, otherwise it throws NullPointerException with the first missing id's resource
 * name. getRoot returns the outer ConstraintLayout, not clWord.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemWordRootCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWord;

  /**
   * Space is looked up like any other child, so removing guide_1 from the layout makes bind throw.
   */
  @NonNull
  public final Space guide1;

  /**
   * line1, line2 and point are declared as View, so they accept any widget class under their ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View point;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvWord;

  private ItemWordRootCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWord, @NonNull Space guide1, @NonNull View line1,
      @NonNull View line2, @NonNull View point, @NonNull TextView tvDescription,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.clWord = clWord;
    this.guide1 = guide1;
    this.line1 = line1;
    this.line2 = line2;
    this.point = point;
    this.tvDescription = tvDescription;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordRootCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordRootCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is this layout's own root; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_word_root_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Since ids are checked in field order, a layout lacking both line2 and tv_word is reported as
   * missing line2.
   */
  @NonNull
  public static ItemWordRootCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_word;
      ConstraintLayout clWord = ViewBindings.findChildViewById(rootView, id);
      if (clWord == null) {
        break missingId;
      }

      id = R.id.guide_1;
      Space guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemWordRootCardBinding((ConstraintLayout) rootView, clWord, guide1, line1, line2,
          point, tvDescription, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
