/*
 * Wraps the inflated layout_simple_card_item_picture_video tree so callers reach its views through
 * typed fields instead of repeated lookups. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the inner LinearLayout and reuses the root HorizontalScrollView as
 * vpPictureVideo, so getRoot and vpPictureVideo return the same view object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutSimpleCardItemPictureVideoBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout llPictureVideo;

  @NonNull
  public final HorizontalScrollView vpPictureVideo;

  private LayoutSimpleCardItemPictureVideoBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout llPictureVideo, @NonNull HorizontalScrollView vpPictureVideo) {
    this.rootView = rootView;
    this.llPictureVideo = llPictureVideo;
    this.vpPictureVideo = vpPictureVideo;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardItemPictureVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardItemPictureVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params, then attaches by hand
    // below; with attachToParent true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.layout_simple_card_item_picture_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardItemPictureVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before the null test, so breaking out of this block leaves id
    // holding the view that was not found.
    missingId: {
      id = R.id.ll_picture_video;
      LinearLayout llPictureVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPictureVideo == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast instead of searched for; a root of any
      // other type makes this cast throw ClassCastException.
      HorizontalScrollView vpPictureVideo = (HorizontalScrollView) rootView;

      return new LayoutSimpleCardItemPictureVideoBinding((HorizontalScrollView) rootView,
          llPictureVideo, vpPictureVideo);
    }
    // Converts the numeric id into its resource name, such as
    // com.zenritec.recite:id/ll_picture_video, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
