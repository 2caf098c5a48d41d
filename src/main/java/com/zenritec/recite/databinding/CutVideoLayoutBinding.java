/*
 * Wraps cut_video_layout: a VideoCutLayout root with a loading view, a play area, three text views
 * and a nested ruler layout. Inflate builds the tree and passes it to bind, which checks six
 * required children in a fixed order and throws, naming the first absent id. The ruler child is
 * not stored as a raw view. It is wrapped in its own ViewCutRulerLayoutBinding, so its inner views
 * are reached through viewCutRuler.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.view.VideoCutLayout;
import com.zenritec.recite.ui.video.view.VideoPlayLayout;
import com.zenritec.recite.widget.LoadView;

public final class CutVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final VideoCutLayout rootView;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final VideoPlayLayout playLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHasChoose;

  @NonNull
  public final TextView tvSure;

  /**
   * Built by passing the view found under R.id.view_cut_ruler to ViewCutRulerLayoutBinding.bind.
   */
  @NonNull
  public final ViewCutRulerLayoutBinding viewCutRuler;

  private CutVideoLayoutBinding(@NonNull VideoCutLayout rootView, @NonNull LoadView loadView,
      @NonNull VideoPlayLayout playLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvHasChoose, @NonNull TextView tvSure,
      @NonNull ViewCutRulerLayoutBinding viewCutRuler) {
    this.rootView = rootView;
    this.loadView = loadView;
    this.playLayout = playLayout;
    this.tvCancel = tvCancel;
    this.tvHasChoose = tvHasChoose;
    this.tvSure = tvSure;
    this.viewCutRuler = viewCutRuler;
  }

  @Override
  @NonNull
  public VideoCutLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.cut_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutVideoLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.load_view;
      LoadView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.play_layout;
      VideoPlayLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_has_choose;
      TextView tvHasChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvHasChoose == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_cut_ruler;
      // Looked up as a plain View because only the nested binding's bind receives it; a null
      // result still exits through missingId like the other children.
      View viewCutRuler = ViewBindings.findChildViewById(rootView, id);
      if (viewCutRuler == null) {
        break missingId;
      }
      // Runs after all five other children were found, so any exception from the nested bind can
      // arise only once the outer layout is otherwise complete.
      ViewCutRulerLayoutBinding binding_viewCutRuler = ViewCutRulerLayoutBinding.bind(viewCutRuler);

      return new CutVideoLayoutBinding((VideoCutLayout) rootView, loadView, playLayout, tvCancel,
          tvHasChoose, tvSure, binding_viewCutRuler);
    }
    // Example: with every other view present and tv_sure absent, id holds R.id.tv_sure and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
