/*
 * Holds typed, non-null references to the views of the gym_book_select_dialog layout: a
 * ConstraintLayout root holding two RecyclerViews, a StatusLayout, a title TextView and a
 * FrameLayout. Both inflate overloads end in bind, and callers that already have the root view can
 * call bind directly. bind resolves each child by id once and throws before construction if any is
 * absent, so a built binding never has a null field. The fields are final, so one binding stays
 * tied to the single view tree it was built from.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public final class GymBookSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vBg;

  private GymBookSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBooks, @NonNull RecyclerView rvMenu,
      @NonNull StatusLayout statusLayout, @NonNull TextView tvTitle, @NonNull FrameLayout vBg) {
    this.rootView = rootView;
    this.rvBooks = rvBooks;
    this.rvMenu = rvMenu;
    this.statusLayout = statusLayout;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GymBookSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params for, so the root's
    // layout_ attributes from the XML are dropped and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GymBookSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The code passes false and adds the view by hand because LayoutInflater returns the parent,
    // not the inflated root, when it attaches. In that case bind would search the wrong view. The
    // parent is still passed so the root gets layout params of the parent's type.
    View root = inflater.inflate(R.layout.gym_book_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GymBookSelectDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup records its id before it checks for null, so a break reaches the error path with
    // the first view that is not found. For example, if rv_menu is absent, id holds R.id.rv_menu
    // and the views after it are never looked up.
    missingId: {
      id = R.id.rv_books;
      RecyclerView rvBooks = rootView.findViewById(R.id.rv_books);
      if (rvBooks == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(R.id.rv_menu);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = rootView.findViewById(R.id.status_layout);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      FrameLayout vBg = rootView.findViewById(R.id.v_bg);
      if (vBg == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here even though every child was found.
      return new GymBookSelectDialogBinding((ConstraintLayout) rootView, rvBooks, rvMenu,
          statusLayout, tvTitle, vBg);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
