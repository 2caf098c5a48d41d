/*
 * Binds the layout_example_tip layout to seven typed fields, one per required descendant view. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * in a fixed order and either builds the object or throws, naming the first id not found. No field
 * here aliases the root; it is reached only through getRoot.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.avatar.RoundImageView;

public final class LayoutExampleTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView bgExampleTip;

  @NonNull
  public final ConstraintLayout exampleEnLayout;

  @NonNull
  public final ImageView ivTipSound;

  @NonNull
  public final RelativeLayout rlExampleTip;

  @NonNull
  public final TextView tvTipCnExample;

  @NonNull
  public final TextView tvTipEnExample;

  @NonNull
  public final TextView tvTipTitle;

  private LayoutExampleTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView bgExampleTip, @NonNull ConstraintLayout exampleEnLayout,
      @NonNull ImageView ivTipSound, @NonNull RelativeLayout rlExampleTip,
      @NonNull TextView tvTipCnExample, @NonNull TextView tvTipEnExample,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.bgExampleTip = bgExampleTip;
    this.exampleEnLayout = exampleEnLayout;
    this.ivTipSound = ivTipSound;
    this.rlExampleTip = rlExampleTip;
    this.tvTipCnExample = tvTipCnExample;
    this.tvTipEnExample = tvTipEnExample;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExampleTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached; the caller is responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExampleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching means layout params come from the parent
    // while the addView below stays under the caller's flag; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_example_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExampleTipBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block with id still set to the id that failed; reaching the end
    // of the block returns a fully built binding.
    missingId: {
      id = R.id.bg_example_tip;
      RoundImageView bgExampleTip = ViewBindings.findChildViewById(rootView, id);
      if (bgExampleTip == null) {
        break missingId;
      }

      id = R.id.example_en_layout;
      ConstraintLayout exampleEnLayout = ViewBindings.findChildViewById(rootView, id);
      if (exampleEnLayout == null) {
        break missingId;
      }

      id = R.id.iv_tip_sound;
      ImageView ivTipSound = ViewBindings.findChildViewById(rootView, id);
      if (ivTipSound == null) {
        break missingId;
      }

      id = R.id.rl_example_tip;
      RelativeLayout rlExampleTip = ViewBindings.findChildViewById(rootView, id);
      if (rlExampleTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_cn_example;
      TextView tvTipCnExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCnExample == null) {
        break missingId;
      }

      id = R.id.tv_tip_en_example;
      TextView tvTipEnExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTipEnExample == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child lookup has passed.
      return new LayoutExampleTipBinding((ConstraintLayout) rootView, bgExampleTip, exampleEnLayout,
          ivTipSound, rlExampleTip, tvTipCnExample, tvTipEnExample, tvTipTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable; for example, a missing iv_tip_sound stops the chain at the third
    // lookup, and its name is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
