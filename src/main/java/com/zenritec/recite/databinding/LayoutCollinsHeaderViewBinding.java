/*
 * Binds R.layout.layout_collins_header_view by looking up nine required child views by id and
 * wrapping them, with the root, in an immutable holder. Callers either use inflate, which builds
 * the view tree and then calls bind, or call bind on a tree they already have. The holder only
 * keeps references and never changes the views. If any child id is absent, bind throws instead of
 * returning a partly filled holder.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutCollinsHeaderViewBinding implements ViewBinding {
  /**
   * Backs getRoot; bind casts the root to LinearLayout, so a root of another type fails with
   * ClassCastException once every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseLeftVip;

  @NonNull
  public final RelativeLayout collinsAdLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout frequencyLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvCollinsAdTitle;

  @NonNull
  public final TextView tvCountdownDes;

  @NonNull
  public final RelativeLayout vipCountdown;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * here.
   */
  private LayoutCollinsHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseLeftVip, @NonNull RelativeLayout collinsAdLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout frequencyLayout,
      @NonNull ImageView icon, @NonNull RatingBar ratingBar, @NonNull TextView tvCollinsAdTitle,
      @NonNull TextView tvCountdownDes, @NonNull RelativeLayout vipCountdown) {
    this.rootView = rootView;
    this.btnCloseLeftVip = btnCloseLeftVip;
    this.collinsAdLayout = collinsAdLayout;
    this.contentLayout = contentLayout;
    this.frequencyLayout = frequencyLayout;
    this.icon = icon;
    this.ratingBar = ratingBar;
    this.tvCollinsAdTitle = tvCollinsAdTitle;
    this.tvCountdownDes = tvCountdownDes;
    this.vipCountdown = vipCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollinsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollinsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the addView call below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_collins_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollinsHeaderViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was absent.
    int id;
    // Control leaves this labeled block early only through break, so the return inside runs only
    // when all nine views were found. The first missing view wins: if btn_close_left_vip,
    // collins_ad_layout and content_layout exist but frequency_layout does not, id is
    // R.id.frequency_layout at the break and later ids are never looked up.
    missingId: {
      id = R.id.btn_close_left_vip;
      ImageView btnCloseLeftVip = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLeftVip == null) {
        break missingId;
      }

      id = R.id.collins_ad_layout;
      RelativeLayout collinsAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (collinsAdLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frequency_layout;
      LinearLayout frequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_collins_ad_title;
      TextView tvCollinsAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollinsAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_countdown_des;
      TextView tvCountdownDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownDes == null) {
        break missingId;
      }

      id = R.id.vip_countdown;
      RelativeLayout vipCountdown = ViewBindings.findChildViewById(rootView, id);
      if (vipCountdown == null) {
        break missingId;
      }

      return new LayoutCollinsHeaderViewBinding((LinearLayout) rootView, btnCloseLeftVip,
          collinsAdLayout, contentLayout, frequencyLayout, icon, ratingBar, tvCollinsAdTitle,
          tvCountdownDes, vipCountdown);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
