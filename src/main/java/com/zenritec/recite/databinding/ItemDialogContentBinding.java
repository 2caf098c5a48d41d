/*
 * Binds the item_dialog_content layout, a ConstraintLayout with a content text view and a divider
 * view, and exposes both as final fields. bind is the single point where the children are found;
 * inflate only creates the tree and optionally adds it to a parent first.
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

public final class ItemDialogContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so the layout may use any view type for divider without breaking the
   * lookup below.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvContent;

  private ItemDialogContentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens only through the addView below,
    // before bind runs.
    View root = inflater.inflate(R.layout.item_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemDialogContentBinding((ConstraintLayout) rootView, divider, tvContent);
    }
    // id holds R.id.divider or R.id.tv_content, whichever lookup failed first, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
