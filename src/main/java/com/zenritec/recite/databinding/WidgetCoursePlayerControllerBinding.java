/*
 * Binds the course player controller layout, whose views are inflated straight into a
 * caller-supplied parent. That parent then serves as the binding's root. inflate adds the layout's
 * children to the parent and then calls bind on the parent. bind finds sixteen required views
 * beneath it and builds the binding only if all exist; otherwise it throws an exception that names
 * the first missing ID. Because of this flow, the caller must always provide the parent, and there
 * is no detached inflate variant.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.zenritec.recite.widget.video.PWPointSeekBar;

import java.util.Objects;

public final class WidgetCoursePlayerControllerBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, because the root is whatever container the caller passed
   * in, not a view declared by this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The lookup only requires a view with this ID, so any View subclass in the layout satisfies it.
   */
  @NonNull
  public final View bottomMask;

  @NonNull
  public final ImageView btnAdvance15;

  @NonNull
  public final ImageView btnBack15;

  @NonNull
  public final ImageView btnPlay;

  /**
   * A ConstraintLayout Group sets visibility for the views it references as a set, so showing or
   * hiding the controls can go through this field instead of through each view.
   */
  @NonNull
  public final Group controlViews;

  @NonNull
  public final Group firstControlViews;

  @NonNull
  public final SupportLottieAnimationView iconLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayerSpeed;

  @NonNull
  public final ImageView ivSwitchFullscreen;

  @NonNull
  public final View playerMask;

  @NonNull
  public final PWPointSeekBar seekBar;

  @NonNull
  public final View topMask;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only by bind once all sixteen lookups are non-null, so every public field
   * is non-null and fixed after construction.
   */
  private WidgetCoursePlayerControllerBinding(@NonNull View rootView, @NonNull View bottomMask,
      @NonNull ImageView btnAdvance15, @NonNull ImageView btnBack15, @NonNull ImageView btnPlay,
      @NonNull Group controlViews, @NonNull Group firstControlViews,
      @NonNull SupportLottieAnimationView iconLoading, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlayerSpeed, @NonNull ImageView ivSwitchFullscreen,
      @NonNull View playerMask, @NonNull PWPointSeekBar seekBar, @NonNull View topMask,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvCurrentTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.btnAdvance15 = btnAdvance15;
    this.btnBack15 = btnBack15;
    this.btnPlay = btnPlay;
    this.controlViews = controlViews;
    this.firstControlViews = firstControlViews;
    this.iconLoading = iconLoading;
    this.ivBack = ivBack;
    this.ivPlayerSpeed = ivPlayerSpeed;
    this.ivSwitchFullscreen = ivSwitchFullscreen;
    this.playerMask = playerMask;
    this.seekBar = seekBar;
    this.topMask = topMask;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the parent given to inflate, or the view given to bind, so its size and layout
   * parameters belong to that container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only this overload, because the layout's views are added directly into parent and
   * cannot exist without it.
   */
  @NonNull
  public static WidgetCoursePlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation work
    // is done.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated views to
    // parent immediately.
    inflater.inflate(R.layout.widget_course_player_controller, parent);
    // Lookups search everything under parent. If parent already holds views with these IDs, for
    // instance after a second inflate into it, a lookup may return an earlier copy.
    return bind(parent);
  }

  @NonNull
  public static WidgetCoursePlayerControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw, so a binding exists only when all sixteen
    // views were found. The earliest missing one in this order is the one reported.
    missingId: {
      id = R.id.bottom_mask;
      View bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.btn_advance_15;
      ImageView btnAdvance15 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvance15 == null) {
        break missingId;
      }

      id = R.id.btn_back_15;
      ImageView btnBack15 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack15 == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.control_views;
      Group controlViews = ViewBindings.findChildViewById(rootView, id);
      if (controlViews == null) {
        break missingId;
      }

      id = R.id.first_control_views;
      Group firstControlViews = ViewBindings.findChildViewById(rootView, id);
      if (firstControlViews == null) {
        break missingId;
      }

      id = R.id.icon_loading;
      SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_player_speed;
      ImageView ivPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSpeed == null) {
        break missingId;
      }

      id = R.id.iv_switch_fullscreen;
      ImageView ivSwitchFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchFullscreen == null) {
        break missingId;
      }

      id = R.id.player_mask;
      View playerMask = ViewBindings.findChildViewById(rootView, id);
      if (playerMask == null) {
        break missingId;
      }

      // Example: if seek_bar is absent, id still equals R.id.seek_bar at the break, and the
      // exception names seek_bar even when later views are also missing.
      id = R.id.seek_bar;
      PWPointSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.top_mask;
      View topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetCoursePlayerControllerBinding(rootView, bottomMask, btnAdvance15, btnBack15,
          btnPlay, controlViews, firstControlViews, iconLoading, ivBack, ivPlayerSpeed,
          ivSwitchFullscreen, playerMask, seekBar, topMask, tvCompleteTime, tvCurrentTime, tvTitle);
    }
    // Turns the numeric ID into its package:type/entry resource name through the root's resources,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with that name, so any mismatch
    // between layout and binding shows up at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
