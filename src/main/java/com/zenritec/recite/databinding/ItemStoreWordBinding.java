/*
 * Wraps the item_store_word layout, a ConstraintLayout root holding an arrow ImageView and three
 * TextViews. inflate builds the tree and hands its root to bind. bind looks up the four children
 * by ID in field order, then either builds the holder or throws a NullPointerException naming the
 * first ID it could not find. Fields are final and set only in the private constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemStoreWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordStatus;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private ItemStoreWordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvChinese, @NonNull TextView tvWord, @NonNull TextView tvWordStatus) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvChinese = tvChinese;
    this.tvWord = tvWord;
    this.tvWordStatus = tvWordStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the item root; the parent only lends layout parameters,
    // and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreWordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      // If several views are absent, the earliest in this sequence is reported; for example, with
      // both iv_arrow and tv_word missing, the message names iv_arrow.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_status;
      TextView tvWordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWordStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemStoreWordBinding((ConstraintLayout) rootView, ivArrow, tvChinese, tvWord,
          tvWordStatus);
    }
    // id is the last ID tried, the one whose lookup returned null, converted to its
    // "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
