/*
 * Binds the fragment_edit_text layout to a submit BtnTextView, a title bar ConstraintLayout with
 * its left ImageView and title TextView, and the root ConstraintLayout. Both inflate overloads
 * create the tree and delegate to bind. bind checks the four required children in order and
 * throws, naming the first one it cannot find.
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
import com.zenritec.recite.widget.BtnTextView;

public final class FragmentEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BtnTextView btnSubmit;

  /**
   * Public alias of the layout root; holds the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final TextView topTitleText;

  private FragmentEditTextBinding(@NonNull ConstraintLayout root, @NonNull BtnTextView btnSubmit,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout titleBar,
      @NonNull ImageView topLeftImage, @NonNull TextView topTitleText) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.topLeftImage = topLeftImage;
    this.topTitleText = topTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent, which bind expects. If
    // attachToParent is true, parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.fragment_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // The lookup's type comes from the assignment, so a child with this id that is not a
      // BtnTextView throws ClassCastException instead of being reported as missing.
      BtnTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Cast before the remaining lookups; a root of another type fails here with
      // ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      // The same root is passed as both root and rootView; the order must follow the constructor's
      // parameters.
      return new FragmentEditTextBinding((ConstraintLayout) rootView, btnSubmit, rootView_,
          titleBar, topLeftImage, topTitleText);
    }
    // For example, a missing top_title_text leaves id at R.id.top_title_text, and the message ends
    // in "<package>:id/top_title_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
