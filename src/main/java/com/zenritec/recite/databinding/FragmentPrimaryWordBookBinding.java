/*
 * Binds the fragment_primary_word_book layout and exposes its root ConstraintLayout and three
 * children as final fields: an IndexBarRecyclerView, a WordOperateLayout and a RecyclerView. The
 * inflate overloads create the tree from that layout and delegate to bind. bind checks index_bar,
 * rl_operate and rv_words in that order and throws on the first one absent, so a returned binding
 * never holds a null field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.indexbar.IndexBarRecyclerView;

public final class FragmentPrimaryWordBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndexBarRecyclerView indexBar;

  @NonNull
  public final WordOperateLayout rlOperate;

  @NonNull
  public final RecyclerView rvWords;

  private FragmentPrimaryWordBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexBarRecyclerView indexBar, @NonNull WordOperateLayout rlOperate,
      @NonNull RecyclerView rvWords) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.rlOperate = rlOperate;
    this.rvWords = rvWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimaryWordBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimaryWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent supplied but attach false, root gets layout params from parent and the returned
    // view is root itself; the manual addView needs parent non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_primary_word_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimaryWordBookBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when the block is left.
    int id;
    // A missing rv_words with the other two present leaves id at R.id.rv_words after the break,
    // and the exception message names that entry.
    missingId: {
      id = R.id.index_bar;
      IndexBarRecyclerView indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rl_operate;
      WordOperateLayout rlOperate = ViewBindings.findChildViewById(rootView, id);
      if (rlOperate == null) {
        break missingId;
      }

      id = R.id.rv_words;
      RecyclerView rvWords = ViewBindings.findChildViewById(rootView, id);
      if (rvWords == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, or the cast throws ClassCastException.
      return new FragmentPrimaryWordBookBinding((ConstraintLayout) rootView, indexBar, rlOperate,
          rvWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
