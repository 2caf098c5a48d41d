/*
 * Wraps the more_sentence layout, a ConstraintLayout root holding an image, a
 * MoreSentenceRecyclerView, a StatusLayout and two text views, and exposes each as a typed field.
 * Callers get an instance from inflate, which builds the tree and defers to bind, or from bind on
 * an existing tree. bind looks up the five children in field order and throws on the first miss,
 * casting the root only once all are found, so a returned binding never holds a null child.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.business.simplecard.MoreSentenceRecyclerView;

public final class MoreSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLookAllSentence;

  @NonNull
  public final MoreSentenceRecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSwitch;

  private MoreSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLookAllSentence, @NonNull MoreSentenceRecyclerView recyclerView,
      @NonNull StatusLayout statusLayout, @NonNull TextView tvDesc, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.ivLookAllSentence = ivLookAllSentence;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.tvDesc = tvDesc;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_sentence, parent, false);
    // When attaching, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSentenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_look_all_sentence;
      ImageView ivLookAllSentence = ViewBindings.findChildViewById(rootView, id);
      if (ivLookAllSentence == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The lookup is generic, so the found view is cast to the declared type on assignment; a
      // view with this id of another class throws ClassCastException instead of the missing-view
      // error.
      MoreSentenceRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      return new MoreSentenceBinding((ConstraintLayout) rootView, ivLookAllSentence, recyclerView,
          statusLayout, tvDesc, tvSwitch);
    }
    // For example, if tv_desc is absent, id was last set to tv_desc, so the message names it even
    // though tv_switch was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
