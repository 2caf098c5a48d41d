/*
 * Binds the dubbing next select layout, rooted at a ConstraintLayout, to a holder with three
 * TextViews. The inflate overloads create the tree and pass it to bind, which looks up
 * btn_dubbing, btn_next and tv_title in that order and builds the holder only if all three exist.
 * On the first missing view it throws a NullPointerException naming that view's resource.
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

public final class LayoutDubbingNextSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDubbing;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView tvTitle;

  private LayoutDubbingNextSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDubbing, @NonNull TextView btnNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDubbing = btnDubbing;
    this.btnNext = btnNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDubbingNextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root stays detached and its layout params are not generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDubbingNextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives because attachToRoot is false;
    // attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_dubbing_next_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDubbingNextSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_dubbing;
      TextView btnDubbing = ViewBindings.findChildViewById(rootView, id);
      if (btnDubbing == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException is
      // thrown after all three lookups succeed.
      return new LayoutDubbingNextSelectBinding((ConstraintLayout) rootView, btnDubbing, btnNext,
          tvTitle);
    }
    // Example: btn_dubbing and btn_next found but tv_title absent leaves id = R.id.tv_title, so
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
