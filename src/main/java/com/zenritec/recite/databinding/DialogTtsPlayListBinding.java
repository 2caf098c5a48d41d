/*
 * Turns the inflated play-list dialog layout into one object holding direct references to its
 * ConstraintLayout container, layout helpers, RecyclerView and title text views. inflate inflates
 * R.layout.dialog_tts_play_list and passes the root to bind. bind checks each required child by id
 * and either builds the binding through the private constructor or throws for the first id it
 * cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class DialogTtsPlayListBinding implements ViewBinding {
  /**
   * Layout root that getRoot returns. bind casts the inflated view to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barrier and the two Guideline fields are ConstraintLayout helpers. bind looks them up like
   * ordinary views, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final Guideline g2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleUnit;

  @NonNull
  public final TextView tvTitleUnitFlag;

  @NonNull
  public final TextView tvTitleUnitFlag2;

  @NonNull
  public final TextView txtCurrentPlayProportion;

  /**
   * Called only from bind once all ten child lookups have returned non-null views.
   */
  private DialogTtsPlayListBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrierTitle,
      @NonNull ConstraintLayout container, @NonNull Guideline g1, @NonNull Guideline g2,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull TextView tvTitleUnit,
      @NonNull TextView tvTitleUnitFlag, @NonNull TextView tvTitleUnitFlag2,
      @NonNull TextView txtCurrentPlayProportion) {
    this.rootView = rootView;
    this.barrierTitle = barrierTitle;
    this.container = container;
    this.g1 = g1;
    this.g2 = g2;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvTitleUnit = tvTitleUnit;
    this.tvTitleUnitFlag = tvTitleUnitFlag;
    this.tvTitleUnitFlag2 = tvTitleUnitFlag2;
    this.txtCurrentPlayProportion = txtCurrentPlayProportion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtsPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtsPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching happens just below, so when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_tts_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtsPlayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it holds the id of the first view not
    // found. Example: with barrier_title, container and g1 present but g2 absent, id ends as
    // R.id.g2 and recycler_view onward are never searched.
    missingId: {
      id = R.id.barrier_title;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.g1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.g2;
      Guideline g2 = ViewBindings.findChildViewById(rootView, id);
      if (g2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_unit;
      TextView tvTitleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_unit_flag;
      TextView tvTitleUnitFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnitFlag == null) {
        break missingId;
      }

      id = R.id.tv_title_unit_flag2;
      TextView tvTitleUnitFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnitFlag2 == null) {
        break missingId;
      }

      id = R.id.txt_current_play_proportion;
      TextView txtCurrentPlayProportion = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPlayProportion == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout root to be a
      // FrameLayout, or it throws a ClassCastException.
      return new DialogTtsPlayListBinding((FrameLayout) rootView, barrierTitle, container, g1, g2,
          recyclerView, tvTitle, tvTitleUnit, tvTitleUnitFlag, tvTitleUnitFlag2,
          txtCurrentPlayProportion);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name, so the
    // NullPointerException message identifies the missing view, for example ending in id/g2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
