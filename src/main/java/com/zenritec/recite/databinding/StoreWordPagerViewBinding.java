/*
 * Binds the store word pager layout: an index bar, a sort container with four sort texts, a
 * recycler view, and an empty-state view wrapped in its own WordEmptyViewBinding. inflate yields a
 * detached ConstraintLayout root, optionally added to a parent. bind then resolves each child by
 * id in a fixed order and casts the root last. If an id cannot be found, bind throws with the name
 * of the first such id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.indexbar.IndexBarView;

public final class StoreWordPagerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndexBarView indexBar;

  @NonNull
  public final LinearLayout sortContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Built by WordEmptyViewBinding.bind on the view with id store_empty_view, so its root is that
   * view, not this layout's root.
   */
  @NonNull
  public final WordEmptyViewBinding emptyViewBinding;

  /**
   * The four sort fields map in order to ids tv_sort_1 through tv_sort_4 in bind; sortOneText is
   * tv_sort_1, and so on.
   */
  @NonNull
  public final TextView sortOneText;

  @NonNull
  public final TextView sortTwoText;

  @NonNull
  public final TextView sortThreeText;

  @NonNull
  public final TextView sortFourText;

  private StoreWordPagerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexBarView indexBar, @NonNull LinearLayout sortContainer,
      @NonNull RecyclerView recyclerView, @NonNull WordEmptyViewBinding emptyViewBinding,
      @NonNull TextView sortOneText, @NonNull TextView sortTwoText, @NonNull TextView sortThreeText,
      @NonNull TextView sortFourText) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.sortContainer = sortContainer;
    this.recyclerView = recyclerView;
    this.emptyViewBinding = emptyViewBinding;
    this.sortOneText = sortOneText;
    this.sortTwoText = sortTwoText;
    this.sortThreeText = sortThreeText;
    this.sortFourText = sortFourText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreWordPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreWordPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root for bind; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.store_word_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreWordPagerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.index_bar;
      IndexBarView indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.ll_sort_container;
      LinearLayout sortContainer = rootView.findViewById(id);
      if (sortContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.store_empty_view;
      View storeEmptyView = rootView.findViewById(id);
      if (storeEmptyView == null) {
        break missingId;
      }
      // The nested bind runs before the four sort lookups. If it throws, that is reported before
      // any missing sort text.
      WordEmptyViewBinding emptyViewBinding = WordEmptyViewBinding.bind(storeEmptyView);

      id = R.id.tv_sort_1;
      TextView sortOneText = rootView.findViewById(id);
      if (sortOneText == null) {
        break missingId;
      }

      id = R.id.tv_sort_2;
      TextView sortTwoText = rootView.findViewById(id);
      if (sortTwoText == null) {
        break missingId;
      }

      id = R.id.tv_sort_3;
      TextView sortThreeText = rootView.findViewById(id);
      if (sortThreeText == null) {
        break missingId;
      }

      id = R.id.tv_sort_4;
      TextView sortFourText = rootView.findViewById(id);
      if (sortFourText == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // before a root of the wrong type, which fails here with ClassCastException.
      return new StoreWordPagerViewBinding((ConstraintLayout) rootView, indexBar, sortContainer,
          recyclerView, emptyViewBinding, sortOneText, sortTwoText, sortThreeText, sortFourText);
    }
    // For example, if tv_sort_3 is absent, id holds R.id.tv_sort_3 and tv_sort_4 is never looked
    // up, so the message names tv_sort_3 even if tv_sort_4 is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
