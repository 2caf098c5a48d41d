/*
 * Gives typed access to the dialog_read_function_tips layout: a DialogContainerView, a
 * LinearLayout tip container, a confirm BtnTextView, and title and content TextViews, all under a
 * FrameLayout root. Both inflate overloads inflate the layout and then call bind. bind looks up
 * each child by id and throws on the first absent one, so an instance only exists once all five
 * are found. The public rootView field is that child container, while getRoot returns the
 * FrameLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogReadFunctionTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final LinearLayout tipCon;

  @NonNull
  public final BtnTextView tvSure;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * The constructor is private, so bind is the only way to create a binding, and only after every
   * lookup has returned a view.
   */
  private DialogReadFunctionTipsBinding(@NonNull FrameLayout rootView_,
      @NonNull DialogContainerView rootView, @NonNull LinearLayout tipCon,
      @NonNull BtnTextView tvSure, @NonNull TextView tvTipContent, @NonNull TextView tvTipTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tipCon = tipCon;
    this.tvSure = tvSure;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogReadFunctionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadFunctionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the returned View is the layout root. It is added
    // to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_read_function_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadFunctionTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rootView, tip_con, tv_sure, tv_tip_content, tv_tip_title. If
    // tv_sure and tv_tip_title are both missing, the block exits at tv_sure, and only that id
    // appears in the exception.
    missingId: {
      id = R.id.rootView;
      DialogContainerView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tip_con;
      LinearLayout tipCon = ViewBindings.findChildViewById(rootView, id);
      if (tipCon == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      BtnTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A different root type fails with ClassCastException here.
      return new DialogReadFunctionTipsBinding((FrameLayout) rootView, rootView2, tipCon, tvSure,
          tvTipContent, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
