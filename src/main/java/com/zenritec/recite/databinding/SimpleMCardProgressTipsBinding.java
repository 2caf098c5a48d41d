/*
 * Binds the simple_m_card_progress_tips layout to typed, final references. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each required child by
 * ID and either hands all of them to the private constructor or throws. A returned binding
 * therefore holds one fully resolved tree and no null fields.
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

public final class SimpleMCardProgressTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final TextView learnTip;

  /**
   * tipsRoot is the root view itself, cast to ConstraintLayout, so tipsRoot and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout tipsRoot;

  private SimpleMCardProgressTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivTipClose, @NonNull TextView learnTip,
      @NonNull ConstraintLayout tipsRoot) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivTipClose = ivTipClose;
    this.learnTip = learnTip;
    this.tipsRoot = tipsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleMCardProgressTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleMCardProgressTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it, while false keeps the view
    // detached so that attaching is decided below. parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.simple_m_card_progress_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleMCardProgressTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before searching. If a lookup fails, the break leaves id
    // naming the first missing view in this order, and the code after the block reports it.
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip_close;
      ImageView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.learn_tip;
      TextView learnTip = ViewBindings.findChildViewById(rootView, id);
      if (learnTip == null) {
        break missingId;
      }

      // The casts throw ClassCastException if the root is not a ConstraintLayout; they run only
      // after all three children were found.
      ConstraintLayout tipsRoot = (ConstraintLayout) rootView;

      return new SimpleMCardProgressTipsBinding((ConstraintLayout) rootView, ivLeftIcon,
          ivTipClose, learnTip, tipsRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
