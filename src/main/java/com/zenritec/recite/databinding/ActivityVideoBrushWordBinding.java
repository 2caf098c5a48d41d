/*
 * Binds the activity_video_brush_word layout, a ConstraintLayout with a RecyclerView, a
 * StatusLayout, a LinearLayout and several image and text views, to final typed fields. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and passes
 * its root to bind. bind looks up eight required children in a fixed order and builds the binding
 * only if every one is found. Callers then reach the views through the fields and getRoot without
 * further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public final class ActivityVideoBrushWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivToogleCn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View vGuideView;

  private ActivityVideoBrushWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTag, @NonNull ImageView ivToogleCn, @NonNull RecyclerView rv,
      @NonNull StatusLayout statusLayout, @NonNull ImageView titleBack,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvProgress,
      @NonNull View vGuideView) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.ivToogleCn = ivToogleCn;
    this.rv = rv;
    this.statusLayout = statusLayout;
    this.titleBack = titleBack;
    this.titleContainer = titleContainer;
    this.tvProgress = tvProgress;
    this.vGuideView = vGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBrushWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root, so attaching it somewhere later
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBrushWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation so the returned view is the layout root that bind
    // expects. Attaching is a separate addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_brush_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBrushWordBinding bind(@NonNull View rootView) {
    int id;
    // Every check below sets id before its lookup and breaks out of this labeled block on null.
    // Execution then skips the constructor and falls through to the error path with that id.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_toogle_cn;
      ImageView ivToogleCn = ViewBindings.findChildViewById(rootView, id);
      if (ivToogleCn == null) {
        break missingId;
      }

      id = R.id.rv;
      // The field type only needs the found view to be a RecyclerView or subclass of it; a view of
      // another class with this id throws ClassCastException at this assignment.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.v_guide_view;
      // vGuideView is typed as plain View, so a view of any class with this id satisfies the
      // lookup.
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast still requires the root to
      // be a ConstraintLayout.
      return new ActivityVideoBrushWordBinding((ConstraintLayout) rootView, ivTag, ivToogleCn, rv,
          statusLayout, titleBack, titleContainer, tvProgress, vGuideView);
    }
    // If, say, rv and tv_progress were both missing, the break at rv stops the checks, so only rv
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
