/*
 * Links the layout_notes_dialog tree to typed fields for its controls: a write button, a loading
 * animation, a list inside a spring view, a title bar, a top bar, and note-count and sort labels.
 * Either inflate method creates the tree and delegates to bind. Bind checks eight required
 * children in sequence. It returns the holder only when all eight are found, and otherwise throws
 * naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.SupportLottieAnimationView;

/**
 * 笔记dialog内容
 */
public final class LayoutNotesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnWriteNote;

  @NonNull
  public final SupportLottieAnimationView iconLoading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The list and the spring view are held as separate fields, and each is found by its own id
   * anywhere below the root.
   */
  @NonNull
  public final FixedSpringView springView;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Declared as plain View, so the layout may use any view class for this id without breaking the
   * binding.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final TextView tvNoteNumber;

  @NonNull
  public final TextView tvSort;

  private LayoutNotesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnWriteNote, @NonNull SupportLottieAnimationView iconLoading,
      @NonNull RecyclerView recyclerView, @NonNull FixedSpringView springView,
      @NonNull ConstraintLayout titleLayout, @NonNull View topBar, @NonNull TextView tvNoteNumber,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.btnWriteNote = btnWriteNote;
    this.iconLoading = iconLoading;
    this.recyclerView = recyclerView;
    this.springView = springView;
    this.titleLayout = titleLayout;
    this.topBar = topBar;
    this.tvNoteNumber = tvNoteNumber;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast, typed so callers can use its methods
    // directly.
    return rootView;
  }

  @NonNull
  public static LayoutNotesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so attachment is decided only by attachToParent. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_notes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup's result is assigned to a typed local. If a view with the right id has an
    // incompatible class, for example a plain View under title_layout, the assignment throws
    // ClassCastException rather than reporting a missing id.
    missingId: {
      id = R.id.btn_write_note;
      TextView btnWriteNote = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteNote == null) {
        break missingId;
      }

      id = R.id.icon_loading;
      SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spring_view;
      FixedSpringView springView = ViewBindings.findChildViewById(rootView, id);
      if (springView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_note_number;
      TextView tvNoteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteNumber == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The root cast requires the tree's outermost view to be a ConstraintLayout.
      return new LayoutNotesDialogBinding((ConstraintLayout) rootView, btnWriteNote, iconLoading,
          recyclerView, springView, titleLayout, topBar, tvNoteNumber, tvSort);
    }
    // Example: if spring_view is the first absent id, the message ends in id/spring_view, even
    // when views checked after it are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
