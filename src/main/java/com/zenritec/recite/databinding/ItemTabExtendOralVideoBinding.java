/*
 * Holds typed references into the item_tab_extend_oral_video layout: a LinearLayout root with an
 * ImageView, a nested LinearLayout, a RecyclerView and a TextView. Both inflate overloads build
 * the tree and pass it to bind. bind looks up the four children in a fixed order and throws on the
 * first one that is absent, so a returned instance never has a null field. The fields are final
 * and set only by the private constructor, so bind is the only way to get an instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemTabExtendOralVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOralTitle;

  @NonNull
  public final LinearLayout layoutYoungOpen;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private ItemTabExtendOralVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOralTitle, @NonNull LinearLayout layoutYoungOpen,
      @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOralTitle = ivOralTitle;
    this.layoutYoungOpen = layoutYoungOpen;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabExtendOralVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabExtendOralVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_extend_oral_video, parent, false);
    // attachToParent true dereferences parent, so parent must be non-null in that case; the
    // inflate call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabExtendOralVideoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_oral_title, layout_young_open, rv, then tv_title, and a break leaves id
    // on the one that failed. For example, a missing rv reports that ID even though the first two
    // lookups succeeded, and tv_title is not searched.
    missingId: {
      id = R.id.iv_oral_title;
      ImageView ivOralTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivOralTitle == null) {
        break missingId;
      }

      id = R.id.layout_young_open;
      LinearLayout layoutYoungOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoungOpen == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemTabExtendOralVideoBinding((LinearLayout) rootView, ivOralTitle,
          layoutYoungOpen, rv, tvTitle);
    }
    // Reached only through a break, so id here is always the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
