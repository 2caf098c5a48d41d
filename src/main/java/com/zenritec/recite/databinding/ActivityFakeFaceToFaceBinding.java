/*
 * Wraps the activity_fake_face_to_face layout and holds a typed reference to each of its nine ID'd
 * children, three of them as bindings of included layouts. Callers use either inflate overload,
 * which inflates the layout and passes the root to bind, or call bind directly on a view tree that
 * already exists. bind resolves every ID in a fixed order and either returns a fully populated
 * instance or throws, so no field of a returned object is ever null. The root must be a
 * ConstraintLayout, because bind casts it and any other root type raises ClassCastException.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;

public final class ActivityFakeFaceToFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PWPlayerView facePlayer;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView imgPadBg;

  /**
   * Holds a binding for the included bottom layout rather than the raw view, so its children are
   * reached through layoutBottom's own fields.
   */
  @NonNull
  public final LayoutFaceToFaceBottomBinding layoutBottom;

  @NonNull
  public final LayoutFaceToFaceDialBinding layoutDial;

  @NonNull
  public final LayoutFaceToFaceDialogBinding layoutHintDialog;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final ImageView titleBack;

  /**
   * Typed as plain View, so a view of any class under v_guide_view satisfies the lookup.
   */
  @NonNull
  public final View vGuideView;

  private ActivityFakeFaceToFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull PWPlayerView facePlayer, @NonNull Guideline guideTop, @NonNull ImageView imgPadBg,
      @NonNull LayoutFaceToFaceBottomBinding layoutBottom,
      @NonNull LayoutFaceToFaceDialBinding layoutDial,
      @NonNull LayoutFaceToFaceDialogBinding layoutHintDialog,
      @NonNull FrameLayout resultContainer, @NonNull ImageView titleBack, @NonNull View vGuideView) {
    this.rootView = rootView;
    this.facePlayer = facePlayer;
    this.guideTop = guideTop;
    this.imgPadBg = imgPadBg;
    this.layoutBottom = layoutBottom;
    this.layoutDial = layoutDial;
    this.layoutHintDialog = layoutHintDialog;
    this.resultContainer = resultContainer;
    this.titleBack = titleBack;
    this.vGuideView = vGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeFaceToFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeFaceToFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done explicitly below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_fake_face_to_face, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeFaceToFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a view is missing, break leaves id
    // holding exactly that ID for the error message after the block.
    missingId: {
      id = R.id.face_player;
      PWPlayerView facePlayer = ViewBindings.findChildViewById(rootView, id);
      if (facePlayer == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.img_pad_bg;
      ImageView imgPadBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPadBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining IDs are checked, so a failure inside the
      // included layout is thrown first, even if later IDs here are also missing.
      LayoutFaceToFaceBottomBinding binding_layoutBottom = LayoutFaceToFaceBottomBinding.bind(layoutBottom);

      id = R.id.layout_dial;
      View layoutDial = ViewBindings.findChildViewById(rootView, id);
      if (layoutDial == null) {
        break missingId;
      }
      LayoutFaceToFaceDialBinding binding_layoutDial = LayoutFaceToFaceDialBinding.bind(layoutDial);

      id = R.id.layout_hint_dialog;
      View layoutHintDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutHintDialog == null) {
        break missingId;
      }
      LayoutFaceToFaceDialogBinding binding_layoutHintDialog = LayoutFaceToFaceDialogBinding.bind(layoutHintDialog);

      id = R.id.result_container;
      FrameLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.v_guide_view;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      // Reached only when all nine lookups and all three nested binds have succeeded.
      return new ActivityFakeFaceToFaceBinding((ConstraintLayout) rootView, facePlayer, guideTop,
          imgPadBg, binding_layoutBottom, binding_layoutDial, binding_layoutHintDialog,
          resultContainer, titleBack, vGuideView);
    }
    // Example: if title_back is absent, the seven lookups before it succeed and id is
    // R.id.title_back. getResourceName then yields its full package:id/title_back name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
