/*
 * Ties the activity_painting_gallery layout to nine typed fields: count and description rows, a
 * start-question container and BtnTextView, a StatusLayout, a RecyclerView, a TitleBar and two
 * count TextViews. inflate builds the tree from the layout and passes the root to bind. bind looks
 * up every view by id beneath the root, in a fixed order. If all are found, it builds an instance
 * holding them with the root. Otherwise no instance is built, and a NullPointerException names the
 * first id not found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityPaintingGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutCollectionCount;

  @NonNull
  public final FrameLayout layoutStartQuestion;

  @NonNull
  public final StatusLayout layoutStatus;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final BtnTextView tvStartQuestion;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, so a fully populated instance can come only from bind.
   */
  private ActivityPaintingGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCollectionCount, @NonNull FrameLayout layoutStartQuestion,
      @NonNull StatusLayout layoutStatus, @NonNull LinearLayout llDesc,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull TextView tvCollectNum, @NonNull BtnTextView tvStartQuestion,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.layoutCollectionCount = layoutCollectionCount;
    this.layoutStartQuestion = layoutStartQuestion;
    this.layoutStatus = layoutStatus;
    this.llDesc = llDesc;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvCollectNum = tvCollectNum;
    this.tvStartQuestion = tvStartQuestion;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintingGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintingGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets it set layout params without adding the
    // root. The add happens below, only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_painting_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintingGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run layout_collection_count, layout_start_question, layout_status, ll_desc,
    // recyclerView, title_bar, tv_collect_num, tv_start_question, tv_total_count. Each sets id
    // before searching, so a break keeps the id that failed. For example, if layout_start_question
    // is missing, the first lookup succeeds, the second returns null, and the remaining seven are
    // never searched.
    missingId: {
      id = R.id.layout_collection_count;
      LinearLayout layoutCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectionCount == null) {
        break missingId;
      }

      id = R.id.layout_start_question;
      FrameLayout layoutStartQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartQuestion == null) {
        break missingId;
      }

      id = R.id.layout_status;
      StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      // The resource name here is recyclerView, while the layout's other ids use underscores.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_start_question;
      BtnTextView tvStartQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvStartQuestion == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, even after
      // all nine views were found.
      return new ActivityPaintingGalleryBinding((ConstraintLayout) rootView, layoutCollectionCount,
          layoutStartQuestion, layoutStatus, llDesc, recyclerView, titleBar, tvCollectNum,
          tvStartQuestion, tvTotalCount);
    }
    // Reached only through a break. getResourceName gives the full resource name of the failing
    // id, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
