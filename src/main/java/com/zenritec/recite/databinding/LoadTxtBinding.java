/*
 * Binds a file-loading panel: a reload button, a file-type icon inside a frame, a guideline, a
 * progress bar and two info text views under a ConstraintLayout root. inflate creates the panel
 * and passes it to bind. bind looks up seven children in a fixed order and aliases the root as
 * loadTxtFromFileHolder. Construction happens only when every lookup succeeds; otherwise it throws
 * naming the first missing id. The root is reachable both through getRoot and through that public
 * field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public final class LoadTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BtnTextView is this app's own widget type; the lookup below casts to it, so any other view
   * with this id throws ClassCastException.
   */
  @NonNull
  public final BtnTextView btnReload;

  @NonNull
  public final FrameLayout fileTypeContainer;

  @NonNull
  public final ImageView imgFileType;

  /**
   * A Guideline carries an id like any child view, so it is found and required the same way even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline loadFileGuide;

  /**
   * Same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout loadTxtFromFileHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoadProgressInfo;

  @NonNull
  public final TextView tvUploadInfo;

  private LoadTxtBinding(@NonNull ConstraintLayout rootView, @NonNull BtnTextView btnReload,
      @NonNull FrameLayout fileTypeContainer, @NonNull ImageView imgFileType,
      @NonNull Guideline loadFileGuide, @NonNull ConstraintLayout loadTxtFromFileHolder,
      @NonNull ProgressBar progressBar, @NonNull TextView tvLoadProgressInfo,
      @NonNull TextView tvUploadInfo) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.fileTypeContainer = fileTypeContainer;
    this.imgFileType = imgFileType;
    this.loadFileGuide = loadFileGuide;
    this.loadTxtFromFileHolder = loadTxtFromFileHolder;
    this.progressBar = progressBar;
    this.tvLoadProgressInfo = tvLoadProgressInfo;
    this.tvUploadInfo = tvUploadInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; the panel is added to it further down, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.load_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadTxtBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: with btn_reload and progress_bar both absent, the message
    // names btn_reload because the search stops there.
    missingId: {
      id = R.id.btn_reload;
      BtnTextView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.file_type_container;
      FrameLayout fileTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeContainer == null) {
        break missingId;
      }

      id = R.id.img_file_type;
      ImageView imgFileType = ViewBindings.findChildViewById(rootView, id);
      if (imgFileType == null) {
        break missingId;
      }

      id = R.id.load_file_guide;
      Guideline loadFileGuide = ViewBindings.findChildViewById(rootView, id);
      if (loadFileGuide == null) {
        break missingId;
      }

      // Taking the root needs no lookup and cannot fail, so its place among the checks never
      // changes which id is reported.
      ConstraintLayout loadTxtFromFileHolder = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_load_progress_info;
      TextView tvLoadProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadProgressInfo == null) {
        break missingId;
      }

      id = R.id.tv_upload_info;
      TextView tvUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadInfo == null) {
        break missingId;
      }

      // Nine references are passed, and the root appears twice: once as rootView and once as
      // loadTxtFromFileHolder.
      return new LoadTxtBinding((ConstraintLayout) rootView, btnReload, fileTypeContainer, imgFileType,
          loadFileGuide, loadTxtFromFileHolder, progressBar, tvLoadProgressInfo, tvUploadInfo);
    }
    // id holds the last id searched, which is the lookup that returned null, because every
    // successful lookup falls through to the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
