/*
 * Binds the same-affix word list layout. inflate turns the layout resource into a view tree and
 * hands its root to bind. bind looks up each required child by id, checks them in a fixed order,
 * and throws on the first one that is absent, naming it by resource name. The result is an
 * immutable holder of typed references. The root view is exposed twice, privately through getRoot
 * and publicly as rootView, and both are the same ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutSameAffixWordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootHeader;

  /**
   * Same object as the private rootView_ returned by getRoot; bind casts the root once and passes
   * it into both fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeaderCount;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final ConstraintLayout wordListContainer;

  private LayoutSameAffixWordListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootHeader,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvHeaderCount,
      @NonNull TextView tvHeaderTitle, @NonNull ConstraintLayout wordListContainer) {
    this.rootView_ = rootView_;
    this.recyclerView = recyclerView;
    this.rootHeader = rootHeader;
    this.rootView = rootView;
    this.tvHeaderCount = tvHeaderCount;
    this.tvHeaderTitle = tvHeaderTitle;
    this.wordListContainer = wordListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutSameAffixWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSameAffixWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without attaching. The view is added below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_same_affix_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSameAffixWordListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. For example,
    // if tv_header_count and tv_header_title are both missing, the checks stop at tv_header_count
    // and only that name is reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_header;
      RelativeLayout rootHeader = ViewBindings.findChildViewById(rootView, id);
      if (rootHeader == null) {
        break missingId;
      }

      // The root itself fills the rootView field, so bind needs a ConstraintLayout root. Any other
      // type fails this cast with a ClassCastException rather than the missing-view message.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_header_count;
      TextView tvHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCount == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.word_list_container;
      ConstraintLayout wordListContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordListContainer == null) {
        break missingId;
      }

      return new LayoutSameAffixWordListBinding((ConstraintLayout) rootView, recyclerView,
          rootHeader, rootView2, tvHeaderCount, tvHeaderTitle, wordListContainer);
    }
    // Reached only through a break, so id names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
