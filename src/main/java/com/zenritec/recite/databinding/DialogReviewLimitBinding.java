/*
 * Collects the four child views of the dialog_review_limit layout into one object with non-null
 * public fields. The inflate overloads inflate the layout and pass its root to bind, and bind
 * looks up countWheel, dialog_button, dialog_title and rootView in that order. If any of them is
 * missing, bind throws with that id's name; otherwise it casts the root to RelativeLayout and
 * builds the instance.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogReviewLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final WheelView countWheel;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  /**
   * A DialogContainerView child with id rootView; the actual layout root is rootView_, returned by
   * getRoot.
   */
  @NonNull
  public final DialogContainerView rootView;

  private DialogReviewLimitBinding(@NonNull RelativeLayout rootView_,
      @NonNull WheelView countWheel, @NonNull DialogButtonView dialogButton,
      @NonNull DialogTitleView dialogTitle, @NonNull DialogContainerView rootView) {
    this.rootView_ = rootView_;
    this.countWheel = countWheel;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogReviewLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false so it returns the inflated root; when
    // attachToParent is true, parent must be non-null and the root is added to it by hand.
    View root = inflater.inflate(R.layout.dialog_review_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewLimitBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, the throw below reports the id that failed.
    int id;
    missingId: {
      id = R.id.countWheel;
      WheelView countWheel = ViewBindings.findChildViewById(rootView, id);
      if (countWheel == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      DialogButtonView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      DialogTitleView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Here rootView_ is a local holding the child with id rootView, while rootView is the
      // parameter holding the layout root; the constructor receives them in the opposite roles.
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrongly typed
      // root throws ClassCastException, not the missing-view exception.
      return new DialogReviewLimitBinding((RelativeLayout) rootView, countWheel, dialogButton,
          dialogTitle, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
