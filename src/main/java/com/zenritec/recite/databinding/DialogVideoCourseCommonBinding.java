/*
 * Gives typed access to the dialog_video_course_common layout: a ConstraintLayout root and four
 * required TextViews, two of them named as buttons. Both inflate overloads end in bind, which
 * looks up the four ids under the root. It builds the binding only when every one is found, so
 * each public field of a returned instance is non-null.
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

public final class DialogVideoCourseCommonBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind cast and getRoot returns; the four children are all found below
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMain;

  private DialogVideoCourseCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAction, @NonNull TextView btnBack, @NonNull TextView tvContent,
      @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.tvContent = tvContent;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCourseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCourseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the new root. A non-null parent only
    // supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.dialog_video_course_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCourseCommonBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_action;
      // btn_action and btn_back are looked up as TextView, so any view class extending TextView is
      // accepted under these ids.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      // The cast to ConstraintLayout throws ClassCastException when bind receives a root of
      // another class, even after all four lookups succeed.
      return new DialogVideoCourseCommonBinding((ConstraintLayout) rootView, btnAction, btnBack,
          tvContent, tvMain);
    }
    // Example: if tv_content is absent, the block is left with id equal to R.id.tv_content,
    // tv_main is never searched, and the message ends with tv_content's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
