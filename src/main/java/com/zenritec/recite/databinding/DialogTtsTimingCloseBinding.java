/*
 * Binds the views of the dialog_tts_timing_close layout to typed fields, so callers can reach them
 * without their own lookups. A caller can inflate the layout through either inflate method, both
 * of which end in bind, or pass an already inflated root straight to bind. bind resolves all 33
 * child views by ID in a fixed order and builds the object only if every one is present; otherwise
 * it throws, naming the first absent ID. The root itself must be a RelativeLayout, because bind
 * casts it. Every field is final and set once in the private constructor, so the fields never
 * change after construction.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogTtsTimingCloseBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is what getRoot returns and is held
   * privately so callers reach it only through that method.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Each public field below holds the descendant found under the matching R.id in bind; none can
   * be null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout containerCheckedTiming;

  @NonNull
  public final ConstraintLayout containerUserDefinedTiming;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  /**
   * divider0 to divider5 are found under R.id.divider_0 to R.id.divider_5, so each field's digit
   * matches its ID's suffix; the same holds for iv1 to iv6 and tv1 to tv6.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  /**
   * Not the root of the layout: this is the descendant with ID R.id.rootView, a
   * DialogContainerView, whereas the root is rootLayout and comes from getRoot.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView tagMin;

  /**
   * timing10Container to timing60Container come from IDs timing_10_container to
   * timing_60_container, so the number in each name is copied from its ID.
   */
  @NonNull
  public final ConstraintLayout timing10Container;

  @NonNull
  public final ConstraintLayout timing20Container;

  @NonNull
  public final ConstraintLayout timing30Container;

  @NonNull
  public final ConstraintLayout timing60Container;

  @NonNull
  public final ConstraintLayout timingCloseContainer;

  @NonNull
  public final ConstraintLayout timingContent;

  @NonNull
  public final ConstraintLayout timingUserDefinedContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvAddTitle;

  /**
   * Looked up last in bind, so it is checked only after all 32 other views have been found.
   */
  @NonNull
  public final WheelView wheelMin;

  /**
   * Private, so instances come only from bind; the arguments arrive in the same order bind looks
   * them up and are stored without further checks.
   */
  private DialogTtsTimingCloseBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout containerCheckedTiming,
      @NonNull ConstraintLayout containerUserDefinedTiming,
      @NonNull DialogButtonView dialogButton, @NonNull DialogTitleView dialogTitle,
      @NonNull View divider0, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
      @NonNull DialogContainerView rootView, @NonNull TextView tagMin,
      @NonNull ConstraintLayout timing10Container, @NonNull ConstraintLayout timing20Container,
      @NonNull ConstraintLayout timing30Container, @NonNull ConstraintLayout timing60Container,
      @NonNull ConstraintLayout timingCloseContainer, @NonNull ConstraintLayout timingContent,
      @NonNull ConstraintLayout timingUserDefinedContainer, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tvAddTitle, @NonNull WheelView wheelMin) {
    this.rootLayout = rootLayout;
    this.containerCheckedTiming = containerCheckedTiming;
    this.containerUserDefinedTiming = containerUserDefinedTiming;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.rootView = rootView;
    this.tagMin = tagMin;
    this.timing10Container = timing10Container;
    this.timing20Container = timing20Container;
    this.timing30Container = timing30Container;
    this.timing60Container = timing60Container;
    this.timingCloseContainer = timingCloseContainer;
    this.timingContent = timingContent;
    this.timingUserDefinedContainer = timingUserDefinedContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvAddTitle = tvAddTitle;
    this.wheelMin = wheelMin;
  }

  /**
   * Returns the whole inflated tree, which is the view to hand to a dialog or parent container; it
   * is the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static DialogTtsTimingCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtsTimingCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // while parent, if given, still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_tts_timing_close, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: only its descendants are searched, and the view
   * itself is cast to RelativeLayout, which throws ClassCastException if it is another type.
   */
  @NonNull
  public static DialogTtsTimingCloseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // break missingId leaves this block early and skips the return, so control falls to the lines
    // after the block with id still holding the ID that failed; each lookup result is also
    // assigned to its declared type, so a view of another class raises ClassCastException at that
    // assignment.
    missingId: {
      id = R.id.container_checked_timing;
      ConstraintLayout containerCheckedTiming = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckedTiming == null) {
        break missingId;
      }

      id = R.id.container_user_defined_timing;
      ConstraintLayout containerUserDefinedTiming = ViewBindings.findChildViewById(rootView, id);
      if (containerUserDefinedTiming == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      DialogButtonView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      DialogTitleView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.divider_0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView_ because the parameter rootView is already taken; this is the descendant
      // with that ID, not the method's argument.
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tag_min;
      TextView tagMin = ViewBindings.findChildViewById(rootView, id);
      if (tagMin == null) {
        break missingId;
      }

      id = R.id.timing_10_container;
      ConstraintLayout timing10Container = ViewBindings.findChildViewById(rootView, id);
      if (timing10Container == null) {
        break missingId;
      }

      id = R.id.timing_20_container;
      ConstraintLayout timing20Container = ViewBindings.findChildViewById(rootView, id);
      if (timing20Container == null) {
        break missingId;
      }

      id = R.id.timing_30_container;
      ConstraintLayout timing30Container = ViewBindings.findChildViewById(rootView, id);
      if (timing30Container == null) {
        break missingId;
      }

      id = R.id.timing_60_container;
      ConstraintLayout timing60Container = ViewBindings.findChildViewById(rootView, id);
      if (timing60Container == null) {
        break missingId;
      }

      id = R.id.timing_close_container;
      ConstraintLayout timingCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (timingCloseContainer == null) {
        break missingId;
      }

      id = R.id.timing_content;
      ConstraintLayout timingContent = ViewBindings.findChildViewById(rootView, id);
      if (timingContent == null) {
        break missingId;
      }

      id = R.id.timing_user_defined_container;
      ConstraintLayout timingUserDefinedContainer = ViewBindings.findChildViewById(rootView, id);
      if (timingUserDefinedContainer == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.wheel_min;
      WheelView wheelMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelMin == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null; the argument order must match the
      // constructor's parameter list exactly.
      return new DialogTtsTimingCloseBinding((RelativeLayout) rootView, containerCheckedTiming,
          containerUserDefinedTiming, dialogButton, dialogTitle, divider0, divider1, divider2,
          divider3, divider4, divider5, iv1, iv2, iv3, iv4, iv5, iv6, rootView_, tagMin,
          timing10Container, timing20Container, timing30Container, timing60Container,
          timingCloseContainer, timingContent, timingUserDefinedContainer, tv1, tv2, tv3, tv4, tv5,
          tv6, tvAddTitle, wheelMin);
    }
    // Example: if every view up to divider_2 is found but R.id.divider_3 is absent, id holds
    // R.id.divider_3 here, getResourceName gives its full name in package:type/entry form, and
    // later IDs such as iv_1 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to catch a layout mismatch must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
