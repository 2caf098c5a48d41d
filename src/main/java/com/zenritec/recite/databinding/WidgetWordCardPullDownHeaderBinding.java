/*
 * Gives typed access to the three required children of the widget_word_card_pull_down_header
 * layout, which is inflated straight into a caller-supplied container that serves as the binding's
 * root. bind looks up arc_view, iv_word_card_header and tv_bottom in that order and throws a
 * NullPointerException naming the first absent one.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.widget.SimpleArcView;

import java.util.Objects;

public final class WidgetWordCardPullDownHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleArcView arcView;

  @NonNull
  public final ImageView ivWordCardHeader;

  @NonNull
  public final TextView tvBottom;

  private WidgetWordCardPullDownHeaderBinding(@NonNull View rootView,
      @NonNull SimpleArcView arcView, @NonNull ImageView ivWordCardHeader,
      @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.ivWordCardHeader = ivWordCardHeader;
    this.tvBottom = tvBottom;
  }

  /**
   * Returns the view bind received, which after inflate is parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails with the message "parent"; the views are attached to parent before bind
   * searches it.
   */
  @NonNull
  public static WidgetWordCardPullDownHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_word_card_pull_down_header, parent);
    return bind(parent);
  }

  /**
   * With iv_word_card_header and tv_bottom both absent, the message names iv_word_card_header,
   * since the search stops at the first null.
   */
  @NonNull
  public static WidgetWordCardPullDownHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.arc_view;
      SimpleArcView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.iv_word_card_header;
      ImageView ivWordCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivWordCardHeader == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      return new WidgetWordCardPullDownHeaderBinding(rootView, arcView, ivWordCardHeader, tvBottom);
    }
    // id holds the lookup that failed when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
