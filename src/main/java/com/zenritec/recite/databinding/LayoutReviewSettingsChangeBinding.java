/*
 * Binds the layout_review_settings_change layout: a LinearLayout root holding three CheckBoxes, a
 * content TextView and three inner LinearLayouts. inflate builds the view and hands it to bind,
 * which resolves the seven children by id one after another. A complete set becomes the returned
 * holder, and a gap ends in NullPointerException.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutReviewSettingsChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final CheckBox check3;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  private LayoutReviewSettingsChangeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox check1, @NonNull CheckBox check2, @NonNull CheckBox check3,
      @NonNull TextView content, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.content = content;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewSettingsChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewSettingsChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the new root, which bind casts;
    // the addView call afterwards covers attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_review_settings_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewSettingsChangeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each check sets id before its lookup, so on a break the value is exactly the id of the view
    // that came back null, and later ids are never looked up.
    missingId: {
      id = R.id.check_1;
      CheckBox check1 = (CheckBox) rootView.findViewById(id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check_2;
      CheckBox check2 = (CheckBox) rootView.findViewById(id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check_3;
      CheckBox check3 = (CheckBox) rootView.findViewById(id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = (LinearLayout) rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = (LinearLayout) rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = (LinearLayout) rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new LayoutReviewSettingsChangeBinding((LinearLayout) rootView, check1, check2, check3,
          content, layout1, layout2, layout3);
    }
    // Reached only through a break; the resource name of that id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
