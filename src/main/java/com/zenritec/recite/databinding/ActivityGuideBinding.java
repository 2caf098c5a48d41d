/*
 * Holds typed references to the guide screen's RelativeLayout root and its four required child
 * views. Both inflate overloads build the activity_guide layout and pass the root to bind. bind
 * finds each child by ID, fails fast on the first one that is absent, and only then builds the
 * holder, so every public field is set once and is non-null afterwards.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.guide.widget.GuideVideoView;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSilence;

  @NonNull
  public final ImageView imgSkip;

  @NonNull
  public final GuideVideoView jzvd;

  @NonNull
  public final RelativeLayout rlTitleBar;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSilence,
      @NonNull ImageView imgSkip, @NonNull GuideVideoView jzvd,
      @NonNull RelativeLayout rlTitleBar) {
    this.rootView = rootView;
    this.imgSilence = imgSilence;
    this.imgSkip = imgSkip;
    this.jzvd = jzvd;
    this.rlTitleBar = rlTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: the parent only supplies layout params, and attaching is
    // done below so that bind always gets the inflated root itself. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_silence;
      ImageView imgSilence = ViewBindings.findChildViewById(rootView, id);
      if (imgSilence == null) {
        break missingId;
      }

      id = R.id.img_skip;
      ImageView imgSkip = ViewBindings.findChildViewById(rootView, id);
      if (imgSkip == null) {
        break missingId;
      }

      id = R.id.jzvd;
      GuideVideoView jzvd = ViewBindings.findChildViewById(rootView, id);
      if (jzvd == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four children are found; a root of any
      // other type fails here with a ClassCastException.
      return new ActivityGuideBinding((RelativeLayout) rootView, imgSilence, imgSkip, jzvd,
          rlTitleBar);
    }
    // id still holds the ID whose lookup returned null; if img_silence is found but img_skip is
    // not, the message names img_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
