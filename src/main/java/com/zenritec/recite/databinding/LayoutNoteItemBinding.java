/*
 * Binds the layout_note_item tree, a LinearLayout row with three text views and a border line, to
 * final fields. Inflation goes through inflate into bind. Bind resolves the four children in a
 * fixed order and either builds the holder or throws for the first one that is absent. After that
 * the row's views are read straight from the fields.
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

public final class LayoutNoteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoteChn;

  @NonNull
  public final TextView tvNoteCount;

  @NonNull
  public final TextView tvNoteEng;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBorderLine;

  private LayoutNoteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoteChn,
      @NonNull TextView tvNoteCount, @NonNull TextView tvNoteEng, @NonNull View viewBorderLine) {
    this.rootView = rootView;
    this.tvNoteChn = tvNoteChn;
    this.tvNoteCount = tvNoteCount;
    this.tvNoteEng = tvNoteEng;
    this.viewBorderLine = viewBorderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means bind always sees the inflated root itself; with attachToParent true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_note_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides the error. If both tv_note_count and view_border_line are absent,
    // only tv_note_count is reported, because the first failed check breaks out before the rest
    // run.
    missingId: {
      id = R.id.tv_note_chn;
      TextView tvNoteChn = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteChn == null) {
        break missingId;
      }

      id = R.id.tv_note_count;
      TextView tvNoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCount == null) {
        break missingId;
      }

      id = R.id.tv_note_eng;
      TextView tvNoteEng = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteEng == null) {
        break missingId;
      }

      id = R.id.view_border_line;
      View viewBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a LinearLayout.
      return new LayoutNoteItemBinding((LinearLayout) rootView, tvNoteChn, tvNoteCount, tvNoteEng,
          viewBorderLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
