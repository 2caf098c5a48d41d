/*
 * Binds the activity_word_book_search layout: a search bar holding a text field with back and
 * clear icons, a RecyclerView for results, and a StatusLayout. inflate builds the tree and passes
 * it to bind, and bind alone can wrap a tree that is already inflated. bind verifies six ids in
 * order and then either returns one object holding them all or throws naming the first one that is
 * absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public final class ActivityWordBookSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchWordbook;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Reached only from bind, after all six views were found, so every field is set once here and is
   * never reassigned.
   */
  private ActivityWordBookSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchWordbook, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull LinearLayout llSearchBar, @NonNull RecyclerView searchResultList,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.etSearchWordbook = etSearchWordbook;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llSearchBar = llSearchBar;
    this.searchResultList = searchResultList;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the binding is built the same way in both cases; when
    // attachToParent is true, the view is added after inflation and parent must not be null.
    View root = inflater.inflate(R.layout.activity_word_book_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordBookSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order et_search_wordbook, iv_back, iv_clear, ll_search_bar,
    // search_result_list, status_layout. If only status_layout is missing, the five earlier checks
    // pass and the break happens on the sixth, with id set to R.id.status_layout.
    missingId: {
      id = R.id.et_search_wordbook;
      EditText etSearchWordbook = ViewBindings.findChildViewById(rootView, id);
      if (etSearchWordbook == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast; otherwise ClassCastException is thrown
      // after every child was found.
      return new ActivityWordBookSearchBinding((ConstraintLayout) rootView, etSearchWordbook, ivBack,
          ivClear, llSearchBar, searchResultList, statusLayout);
    }
    // getResourceName gives the full resource name, e.g. "com.zenritec.recite:id/iv_clear", rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
