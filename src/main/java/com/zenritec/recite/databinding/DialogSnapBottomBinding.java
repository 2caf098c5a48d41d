/*
 * Wraps the dialog_snap_bottom layout, rooted at a ConstraintLayout, in a holder with three
 * TextView references: inflate creates the tree and delegates to bind, which finds btn_close,
 * tv_content and tv_main in that order and fails on the first one absent.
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

public final class DialogSnapBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMain;

  private DialogSnapBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView tvContent, @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvContent = tvContent;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnapBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters until
    // whoever adds getRoot() to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnapBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_snap_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnapBottomBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Reaching the end of this block means all three lookups succeeded; a break carries the id of
    // the absent view down to the exception.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this holder to that root type; a layout whose root
      // differs throws ClassCastException here.
      return new DialogSnapBottomBinding((ConstraintLayout) rootView, btnClose, tvContent, tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
