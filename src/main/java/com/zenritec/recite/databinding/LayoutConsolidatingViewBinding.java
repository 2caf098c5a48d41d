/*
 * Binds layout_consolidating_view, whose root is a ConstraintLayout, to four typed child fields: a
 * FlexboxLayout, an AppCompatImageView, a LinearLayoutCompat and an ImageView. inflate builds the
 * tree from the layout resource and passes it to bind. bind finds the children by id in a fixed
 * order and fails at once with a NullPointerException naming the first id it cannot find. The
 * instance does not change once it is constructed.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zenritec.recite.R;

public final class LayoutConsolidatingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flConsolidating;

  @NonNull
  public final AppCompatImageView ivConsolidatingText;

  @NonNull
  public final LinearLayoutCompat llConsolidating;

  @NonNull
  public final ImageView viewDividerConsolidating;

  private LayoutConsolidatingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flConsolidating, @NonNull AppCompatImageView ivConsolidatingText,
      @NonNull LinearLayoutCompat llConsolidating, @NonNull ImageView viewDividerConsolidating) {
    this.rootView = rootView;
    this.flConsolidating = flConsolidating;
    this.ivConsolidatingText = ivConsolidatingText;
    this.llConsolidating = llConsolidating;
    this.viewDividerConsolidating = viewDividerConsolidating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsolidatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsolidatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false leaves the root detached, so bind sees the same tree
    // whatever the flag is. When parent is given, it only shapes the layout params. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_consolidating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsolidatingViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: any null lookup breaks out with id set to the
    // child just searched for. For example, if fl_consolidating is found but iv_consolidating_text
    // is not, the exception names iv_consolidating_text, and the last two ids are never checked.
    missingId: {
      id = R.id.fl_consolidating;
      FlexboxLayout flConsolidating = ViewBindings.findChildViewById(rootView, id);
      if (flConsolidating == null) {
        break missingId;
      }

      id = R.id.iv_consolidating_text;
      AppCompatImageView ivConsolidatingText = ViewBindings.findChildViewById(rootView, id);
      if (ivConsolidatingText == null) {
        break missingId;
      }

      id = R.id.ll_consolidating;
      LinearLayoutCompat llConsolidating = ViewBindings.findChildViewById(rootView, id);
      if (llConsolidating == null) {
        break missingId;
      }

      id = R.id.view_divider_consolidating;
      ImageView viewDividerConsolidating = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerConsolidating == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a ConstraintLayout; a view of any other type throws
      // ClassCastException here.
      return new LayoutConsolidatingViewBinding((ConstraintLayout) rootView, flConsolidating,
          ivConsolidatingText, llConsolidating, viewDividerConsolidating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
