/*
 * Binds the phonetic layout, whose root is a FrameLayout holding a custom PhoneticView, an inner
 * FrameLayout with a drawee image view, and an advice text view. inflate always inflates without
 * attaching, then adds the root to parent only when asked, and returns the result of bind. bind
 * finds the four children in order and throws on the first that is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.PhoneticView;

public final class LayoutPhoneticLayoutBinding implements ViewBinding {
  /**
   * The root and realPhoneticLayout are both FrameLayouts. This field is the outer one returned by
   * getRoot, not the inner container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhoneticView phoneticview;

  /**
   * This is a child found below the root, not the root itself, even though it has the same type.
   */
  @NonNull
  public final FrameLayout realPhoneticLayout;

  @NonNull
  public final SimpleDraweeView realPhoneticPic;

  @NonNull
  public final TextView tvPhoneticAdvice;

  private LayoutPhoneticLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PhoneticView phoneticview, @NonNull FrameLayout realPhoneticLayout,
      @NonNull SimpleDraweeView realPhoneticPic, @NonNull TextView tvPhoneticAdvice) {
    this.rootView = rootView;
    this.phoneticview = phoneticview;
    this.realPhoneticLayout = realPhoneticLayout;
    this.realPhoneticPic = realPhoneticPic;
    this.tvPhoneticAdvice = tvPhoneticAdvice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching to parent, so root is this layout's own
    // FrameLayout, ready for bind.
    View root = inflater.inflate(R.layout.layout_phonetic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneticLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is phoneticview, real_phonetic_layout, real_phonetic_pic, then
    // tv_phonetic_advice, and id tracks the current one. If only the picture is missing, the first
    // two succeed and id stops at real_phonetic_pic.
    missingId: {
      id = R.id.phoneticview;
      PhoneticView phoneticview = ViewBindings.findChildViewById(rootView, id);
      if (phoneticview == null) {
        break missingId;
      }

      id = R.id.real_phonetic_layout;
      FrameLayout realPhoneticLayout = ViewBindings.findChildViewById(rootView, id);
      if (realPhoneticLayout == null) {
        break missingId;
      }

      id = R.id.real_phonetic_pic;
      SimpleDraweeView realPhoneticPic = ViewBindings.findChildViewById(rootView, id);
      if (realPhoneticPic == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_advice;
      TextView tvPhoneticAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticAdvice == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's FrameLayout root. Any other view type makes
      // it throw ClassCastException.
      return new LayoutPhoneticLayoutBinding((FrameLayout) rootView, phoneticview,
          realPhoneticLayout, realPhoneticPic, tvPhoneticAdvice);
    }
    // This runs only after a break, and turns the id left in id into its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
