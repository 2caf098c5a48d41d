/*
 * Gives typed access to the root of the layout_item_ugc_tab layout and to a single text view
 * beneath it. inflate loads the layout and calls bind, and bind either returns an instance holding
 * both views or throws if tv_ugc_type is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemUgcTabBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUgcType;

  private LayoutItemUgcTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUgcType) {
    this.rootView = rootView;
    this.tvUgcType = tvUgcType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemUgcTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemUgcTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws NullPointerException at addView,
    // because attaching is done here rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_item_ugc_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemUgcTabBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break means tv_ugc_type is missing. A view under that id that is
    // not a TextView fails with ClassCastException instead.
    missingId: {
      id = R.id.tv_ugc_type;
      TextView tvUgcType = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcType == null) {
        break missingId;
      }

      return new LayoutItemUgcTabBinding((LinearLayout) rootView, tvUgcType);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
