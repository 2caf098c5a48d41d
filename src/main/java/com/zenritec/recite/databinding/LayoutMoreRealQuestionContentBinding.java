/*
 * Binds a RelativeLayout-rooted layout with a MyRecyclerView, a StatusLayout, a NestedScrollView
 * and a TextView, and exposes each as a non-null field. Both inflate overloads end in bind, which
 * looks up the four IDs in order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing one.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.MyRecyclerView;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutMoreRealQuestionContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRecyclerView contentRecycler;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final NestedScrollView statusScrollView;

  @NonNull
  public final TextView tvCount;

  private LayoutMoreRealQuestionContentBinding(@NonNull RelativeLayout rootView,
      @NonNull MyRecyclerView contentRecycler, @NonNull StatusLayout statusLayout,
      @NonNull NestedScrollView statusScrollView, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.statusLayout = statusLayout;
    this.statusScrollView = statusScrollView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreRealQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreRealQuestionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is left to the explicit addView, so the
    // inflater and this method never both add the view.
    View root = inflater.inflate(R.layout.layout_more_real_question_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreRealQuestionContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // If several views are absent, only the earliest in this sequence is reported, with
      // content_recycler checked first and tv_count last.
      id = R.id.content_recycler;
      MyRecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_scroll_view;
      NestedScrollView statusScrollView = ViewBindings.findChildViewById(rootView, id);
      if (statusScrollView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutMoreRealQuestionContentBinding((RelativeLayout) rootView, contentRecycler,
          statusLayout, statusScrollView, tvCount);
    }
    // id still holds the ID of the failed lookup. With status_layout missing, the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
