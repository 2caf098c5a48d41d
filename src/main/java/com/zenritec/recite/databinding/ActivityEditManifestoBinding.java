/*
 * Wraps the seven child views of the activity_edit_manifesto layout, whose root is a
 * ConstraintLayout, in final typed fields. Both inflate overloads inflate the layout and pass the
 * result to bind. bind finds each view by id and either constructs the binding or throws an
 * exception naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ActivityEditManifestoBinding implements ViewBinding {
  /**
   * The root given to bind, exposed only through getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after each of the seven lookups has returned a non-null view.
   */
  private ActivityEditManifestoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editContent, @NonNull ImageView imgCancel, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTitle, @NonNull TextView tvCount, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.imgCancel = imgCancel;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditManifestoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditManifestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true with a null parent throws NullPointerException at addView below; otherwise the
    // root is appended to the parent after inflation.
    View root = inflater.inflate(R.layout.activity_edit_manifesto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditManifestoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; for example, with edit_content and img_cancel found but
    // ll_content absent, id is left at R.id.ll_content and that name is reported.
    missingId: {
      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityEditManifestoBinding((ConstraintLayout) rootView, editContent, imgCancel,
          llContent, llTitle, tvCount, tvSave, tvTitle);
    }
    // Reached only through a break, so id holds the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
