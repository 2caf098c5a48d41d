/*
 * Binds the dictionary word list header layout, rooted at a ConstraintLayout, to a holder with two
 * TextViews and a plain View. It is reached either through inflate, which creates the tree, or
 * directly through bind on an already inflated subtree, as LayoutDictionaryWordListBinding.bind
 * does for its header. bind checks the three children in order and throws on the first one
 * missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutDictionaryWordListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final View topContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutDictionaryWordListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearch, @NonNull View topContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.topContent = topContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDictionaryWordListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionaryWordListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated header root is what gets bound; addView then attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dictionary_word_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionaryWordListHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.top_content;
      View topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the header root to be a ConstraintLayout; when called from the word
      // list binding, that root is the view found under layout_header.
      return new LayoutDictionaryWordListHeaderBinding((ConstraintLayout) rootView, btnSearch,
          topContent, tvTitle);
    }
    // Example: btn_search found but top_content absent leaves id = R.id.top_content, whose
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
