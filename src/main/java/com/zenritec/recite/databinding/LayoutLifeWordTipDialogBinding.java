/*
 * Binds the life word tip dialog layout to typed fields for its button view, its container view, a
 * SmartTabLayout tab strip and a view pager. Both inflate overloads end in bind. bind resolves
 * each child by id and throws NullPointerException naming the first one it does not find. The
 * RelativeLayout root is kept privately and handed out only through getRoot.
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

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.viewpager.MyViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class LayoutLifeWordTipDialogBinding implements ViewBinding {
  /**
   * The actual root of the inflated layout. It is a different object from the public rootView
   * field below.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final DialogButtonView dialogButton;

  /**
   * A child found under R.id.rootView inside the root, not the RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final SmartTabLayout tab;

  @NonNull
  public final MyViewPager viewpager;

  private LayoutLifeWordTipDialogBinding(@NonNull RelativeLayout rootLayout,
      @NonNull DialogButtonView dialogButton, @NonNull DialogContainerView rootView,
      @NonNull SmartTabLayout tab, @NonNull MyViewPager viewpager) {
    this.rootLayout = rootLayout;
    this.dialogButton = dialogButton;
    this.rootView = rootView;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutLifeWordTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the caller must place the returned root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLifeWordTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the call returns the layout root that bind
    // needs; attaching happens separately afterwards.
    View root = inflater.inflate(R.layout.layout_life_word_tip_dialog, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLifeWordTipDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so if any view is missing, the break leaves id holding that
    // view's id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_button;
      DialogButtonView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local cannot be named rootView because the parameter already uses that name.
      DialogContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.tab;
      SmartTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutLifeWordTipDialogBinding((RelativeLayout) rootView, dialogButton,
          containerView, tab, viewpager);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
