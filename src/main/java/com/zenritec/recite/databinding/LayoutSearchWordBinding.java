/*
 * Binds the layout_search_word layout, whose root is a SearchWordContainer holding two ImageViews,
 * an EditText and a TextView. inflate builds the view and passes it to bind; bind fetches
 * img_search_word, iv_clear, search_bar_edit and tv_search_word in that order and returns a holder
 * only when all four are present. The fields are final, so the binding reflects the one view tree
 * it was built from.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.SearchWordContainer;

public final class LayoutSearchWordBinding implements ViewBinding {
  @NonNull
  private final SearchWordContainer rootView;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView searchWordText;

  private LayoutSearchWordBinding(@NonNull SearchWordContainer rootView,
      @NonNull ImageView searchImage, @NonNull ImageView clearIcon, @NonNull EditText searchEdit,
      @NonNull TextView searchWordText) {
    this.rootView = rootView;
    this.searchImage = searchImage;
    this.clearIcon = clearIcon;
    this.searchEdit = searchEdit;
    this.searchWordText = searchWordText;
  }

  @Override
  @NonNull
  public SearchWordContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned root is the SearchWordContainer itself and not
    // the parent; addView below handles attaching.
    View root = inflater.inflate(R.layout.layout_search_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWordBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A null from any lookup leaves the block with id still naming that view, so the throw below
    // reports it; for example, a missing iv_clear stops the search before search_bar_edit is
    // looked up.
    missingId: {
      id = R.id.img_search_word;
      ImageView searchImage = (ImageView) rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = (ImageView) rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.search_bar_edit;
      EditText searchEdit = (EditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tv_search_word;
      TextView searchWordText = (TextView) rootView.findViewById(id);
      if (searchWordText == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a SearchWordContainer; another type throws
      // ClassCastException.
      return new LayoutSearchWordBinding((SearchWordContainer) rootView, searchImage, clearIcon,
          searchEdit, searchWordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
