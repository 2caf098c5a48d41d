/*
 * Binds the dialog_show_update_plan_record_tip layout: inflate builds the view tree, bind finds
 * eight children by id, and the private constructor stores them with the FrameLayout root. Two
 * names are easy to confuse: getRoot returns the field root, the FrameLayout at the top, while the
 * field rootView is a DialogContainerView found by the id R.id.rootView below it. In bind the
 * parameter is also called rootView, so the local for that child is named rootView_ to keep them
 * apart. A missing child ends bind with an exception naming its id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogShowUpdatePlanRecordTipBinding implements ViewBinding {
  /**
   * The top FrameLayout of the layout, returned by getRoot; unlike the other bindings here, this
   * one keeps it in a field named root because rootView is taken by a child.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final BtnTextView btnV;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgRight;

  /**
   * A child view found by the id R.id.rootView, not the view getRoot returns; code that wants the
   * dialog's top view should call getRoot.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView title;

  /**
   * The first argument is the cast top view and the rootView argument is the child found in bind;
   * swapping them would compile only if the types matched, which FrameLayout and
   * DialogContainerView keep apart here.
   */
  private DialogShowUpdatePlanRecordTipBinding(@NonNull FrameLayout root, @NonNull BtnTextView btnV,
      @NonNull TextView content, @NonNull TextView content1, @NonNull TextView content2,
      @NonNull ImageView img1, @NonNull ImageView imgRight, @NonNull DialogContainerView rootView,
      @NonNull TextView title) {
    this.root = root;
    this.btnV = btnV;
    this.content = content;
    this.content1 = content1;
    this.content2 = content2;
    this.img1 = img1;
    this.imgRight = imgRight;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShowUpdatePlanRecordTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowUpdatePlanRecordTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root LayoutParams of the parent's type and
    // still returns the layout root.
    View root = inflater.inflate(R.layout.dialog_show_update_plan_record_tip, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowUpdatePlanRecordTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A failed lookup breaks out with id still set to it; if img_right is missing, for example,
    // the message names img_right and the rootView and title lookups never run.
    missingId: {
      id = R.id.btn_v;
      BtnTextView btnV = ViewBindings.findChildViewById(rootView, id);
      if (btnV == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView_ because the method parameter already uses rootView; the lookup searches
      // below the parameter, so a top view that itself carried this id would not be found.
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The parameter, not rootView_, is the view cast to FrameLayout and stored as root; the cast
      // runs only after all eight lookups succeed.
      return new DialogShowUpdatePlanRecordTipBinding((FrameLayout) rootView, btnV, content,
          content1, content2, img1, imgRight, rootView_, title);
    }
    // Reached only by a break; the package-qualified resource name makes the
    // NullPointerException's message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
