/*
 * Wraps the meaning_card_open_collapse_phrase layout, whose root is a
 * MeaningCardOpenCollapsePhraseView, and exposes the root, an image, a text view and two plain
 * View dividers. Inflate builds the tree without attaching it, optionally adds it to the parent,
 * and hands it to bind. bind casts the root first, then resolves the four children in the order
 * iv_fold, tag_divider_1, tag_divider_2, tv_fold, stopping at the first one not found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardOpenCollapsePhraseView;

public final class MeaningCardOpenCollapsePhraseBinding implements ViewBinding {
  @NonNull
  private final MeaningCardOpenCollapsePhraseView rootView;

  @NonNull
  public final MeaningCardOpenCollapsePhraseView foldLayout;

  @NonNull
  public final ImageView ivFold;

  /**
   * Typed only as View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View tagDivider1;

  @NonNull
  public final View tagDivider2;

  @NonNull
  public final TextView tvFold;

  private MeaningCardOpenCollapsePhraseBinding(
      @NonNull MeaningCardOpenCollapsePhraseView rootView,
      @NonNull MeaningCardOpenCollapsePhraseView foldLayout, @NonNull ImageView ivFold,
      @NonNull View tagDivider1, @NonNull View tagDivider2, @NonNull TextView tvFold) {
    this.rootView = rootView;
    this.foldLayout = foldLayout;
    this.ivFold = ivFold;
    this.tagDivider1 = tagDivider1;
    this.tagDivider2 = tagDivider2;
    this.tvFold = tvFold;
  }

  @Override
  @NonNull
  public MeaningCardOpenCollapsePhraseView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeaningCardOpenCollapsePhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeaningCardOpenCollapsePhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than the parent, letting bind receive
    // the layout's own root.
    View root = inflater.inflate(R.layout.meaning_card_open_collapse_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeaningCardOpenCollapsePhraseBinding bind(@NonNull View rootView) {
    MeaningCardOpenCollapsePhraseView foldLayout = (MeaningCardOpenCollapsePhraseView) rootView;

    int id;
    missingId: {
      // Order matters only for the error: if both iv_fold and tv_fold were absent, id would still
      // hold iv_fold when the block is left, so that is the name reported.
      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.tag_divider_1;
      View tagDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (tagDivider1 == null) {
        break missingId;
      }

      id = R.id.tag_divider_2;
      View tagDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tagDivider2 == null) {
        break missingId;
      }

      id = R.id.tv_fold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      return new MeaningCardOpenCollapsePhraseBinding((MeaningCardOpenCollapsePhraseView) rootView,
          foldLayout, ivFold, tagDivider1, tagDivider2, tvFold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
