/*
 * Binds the fragment_edit_text_2 layout: a submit BtnTextView, a title bar with its left image and
 * title text, the root ConstraintLayout, and a nested EditTxtBinding for the included edit area.
 * bind walks the required ids in a fixed order, wraps the include with EditTxtBinding.bind, and
 * throws with the resource name of the first id that resolves to null. The inflate overloads only
 * create the view tree and hand its root to bind.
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

public final class FragmentEditText2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BtnTextView btnSubmit;

  /**
   * A nested binding rather than a view: the included layout's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final EditTxtBinding lltEdit;

  /**
   * Same object as the private root and getRoot(); both come from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final TextView topTitleText;

  private FragmentEditText2Binding(@NonNull ConstraintLayout root,
      @NonNull BtnTextView btnSubmit, @NonNull EditTxtBinding lltEdit,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout titleBar,
      @NonNull ImageView topLeftImage, @NonNull TextView topTitleText) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.lltEdit = lltEdit;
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
  public static FragmentEditText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attachment is
    // done by hand with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditText2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      BtnTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llt_edit;
      // Fetched as a plain View because only the include's root carries the llt_edit id. The null
      // check covers that root, and the child views are resolved by EditTxtBinding.bind.
      View llt_edit = ViewBindings.findChildViewById(rootView, id);
      if (llt_edit == null) {
        break missingId;
      }
      EditTxtBinding lltEdit = EditTxtBinding.bind(llt_edit);

      // The cast happens mid-sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException before title_bar is even looked up.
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

      // rootView is passed twice, once as root and once as the public rootView alias; the argument
      // order must match the constructor's parameter order.
      return new FragmentEditText2Binding((ConstraintLayout) rootView, btnSubmit, lltEdit,
          rootView_, titleBar, topLeftImage, topTitleText);
    }
    // Turns the failing id into its package:id/entry name for the message, e.g.
    // "<package>:id/llt_edit" if the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
