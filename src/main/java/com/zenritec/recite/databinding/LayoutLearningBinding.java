/*
 * Binds the layout_learning resource to typed view references. Both inflate overloads build the
 * view tree, optionally add it to a parent, and pass the root to bind. Bind looks up each required
 * child by id and stops at the first one that is missing. A successful bind yields a holder whose
 * public final fields point at the found views and whose getRoot returns the root
 * ConstraintLayout. Code that already has the inflated tree can call bind directly, so every path
 * to a binding runs through bind's checks.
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
 * Instances come only from bind through the private constructor, so each field is set once and
 * none is null. The binding keeps no state beyond these view references.
 */
public final class LayoutLearningBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; it is the same
   * object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to a descendant of the root found by its matching R.id in bind;
   * fields and lookups both follow the alphabetical order of the id names.
   */
  @NonNull
  public final ConstraintLayout cvPaintingGallery;

  @NonNull
  public final ConstraintLayout cvPersonalDub;

  @NonNull
  public final ConstraintLayout cvShare;

  @NonNull
  public final ConstraintLayout cvWordList;

  @NonNull
  public final ImageView icDub;

  @NonNull
  public final ImageView icPainting;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icWordList;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView tvDub;

  @NonNull
  public final TextView tvDubCount;

  @NonNull
  public final TextView tvInspirationCount;

  @NonNull
  public final TextView tvNewCount;

  @NonNull
  public final TextView tvPaintingCount;

  @NonNull
  public final TextView tvPaintingGallery;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordListCount;

  /**
   * Private so that only bind, after every lookup has succeeded, can build a binding; it stores
   * references and performs no checks of its own.
   */
  private LayoutLearningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvPaintingGallery, @NonNull ConstraintLayout cvPersonalDub,
      @NonNull ConstraintLayout cvShare, @NonNull ConstraintLayout cvWordList,
      @NonNull ImageView icDub, @NonNull ImageView icPainting, @NonNull ImageView icShare,
      @NonNull ImageView icWordList, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull TextView tvDub, @NonNull TextView tvDubCount, @NonNull TextView tvInspirationCount,
      @NonNull TextView tvNewCount, @NonNull TextView tvPaintingCount,
      @NonNull TextView tvPaintingGallery, @NonNull TextView tvShare, @NonNull TextView tvWord,
      @NonNull TextView tvWordListCount) {
    this.rootView = rootView;
    this.cvPaintingGallery = cvPaintingGallery;
    this.cvPersonalDub = cvPersonalDub;
    this.cvShare = cvShare;
    this.cvWordList = cvWordList;
    this.icDub = icDub;
    this.icPainting = icPainting;
    this.icShare = icShare;
    this.icWordList = icWordList;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.tvDub = tvDub;
    this.tvDubCount = tvDubCount;
    this.tvInspirationCount = tvInspirationCount;
    this.tvNewCount = tvNewCount;
    this.tvPaintingCount = tvPaintingCount;
    this.tvPaintingGallery = tvPaintingGallery;
    this.tvShare = tvShare;
    this.tvWord = tvWord;
    this.tvWordListCount = tvWordListCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view a caller must add to a hierarchy itself when inflate was called without
    // attaching.
    return rootView;
  }

  @NonNull
  public static LayoutLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root are not applied from a container
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters for the root, while false keeps it
    // unattached. With true, the inflater would return the parent instead of the layout's root,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_learning, parent, false);
    // Attaching by hand after inflation keeps root as the returned view; parent must be non-null
    // whenever attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearningBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into a readable name.
    int id;
    // The nineteen lookups run in sequence and the first null result leaves the block.
    // findChildViewById searches the root's children and their descendants, not the root itself.
    // It returns null for every id if the root is not a ViewGroup, so the first lookup already
    // fails in that case.
    missingId: {
      id = R.id.cv_painting_gallery;
      ConstraintLayout cvPaintingGallery = ViewBindings.findChildViewById(rootView, id);
      if (cvPaintingGallery == null) {
        break missingId;
      }

      id = R.id.cv_personal_dub;
      ConstraintLayout cvPersonalDub = ViewBindings.findChildViewById(rootView, id);
      if (cvPersonalDub == null) {
        break missingId;
      }

      id = R.id.cv_share;
      ConstraintLayout cvShare = ViewBindings.findChildViewById(rootView, id);
      if (cvShare == null) {
        break missingId;
      }

      id = R.id.cv_word_list;
      ConstraintLayout cvWordList = ViewBindings.findChildViewById(rootView, id);
      if (cvWordList == null) {
        break missingId;
      }

      id = R.id.ic_dub;
      ImageView icDub = ViewBindings.findChildViewById(rootView, id);
      if (icDub == null) {
        break missingId;
      }

      id = R.id.ic_painting;
      ImageView icPainting = ViewBindings.findChildViewById(rootView, id);
      if (icPainting == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.ic_word_list;
      ImageView icWordList = ViewBindings.findChildViewById(rootView, id);
      if (icWordList == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tv_dub;
      TextView tvDub = ViewBindings.findChildViewById(rootView, id);
      if (tvDub == null) {
        break missingId;
      }

      id = R.id.tv_dub_count;
      TextView tvDubCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDubCount == null) {
        break missingId;
      }

      id = R.id.tv_inspiration_count;
      TextView tvInspirationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationCount == null) {
        break missingId;
      }

      id = R.id.tv_new_count;
      TextView tvNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCount == null) {
        break missingId;
      }

      id = R.id.tv_painting_count;
      TextView tvPaintingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintingCount == null) {
        break missingId;
      }

      id = R.id.tv_painting_gallery;
      TextView tvPaintingGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintingGallery == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_list_count;
      TextView tvWordListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordListCount == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // some other view type rather than a ConstraintLayout.
      return new LayoutLearningBinding((ConstraintLayout) rootView, cvPaintingGallery,
          cvPersonalDub, cvShare, cvWordList, icDub, icPainting, icShare, icWordList, ll1, ll2,
          tvDub, tvDubCount, tvInspirationCount, tvNewCount, tvPaintingCount, tvPaintingGallery,
          tvShare, tvWord, tvWordListCount);
    }
    // Example: if tv_new_count is absent, the thirteen earlier lookups succeed and id holds
    // R.id.tv_new_count at the break. getResourceName then yields its full package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, in line with the @NonNull return type, so
    // no partly filled binding is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
