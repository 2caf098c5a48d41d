/*
 * Binds the item_lesson_report layout, whose root LinearLayout holds a RecyclerView and a TextView
 * found by ID. inflate produces the tree and defers to bind. bind looks the two children up in
 * order and either returns the filled instance or throws a NullPointerException naming the first
 * ID it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemLessonReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemContent;

  @NonNull
  public final TextView tvItemType;

  private ItemLessonReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemContent, @NonNull TextView tvItemType) {
    this.rootView = rootView;
    this.rvItemContent = rvItemContent;
    this.tvItemType = tvItemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only shapes layout params, and
    // the manual addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_lesson_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rv_item_content is missing, the block is left with id still set to R.id.rv_item_content,
    // and tv_item_type is never searched.
    missingId: {
      id = R.id.rv_item_content;
      RecyclerView rvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (rvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_type;
      TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ItemLessonReportBinding((LinearLayout) rootView, rvItemContent, tvItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
