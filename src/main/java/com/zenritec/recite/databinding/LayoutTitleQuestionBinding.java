/*
 * Wraps the layout_title_question layout, whose root is a ConstraintLayout, exposing its icon,
 * image container, progress view and title text as typed fields. inflate builds the tree and
 * passes it to bind, which resolves four child ids in order and throws, naming the first that is
 * absent. titleRoot is not looked up: it is the root itself, so it and getRoot return the same
 * object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.NormalQuestionProgressView;

public final class LayoutTitleQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout imgTitleContainer;

  @NonNull
  public final NormalQuestionProgressView progressNormal;

  /**
   * Same object as rootView, taken from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout titleRoot;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout imgTitleContainer,
      @NonNull NormalQuestionProgressView progressNormal, @NonNull ConstraintLayout titleRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgTitleContainer = imgTitleContainer;
    this.progressNormal = progressNormal;
    this.titleRoot = titleRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the failed lookup's id, which the throw below turns into a
    // resource name.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_title_container;
      ConstraintLayout imgTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleContainer == null) {
        break missingId;
      }

      id = R.id.progress_normal;
      NormalQuestionProgressView progressNormal = ViewBindings.findChildViewById(rootView, id);
      if (progressNormal == null) {
        break missingId;
      }

      // Assigned from the root directly, because findChildViewById searches only below rootView
      // and would not match the root itself; this step cannot fail, so it needs no id assignment
      // or null check.
      ConstraintLayout titleRoot = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both casts require a ConstraintLayout root; otherwise ClassCastException is thrown.
      return new LayoutTitleQuestionBinding((ConstraintLayout) rootView, imgIcon, imgTitleContainer,
          progressNormal, titleRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
