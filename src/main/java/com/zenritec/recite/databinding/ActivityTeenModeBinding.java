/*
 * Binds the teen mode layout to typed fields: a FragmentContainerView, an ImageView, a TitleBar,
 * three TextViews and a BtnTextView. inflate creates the tree from R.layout.activity_teen_mode and
 * passes the root to bind. bind looks up all seven children by id in declaration order and throws
 * a NullPointerException naming the first one it cannot find. getRoot returns the root
 * ConstraintLayout, which is not exposed through any public field.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityTeenModeBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding only locates this container; the shown code never adds fragments to it.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ImageView imgUmbrella;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final BtnTextView txtToggle;

  private ActivityTeenModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull ImageView imgUmbrella,
      @NonNull TitleBar topbar, @NonNull TextView txtDesc, @NonNull TextView txtTip,
      @NonNull TextView txtTitle, @NonNull BtnTextView txtToggle) {
    this.rootView = rootView;
    this.container = container;
    this.imgUmbrella = imgUmbrella;
    this.topbar = topbar;
    this.txtDesc = txtDesc;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
    this.txtToggle = txtToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. The root is attached solely by addView below,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_teen_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is recorded before its null test, so a break reports the right view. For example, if
    // txt_tip is absent, the lookups for container through txt_desc succeed, id becomes
    // R.id.txt_tip, and txt_title and txt_toggle are never searched.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_umbrella;
      ImageView imgUmbrella = ViewBindings.findChildViewById(rootView, id);
      if (imgUmbrella == null) {
        break missingId;
      }

      id = R.id.topbar;
      TitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_toggle;
      BtnTextView txtToggle = ViewBindings.findChildViewById(rootView, id);
      if (txtToggle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, which keeps every @NonNull field
      // non-null. A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ActivityTeenModeBinding((ConstraintLayout) rootView, container, imgUmbrella,
          topbar, txtDesc, txtTip, txtTitle, txtToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
