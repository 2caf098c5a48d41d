/*
 * Wraps the dialog_primary_book_finish layout, whose root is a ConstraintLayout holding one
 * required SupportLottieAnimationView. The inflate overloads inflate the layout and call bind, and
 * bind either returns a binding holding both views or throws naming the missing child.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public final class DialogPrimaryBookFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportLottieAnimationView slavBookFinish;

  private DialogPrimaryBookFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportLottieAnimationView slavBookFinish) {
    this.rootView = rootView;
    this.slavBookFinish = slavBookFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrimaryBookFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrimaryBookFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_primary_book_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrimaryBookFinishBinding bind(@NonNull View rootView) {
    int id;
    // slav_book_finish is the only required lookup. If it is absent, the block exits with id set
    // to it, and the exception below names that resource.
    missingId: {
      id = R.id.slav_book_finish;
      SupportLottieAnimationView slavBookFinish = ViewBindings.findChildViewById(rootView, id);
      if (slavBookFinish == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has a different type fails
      // here with ClassCastException.
      return new DialogPrimaryBookFinishBinding((ConstraintLayout) rootView, slavBookFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
