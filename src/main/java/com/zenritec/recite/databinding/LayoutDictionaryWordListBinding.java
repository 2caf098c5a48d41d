/*
 * Binds the dictionary word list layout, rooted at a VerticalAutoScrollView, to a holder with a
 * RecyclerView, a FixedSpringView, a LinearLayout and a nested
 * LayoutDictionaryWordListHeaderBinding. bind looks up each child by id; for the header it finds
 * the view and then delegates to the header binding's own bind, so the header's children are
 * checked as well. The root is stored twice, in the private root returned by getRoot() and in the
 * public rootView field, and both hold the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.autoscroll.VerticalAutoScrollView;

public final class LayoutDictionaryWordListBinding implements ViewBinding {
  /**
   * Returned by getRoot(); holds the same instance as the public rootView field.
   */
  @NonNull
  private final VerticalAutoScrollView root;

  @NonNull
  public final LayoutDictionaryWordListHeaderBinding layoutHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixedSpringView refresh;

  @NonNull
  public final VerticalAutoScrollView rootView;

  @NonNull
  public final LinearLayout wordListContainer;

  private LayoutDictionaryWordListBinding(@NonNull VerticalAutoScrollView root,
      @NonNull LayoutDictionaryWordListHeaderBinding layoutHeader,
      @NonNull RecyclerView recyclerView, @NonNull FixedSpringView refresh,
      @NonNull VerticalAutoScrollView rootView, @NonNull LinearLayout wordListContainer) {
    this.root = root;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rootView = rootView;
    this.wordListContainer = wordListContainer;
  }

  @Override
  @NonNull
  public VerticalAutoScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDictionaryWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root is detached and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionaryWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the scroll root itself; attaching happens
    // below via addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dictionary_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionaryWordListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested bind runs before recycler_view is checked, so a header missing one of its own
      // children throws from the header's bind with that child's id, and the remaining lookups
      // here never run.
      LayoutDictionaryWordListHeaderBinding binding_layoutHeader = LayoutDictionaryWordListHeaderBinding.bind(layoutHeader);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      FixedSpringView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root fills the rootView field without a lookup, so this step cannot break out; a root
      // of another type throws ClassCastException here, before word_list_container is looked up.
      VerticalAutoScrollView rootView2 = (VerticalAutoScrollView) rootView;

      id = R.id.word_list_container;
      LinearLayout wordListContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordListContainer == null) {
        break missingId;
      }

      return new LayoutDictionaryWordListBinding((VerticalAutoScrollView) rootView, binding_layoutHeader,
          recyclerView, refresh, rootView2, wordListContainer);
    }
    // Example: if refresh is absent, id is R.id.refresh when the block breaks, and its resource
    // name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
