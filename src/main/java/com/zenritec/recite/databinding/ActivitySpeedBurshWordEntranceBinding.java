/*
 * Binds the activity_speed_bursh_word_entrance layout to a header image, a FrameLayout container
 * and a title bar. Inflate creates the tree with a ConstraintLayout root and delegates to bind.
 * Bind finds each child by id in that order, stops at the first one it cannot find, and otherwise
 * returns a binding whose fields are all non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportImageView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivitySpeedBurshWordEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportImageView bgHeader;

  @NonNull
  public final FrameLayout containerBrushWord;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind reaches this constructor, once every lookup has produced a view.
   */
  private ActivitySpeedBurshWordEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportImageView bgHeader, @NonNull FrameLayout containerBrushWord,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.containerBrushWord = containerBrushWord;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedBurshWordEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedBurshWordEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false for attachToRoot sizes the root for that parent without
    // adding it. Adding it then depends only on attachToParent, so parent must not be null when
    // that flag is true.
    View root = inflater.inflate(R.layout.activity_speed_bursh_word_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedBurshWordEntranceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message when it is missing.
    int id;
    // Breaking out of this block skips the constructor call and goes straight to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.bg_header;
      SupportImageView bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.container_brush_word;
      FrameLayout containerBrushWord = ViewBindings.findChildViewById(rootView, id);
      if (containerBrushWord == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySpeedBurshWordEntranceBinding((ConstraintLayout) rootView, bgHeader,
          containerBrushWord, titleBar);
    }
    // Only a failed lookup leads here. The id is turned into its resource name so the message
    // shows which of the three views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
