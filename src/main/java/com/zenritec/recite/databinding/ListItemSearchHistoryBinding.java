/*
 * Gives typed access to the two text views of a search-history list row. Either inflate overload
 * builds the row from its layout and passes the root to bind, and bind can also wrap a row
 * inflated elsewhere. bind resolves both children and throws if one is absent, so a returned
 * binding always holds both views.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ListItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSearchDescription;

  @NonNull
  public final TextView txtSearchWord;

  private ListItemSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSearchDescription, @NonNull TextView txtSearchWord) {
    this.rootView = rootView;
    this.txtSearchDescription = txtSearchDescription;
    this.txtSearchWord = txtSearchWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent supply layout params for the
    // root without adding it yet; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.list_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this labelled block leaves id naming the
    // view that was not found; a row lacking only txt_search_word reports that name, not
    // txt_search_description.
    missingId: {
      id = R.id.txt_search_description;
      TextView txtSearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchDescription == null) {
        break missingId;
      }

      id = R.id.txt_search_word;
      TextView txtSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchWord == null) {
        break missingId;
      }

      return new ListItemSearchHistoryBinding((LinearLayout) rootView, txtSearchDescription,
          txtSearchWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
