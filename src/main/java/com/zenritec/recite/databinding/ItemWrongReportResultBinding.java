/*
 * Wraps item_wrong_report_result, whose root view is itself a TextView, so no child lookup is done
 * and the one exposed field is that root.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class ItemWrongReportResultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  /**
   * rootView and tvLabel are the same object, so text set through tvLabel shows on the view from
   * getRoot().
   */
  private ItemWrongReportResultBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wrong_report_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongReportResultBinding bind(@NonNull View rootView) {
    // Rejects a null view explicitly even though the parameter is marked @NonNull, so the
    // exception carries the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a TextView.
    TextView tvLabel = (TextView) rootView;

    return new ItemWrongReportResultBinding((TextView) rootView, tvLabel);
  }
}
