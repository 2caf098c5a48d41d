/*
 * Binds the layout that holds a summary list plus dubbing and next buttons. inflate turns the
 * layout resource into a view tree, bind looks up the four required children by id, and the
 * private constructor stores them with the root in final fields. Callers use getRoot for the whole
 * tree and the public fields for the children. A missing child makes bind throw, so it never
 * returns a partly filled object.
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
import com.zenritec.recite.ui.learnnew.learn.widget.InterceptExpandableList;

public final class LayoutSummaryDubbingNextSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDubbing;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final InterceptExpandableList recyclerSummary;

  private LayoutSummaryDubbingNextSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDubbing, @NonNull TextView btnNext,
      @NonNull ConstraintLayout layoutBottom, @NonNull InterceptExpandableList recyclerSummary) {
    this.rootView = rootView;
    this.btnDubbing = btnDubbing;
    this.btnNext = btnNext;
    this.layoutBottom = layoutBottom;
    this.recyclerSummary = recyclerSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryDubbingNextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so a caller that
    // attaches this root later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryDubbingNextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent; a given parent only supplies layout params. attachToParent true requires a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.layout_summary_dubbing_next_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryDubbingNextSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // The lookups run in order and the first null breaks out while id still holds that view's id.
    // For example, a tree that has btn_dubbing but lacks btn_next reports btn_next, and the last
    // two ids are never checked.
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

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recycler_summary;
      InterceptExpandableList recyclerSummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSummary == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutSummaryDubbingNextSelectBinding((ConstraintLayout) rootView, btnDubbing,
          btnNext, layoutBottom, recyclerSummary);
    }
    // The numeric id is turned into its full resource name so the exception message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
