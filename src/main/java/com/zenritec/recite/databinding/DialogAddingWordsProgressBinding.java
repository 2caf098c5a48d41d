/*
 * Wraps the dialog_adding_words_progress layout: a ConstraintLayout root holding a title, content
 * text, a progress bar and a percent label. Either inflate overload builds the view tree and hands
 * it to bind. bind resolves each required child by id and fails on the first one missing. Callers
 * then reach the widgets through the public fields and the whole tree through getRoot.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class DialogAddingWordsProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPercent;

  private DialogAddingWordsProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ProgressBar progressbar, @NonNull TextView title,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.content = content;
    this.progressbar = progressbar;
    this.title = title;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddingWordsProgressBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order, and id is set before each search, so when one is
    // absent id still names it. For example, if progressbar is missing, content has already been
    // found, title and tvPercent are never searched, and the message ends with the resource name
    // for R.id.progressbar.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new DialogAddingWordsProgressBinding((ConstraintLayout) rootView, content, progressbar,
          title, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAddingWordsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddingWordsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout params.
    // Attaching happens afterwards and only on request, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_adding_words_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
