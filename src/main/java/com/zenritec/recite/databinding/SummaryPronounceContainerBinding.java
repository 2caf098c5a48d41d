/*
 * Wraps the summary_pronounce_container layout so callers get its two listen buttons, their icons
 * and their labels as typed fields instead of looking up each ID. Both inflate overloads build the
 * view tree and pass its root to bind, which is the only caller of the private constructor. bind
 * checks the six required children in a fixed order and either returns a fully filled instance or
 * throws, so holders of an instance can use every field without null checks.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class SummaryPronounceContainerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it with its ConstraintLayout type so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnListenMine;

  @NonNull
  public final LinearLayout btnListenOriginal;

  @NonNull
  public final ImageView imgListenMine;

  @NonNull
  public final ImageView imgListenOriginal;

  @NonNull
  public final TextView tvListenOriginal;

  @NonNull
  public final TextView tvMyRecording;

  private SummaryPronounceContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnListenMine, @NonNull LinearLayout btnListenOriginal,
      @NonNull ImageView imgListenMine, @NonNull ImageView imgListenOriginal,
      @NonNull TextView tvListenOriginal, @NonNull TextView tvMyRecording) {
    this.rootView = rootView;
    this.btnListenMine = btnListenMine;
    this.btnListenOriginal = btnListenOriginal;
    this.imgListenMine = imgListenMine;
    this.imgListenOriginal = imgListenOriginal;
    this.tvListenOriginal = tvListenOriginal;
    this.tvMyRecording = tvMyRecording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryPronounceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryPronounceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned View is the
    // layout root rather than the parent, and the root is what bind must receive; the parent only
    // supplies layout params. Attaching is done by hand below, and attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.summary_pronounce_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryPronounceContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run in declaration order, so if both btn_listen_mine and img_listen_original are
    // absent, the exception names btn_listen_mine, the first one reached.
    missingId: {
      id = R.id.btn_listen_mine;
      LinearLayout btnListenMine = ViewBindings.findChildViewById(rootView, id);
      if (btnListenMine == null) {
        break missingId;
      }

      id = R.id.btn_listen_original;
      LinearLayout btnListenOriginal = ViewBindings.findChildViewById(rootView, id);
      if (btnListenOriginal == null) {
        break missingId;
      }

      id = R.id.img_listen_mine;
      ImageView imgListenMine = ViewBindings.findChildViewById(rootView, id);
      if (imgListenMine == null) {
        break missingId;
      }

      id = R.id.img_listen_original;
      ImageView imgListenOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imgListenOriginal == null) {
        break missingId;
      }

      id = R.id.tv_listen_original;
      TextView tvListenOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvListenOriginal == null) {
        break missingId;
      }

      id = R.id.tv_my_recording;
      TextView tvMyRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRecording == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SummaryPronounceContainerBinding((ConstraintLayout) rootView, btnListenMine,
          btnListenOriginal, imgListenMine, imgListenOriginal, tvListenOriginal, tvMyRecording);
    }
    // Reached only through a break, so id holds the missing view's ID, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
