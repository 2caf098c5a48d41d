/*
 * Holds typed references to the thirteen required children of the fragment_take_photo layout,
 * whose root is a ConstraintLayout. The children are a CameraX PreviewView, four plain-View grid
 * lines with a Group and a Guideline, five ImageViews, a FrameLayout and a TextView. inflate
 * builds the tree from the layout and passes it to bind, and bind can also take a tree inflated
 * elsewhere. bind looks the children up one at a time and either returns a fully populated binding
 * or throws, naming the first id it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class FragmentTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four grid fields are typed as plain View, so any widget type in the layout passes the
   * lookup, and callers get no subclass methods without a cast.
   */
  @NonNull
  public final View gridHorizontal1;

  @NonNull
  public final View gridHorizontal2;

  @NonNull
  public final View gridVertical1;

  @NonNull
  public final View gridVertical2;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references. Which views
   * it references is set in the layout, not here.
   */
  @NonNull
  public final Group groupGridLines;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivSnap;

  @NonNull
  public final ImageView ivToggleFlash;

  /**
   * The androidx.camera.view PreviewView is the surface a CameraX preview is drawn on. A camera
   * use case must be connected to it elsewhere for anything to appear.
   */
  @NonNull
  public final PreviewView previewCamera;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView tvSnapHint;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gridHorizontal1, @NonNull View gridHorizontal2, @NonNull View gridVertical1,
      @NonNull View gridVertical2, @NonNull Group groupGridLines, @NonNull Guideline guideLine,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivSnap, @NonNull ImageView ivToggleFlash,
      @NonNull PreviewView previewCamera, @NonNull ImageView titleBack,
      @NonNull FrameLayout titleContainer, @NonNull TextView tvSnapHint) {
    this.rootView = rootView;
    this.gridHorizontal1 = gridHorizontal1;
    this.gridHorizontal2 = gridHorizontal2;
    this.gridVertical1 = gridVertical1;
    this.gridVertical2 = gridVertical2;
    this.groupGridLines = groupGridLines;
    this.guideLine = guideLine;
    this.ivAlbum = ivAlbum;
    this.ivSnap = ivSnap;
    this.ivToggleFlash = ivToggleFlash;
    this.previewCamera = previewCamera;
    this.titleBack = titleBack;
    this.titleContainer = titleContainer;
    this.tvSnapHint = tvSnapHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point. Attaching happens below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakePhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and only the earliest missing view is reported. For example,
      // with both gridVertical2 and iv_snap absent, the break happens at gridVertical2 and iv_snap
      // is never checked.
      id = R.id.gridHorizontal1;
      View gridHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (gridHorizontal1 == null) {
        break missingId;
      }

      id = R.id.gridHorizontal2;
      View gridHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (gridHorizontal2 == null) {
        break missingId;
      }

      id = R.id.gridVertical1;
      View gridVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (gridVertical1 == null) {
        break missingId;
      }

      id = R.id.gridVertical2;
      View gridVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (gridVertical2 == null) {
        break missingId;
      }

      id = R.id.groupGridLines;
      Group groupGridLines = ViewBindings.findChildViewById(rootView, id);
      if (groupGridLines == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_snap;
      ImageView ivSnap = ViewBindings.findChildViewById(rootView, id);
      if (ivSnap == null) {
        break missingId;
      }

      id = R.id.iv_toggle_flash;
      ImageView ivToggleFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleFlash == null) {
        break missingId;
      }

      id = R.id.preview_camera;
      PreviewView previewCamera = ViewBindings.findChildViewById(rootView, id);
      if (previewCamera == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_snap_hint;
      TextView tvSnapHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new FragmentTakePhotoBinding((ConstraintLayout) rootView, gridHorizontal1,
          gridHorizontal2, gridVertical1, gridVertical2, groupGridLines, guideLine, ivAlbum, ivSnap,
          ivToggleFlash, previewCamera, titleBack, titleContainer, tvSnapHint);
    }
    // getResourceName returns the full package:type/entry form, so in the example above the
    // message ends in id/gridVertical2 rather than showing the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
