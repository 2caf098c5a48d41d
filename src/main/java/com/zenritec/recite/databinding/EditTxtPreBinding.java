/*
 * Wraps the edit_txt_pre screen layout: a LinearLayout root with a title bar (image and title
 * text), a RecyclerView, export and submit buttons and two text labels. Inflation always goes
 * through the three-argument inflate, which inflates detached, optionally attaches to parent and
 * hands the root to bind. bind performs nine child lookups in a fixed order and stops at the first
 * absent one, so only that view is reported even when several are missing. On success all ten
 * references stay fixed for the binding's life.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public final class EditTxtPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnExport;

  @NonNull
  public final BtnTextView btnSubmit;

  @NonNull
  public final LinearLayout editTxtContentWrapper;

  @NonNull
  public final LinearLayout editTxtHolder;

  @NonNull
  public final RecyclerView rvEdit;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final TextView topTitleText;

  @NonNull
  public final TextView tvAddtxt;

  @NonNull
  public final TextView tvEdit;

  private EditTxtPreBinding(@NonNull LinearLayout rootView, @NonNull CardView btnExport,
      @NonNull BtnTextView btnSubmit, @NonNull LinearLayout editTxtContentWrapper,
      @NonNull LinearLayout editTxtHolder, @NonNull RecyclerView rvEdit,
      @NonNull ConstraintLayout titleBar, @NonNull ImageView topLeftImage,
      @NonNull TextView topTitleText, @NonNull TextView tvAddtxt, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.btnSubmit = btnSubmit;
    this.editTxtContentWrapper = editTxtContentWrapper;
    this.editTxtHolder = editTxtHolder;
    this.rvEdit = rvEdit;
    this.titleBar = titleBar;
    this.topLeftImage = topLeftImage;
    this.topTitleText = topTitleText;
    this.tvAddtxt = tvAddtxt;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTxtPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTxtPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View equal to the layout root, which bind needs. A given
    // parent only provides layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.edit_txt_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTxtPreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_export, btn_submit, edit_txt_content_wrapper, rv_edit,
    // title_bar, top_left_image, top_title_text, tv_addtxt, tv_edit. If btn_submit and tv_edit
    // were both absent, the break after btn_submit fires and only btn_submit is named in the
    // exception.
    missingId: {
      id = R.id.btn_export;
      CardView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      BtnTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_txt_content_wrapper;
      LinearLayout editTxtContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (editTxtContentWrapper == null) {
        break missingId;
      }

      // The holder is the root itself, not a found child, so it needs no null check and is the
      // same object getRoot() returns. The cast throws ClassCastException for a root that is not a
      // LinearLayout, before the remaining lookups run.
      LinearLayout editTxtHolder = (LinearLayout) rootView;

      id = R.id.rv_edit;
      RecyclerView rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_left_image;
      ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.top_title_text;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      id = R.id.tv_addtxt;
      TextView tvAddtxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddtxt == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Ten references in constructor order, where editTxtHolder and the first argument are the
      // same view.
      return new EditTxtPreBinding((LinearLayout) rootView, btnExport, btnSubmit,
          editTxtContentWrapper, editTxtHolder, rvEdit, titleBar, topLeftImage, topTitleText,
          tvAddtxt, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
