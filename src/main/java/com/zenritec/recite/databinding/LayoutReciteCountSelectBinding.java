/*
 * Binds layout_recite_count_select, exposing a CheckBox, a pickerview WheelView and four TextViews
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves the six
 * children in order and throws as soon as one is missing, so a returned holder has every field
 * set. Its ids use camelCase names, unlike the snake_case ids bound by LayoutReciteCountBinding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;

public final class LayoutReciteCountSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final WheelView countWheel;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView dayTextInfo;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView numText;

  /**
   * Private, so instances are built only by bind after all six views have been found.
   */
  private LayoutReciteCountSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull WheelView countWheel, @NonNull TextView dayText,
      @NonNull TextView dayTextInfo, @NonNull TextView filterText, @NonNull TextView numText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.countWheel = countWheel;
    this.dayText = dayText;
    this.dayTextInfo = dayTextInfo;
    this.filterText = filterText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReciteCountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReciteCountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to create layout params for the root. Attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.layout_recite_count_select, parent, false);
    // A null parent here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReciteCountSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks to the exception code after this block. Only a full pass returns
    // a binding.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // R.id.countWheel is a different id from the R.id.count_wheel used by
      // LayoutReciteCountBinding, so a view carrying one of these ids does not satisfy a lookup
      // for the other.
      id = R.id.countWheel;
      WheelView countWheel = ViewBindings.findChildViewById(rootView, id);
      if (countWheel == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.dayTextInfo;
      TextView dayTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (dayTextInfo == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.numText;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutReciteCountSelectBinding((ConstraintLayout) rootView, checkbox, countWheel,
          dayText, dayTextInfo, filterText, numText);
    }
    // id is left at the failing lookup. If checkbox is absent, the very first lookup breaks with
    // id equal to R.id.checkbox, the message ends in package:id/checkbox, and none of the other
    // five ids are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
