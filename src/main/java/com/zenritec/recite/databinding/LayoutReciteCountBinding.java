/*
 * Binds layout_recite_count, giving typed access to two pickerview WheelViews, four TextViews and
 * a plain divider View under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * resolves the seven children one after another and aborts at the first missing id with an
 * exception naming it. Only a complete set of lookups reaches the private constructor, so every
 * public field of a returned instance is non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;

public final class LayoutReciteCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView countWheel;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView tvCompleteDay;

  @NonNull
  public final TextView tvFilteredMaster;

  @NonNull
  public final View vLine;

  /**
   * Private, so the only way to get an instance is through bind, which supplies all seven views.
   */
  private LayoutReciteCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView countWheel, @NonNull TextView dayText, @NonNull WheelView dayWheel,
      @NonNull TextView numText, @NonNull TextView tvCompleteDay,
      @NonNull TextView tvFilteredMaster, @NonNull View vLine) {
    this.rootView = rootView;
    this.countWheel = countWheel;
    this.dayText = dayText;
    this.dayWheel = dayWheel;
    this.numText = numText;
    this.tvCompleteDay = tvCompleteDay;
    this.tvFilteredMaster = tvFilteredMaster;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReciteCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReciteCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params for the root. Attaching is deferred to
    // addView so that both attach modes share one bind call.
    View root = inflater.inflate(R.layout.layout_recite_count, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReciteCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the exception code after this block. The return inside runs only
    // when every lookup succeeded.
    missingId: {
      id = R.id.count_wheel;
      // findChildViewById is generic, so if the view with this id is not a WheelView, this
      // assignment throws ClassCastException instead of yielding null.
      WheelView countWheel = ViewBindings.findChildViewById(rootView, id);
      if (countWheel == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.day_wheel;
      WheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.num_text;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_complete_day;
      TextView tvCompleteDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDay == null) {
        break missingId;
      }

      id = R.id.tv_filtered_master;
      TextView tvFilteredMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvFilteredMaster == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Declared as plain View, so a view of any class with this id satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a ConstraintLayout.
      return new LayoutReciteCountBinding((ConstraintLayout) rootView, countWheel, dayText,
          dayWheel, numText, tvCompleteDay, tvFilteredMaster, vLine);
    }
    // Only a break reaches here, and id names the first lookup that failed. For example, if
    // count_wheel and day_text are found but day_wheel is not, id is R.id.day_wheel and the
    // message ends in package:id/day_wheel. num_text and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
