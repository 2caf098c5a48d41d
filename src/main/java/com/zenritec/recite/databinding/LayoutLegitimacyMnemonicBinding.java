/*
 * Binds the layout_legitimacy_mnemonic resource, whose root is a LinearLayout, to typed view
 * references. Inflate creates the tree and optionally attaches it, and bind looks up each required
 * child by id, stopping with an exception at the first one that is absent. The root is held twice:
 * in the private rootView_ field returned by getRoot and in the public rootView field, both
 * pointing at the same LinearLayout. Every construction path goes through bind, so a binding
 * exists only when all its views were found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * Fifteen of the sixteen public fields come from id lookups; rootView is the one taken from the
 * root itself.
 */
public final class LayoutLegitimacyMnemonicBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same LinearLayout as the public rootView field, since bind
   * passes one object for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final LinearLayout llPrefixContent;

  @NonNull
  public final LinearLayout llRootContent;

  @NonNull
  public final LinearLayout llSuffixContent;

  @NonNull
  public final ConstraintLayout prefixLayout;

  @NonNull
  public final ConstraintLayout rootContentLayout;

  /**
   * Set from the cast root in bind rather than from a lookup, so changes made through it affect
   * the view getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout suffixTitleLayout;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDerivation;

  @NonNull
  public final TextView tvOriginContent;

  @NonNull
  public final TextView tvOriginTitle;

  @NonNull
  public final TextView tvPrefixTitle;

  @NonNull
  public final TextView tvRootTitle;

  @NonNull
  public final TextView tvSuffixTitle;

  /**
   * The first and eighth arguments receive the same object from bind; the constructor stores both
   * without checks.
   */
  private LayoutLegitimacyMnemonicBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView imgLike, @NonNull LinearLayout llPrefixContent,
      @NonNull LinearLayout llRootContent, @NonNull LinearLayout llSuffixContent,
      @NonNull ConstraintLayout prefixLayout, @NonNull ConstraintLayout rootContentLayout,
      @NonNull LinearLayout rootView, @NonNull ConstraintLayout suffixTitleLayout,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView tvCount,
      @NonNull TextView tvDerivation, @NonNull TextView tvOriginContent,
      @NonNull TextView tvOriginTitle, @NonNull TextView tvPrefixTitle,
      @NonNull TextView tvRootTitle, @NonNull TextView tvSuffixTitle) {
    this.rootView_ = rootView_;
    this.imgLike = imgLike;
    this.llPrefixContent = llPrefixContent;
    this.llRootContent = llRootContent;
    this.llSuffixContent = llSuffixContent;
    this.prefixLayout = prefixLayout;
    this.rootContentLayout = rootContentLayout;
    this.rootView = rootView;
    this.suffixTitleLayout = suffixTitleLayout;
    this.titleContainer = titleContainer;
    this.tvCount = tvCount;
    this.tvDerivation = tvDerivation;
    this.tvOriginContent = tvOriginContent;
    this.tvOriginTitle = tvOriginTitle;
    this.tvPrefixTitle = tvPrefixTitle;
    this.tvRootTitle = tvRootTitle;
    this.tvSuffixTitle = tvSuffixTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutLegitimacyMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLegitimacyMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters; false keeps the returned view the layout's
    // own root, which bind then searches.
    View root = inflater.inflate(R.layout.layout_legitimacy_mnemonic, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLegitimacyMnemonicBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup came
    // back null.
    int id;
    // Lookups run in alphabetical order of id name. The root cannot be found by findChildViewById,
    // which searches only descendants, so it is taken by a cast in its alphabetical slot between
    // root_content_layout and suffix_title_layout.
    missingId: {
      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.ll_prefix_content;
      LinearLayout llPrefixContent = ViewBindings.findChildViewById(rootView, id);
      if (llPrefixContent == null) {
        break missingId;
      }

      id = R.id.ll_root_content;
      LinearLayout llRootContent = ViewBindings.findChildViewById(rootView, id);
      if (llRootContent == null) {
        break missingId;
      }

      id = R.id.ll_suffix_content;
      LinearLayout llSuffixContent = ViewBindings.findChildViewById(rootView, id);
      if (llSuffixContent == null) {
        break missingId;
      }

      id = R.id.prefix_layout;
      ConstraintLayout prefixLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefixLayout == null) {
        break missingId;
      }

      id = R.id.root_content_layout;
      ConstraintLayout rootContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootContentLayout == null) {
        break missingId;
      }

      // If the root is a ViewGroup but not a LinearLayout, the first six lookups may succeed and
      // this cast then throws ClassCastException before the remaining ids are checked. A root that
      // is not a ViewGroup never reaches this line, since the first lookup already returns null.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.suffix_title_layout;
      ConstraintLayout suffixTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (suffixTitleLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_derivation;
      TextView tvDerivation = ViewBindings.findChildViewById(rootView, id);
      if (tvDerivation == null) {
        break missingId;
      }

      id = R.id.tv_origin_content;
      TextView tvOriginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginContent == null) {
        break missingId;
      }

      id = R.id.tv_origin_title;
      TextView tvOriginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginTitle == null) {
        break missingId;
      }

      id = R.id.tv_prefix_title;
      TextView tvPrefixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixTitle == null) {
        break missingId;
      }

      id = R.id.tv_root_title;
      TextView tvRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRootTitle == null) {
        break missingId;
      }

      id = R.id.tv_suffix_title;
      TextView tvSuffixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTitle == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both the private root field and the public rootView
      // field.
      return new LayoutLegitimacyMnemonicBinding(rootView_, imgLike, llPrefixContent,
          llRootContent, llSuffixContent, prefixLayout, rootContentLayout,
          rootView_, suffixTitleLayout, titleContainer, tvCount, tvDerivation, tvOriginContent,
          tvOriginTitle, tvPrefixTitle, tvRootTitle, tvSuffixTitle);
    }
    // Example: if tv_origin_title is absent, eleven lookups succeed before it and id holds
    // R.id.tv_origin_title, so the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field, in line with the
    // @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
