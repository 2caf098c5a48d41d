package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * Binds the pdf_export_module layout, a ConstraintLayout root with two ImageViews located by ID.
 * inflate builds the tree and passes it to bind. bind looks the views up in order and either
 * returns a holder with both or throws naming the first one it could not find.
 */
public final class PdfExportModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ImageView ivRedTip;

  private PdfExportModuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPdf,
      @NonNull ImageView ivRedTip) {
    this.rootView = rootView;
    this.ivPdf = ivPdf;
    this.ivRedTip = ivRedTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfExportModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfExportModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root parent-based layout params while
    // still returning the root. Any attaching is done below.
    View root = inflater.inflate(R.layout.pdf_export_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfExportModuleBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. If iv_pdf is found and iv_red_tip is not, the loop breaks with
    // id equal to R.id.iv_red_tip, and that name goes into the message.
    int id;
    missingId: {
      id = R.id.iv_pdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.iv_red_tip;
      ImageView ivRedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRedTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new PdfExportModuleBinding((ConstraintLayout) rootView, ivPdf, ivRedTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
