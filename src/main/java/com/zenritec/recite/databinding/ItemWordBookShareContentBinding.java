/*
 * Binds the item_word_book_share_content layout, a ConstraintLayout root holding a cover image, a
 * creator image and five text views, to final fields of one object. inflate builds the view tree
 * and always passes it to bind, which finds the seven children by id and constructs the binding
 * only when all of them exist; otherwise it throws NullPointerException naming the first absent
 * id. Fields are set once, so a binding keeps referring to the same views for its whole life.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

public final class ItemWordBookShareContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ShapeableImageView ivCreator;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCreatorTitle;

  @NonNull
  public final TextView tvMoreDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Only called from bind, after each of the seven lookups has returned a view.
   */
  private ItemWordBookShareContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookCover, @NonNull ShapeableImageView ivCreator,
      @NonNull TextView tvCreator, @NonNull TextView tvCreatorTitle, @NonNull TextView tvMoreDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.ivCreator = ivCreator;
    this.tvCreator = tvCreator;
    this.tvCreatorTitle = tvCreatorTitle;
    this.tvMoreDesc = tvMoreDesc;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordBookShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root stays detached and is returned as the binding's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordBookShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root rather than parent; parent only serves to
    // build layout params for it, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_word_book_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so if both tv_creator and tv_title are missing the exception names
   * tv_creator.
   */
  @NonNull
  public static ItemWordBookShareContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_book_cover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.iv_creator;
      ShapeableImageView ivCreator = ViewBindings.findChildViewById(rootView, id);
      if (ivCreator == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_creator_title;
      TextView tvCreatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_desc;
      TextView tvMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      return new ItemWordBookShareContentBinding((ConstraintLayout) rootView, ivBookCover,
          ivCreator, tvCreator, tvCreatorTitle, tvMoreDesc, tvTitle, tvWordCount);
    }
    // Reached only through a break, where id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
