/*
 * Gives typed, non-null access to the views of the activity_eidt_profile layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up six child
 * views by id and constructs the binding only if every one is found, otherwise it throws with the
 * missing resource name.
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

/**
 * Holds references only; all fields are final and filled once by the private constructor, which
 * bind calls after all lookups succeed.
 */
public final class ActivityEidtProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final LinearLayout illegalNameContainer;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivityEidtProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editContent, @NonNull LinearLayout illegalNameContainer,
      @NonNull ImageView imgCancel, @NonNull LinearLayout llTitle, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.illegalNameContainer = illegalNameContainer;
    this.imgCancel = imgCancel;
    this.llTitle = llTitle;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEidtProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEidtProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating so that bind receives the layout root rather than the
    // parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_eidt_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEidtProfileBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Example: if illegal_name_container is absent, edit_content has already been found, id is
    // left at R.id.illegal_name_container, and the last four ids are never searched.
    missingId: {
      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.illegal_name_container;
      LinearLayout illegalNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (illegalNameContainer == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      // The cast requires the bound root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here even though every child was found.
      return new ActivityEidtProfileBinding((ConstraintLayout) rootView, editContent,
          illegalNameContainer, imgCancel, llTitle, tvSave, tvTitle);
    }
    // Converts the id left by the break into its resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
