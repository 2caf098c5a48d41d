/*
 * Holds typed references to the views of the item_adapter_word_dif_set layout. inflate builds the
 * tree and passes it to bind, which checks the four required children in order and fails on the
 * first one missing. The LinearLayout root is kept both as the private root behind getRoot and as
 * the public vgItem.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

public final class ItemAdapterWordDifSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlEn;

  @NonNull
  public final ShSwitchView switchEn;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final LinearLayout vgItem;

  /**
   * Private, so instances come only from bind after all child lookups have succeeded.
   */
  private ItemAdapterWordDifSetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlEn, @NonNull ShSwitchView switchEn, @NonNull TextView tvDes,
      @NonNull TextView tvLevel, @NonNull LinearLayout vgItem) {
    this.rootView = rootView;
    this.rlEn = rlEn;
    this.switchEn = switchEn;
    this.tvDes = tvDes;
    this.tvLevel = tvLevel;
    this.vgItem = vgItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterWordDifSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterWordDifSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the root is attached only by the addView call below.
    // For that reason attachToParent must be false whenever parent is null.
    View root = inflater.inflate(R.layout.item_adapter_word_dif_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterWordDifSetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed. For
    // example, a layout without switch_en stops here and reports switch_en, even if tv_des and
    // tv_level exist.
    missingId: {
      id = R.id.rl_en;
      RelativeLayout rlEn = ViewBindings.findChildViewById(rootView, id);
      if (rlEn == null) {
        break missingId;
      }

      id = R.id.switch_en;
      ShSwitchView switchEn = ViewBindings.findChildViewById(rootView, id);
      if (switchEn == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root is reused as vgItem; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout vgItem = (LinearLayout) rootView;

      return new ItemAdapterWordDifSetBinding((LinearLayout) rootView, rlEn, switchEn, tvDes,
          tvLevel, vgItem);
    }
    // Only reached through a break; the resource name makes the missing view readable in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
