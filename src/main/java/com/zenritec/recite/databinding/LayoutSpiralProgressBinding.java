/*
 * Wraps the layout_spiral_progress tree, a ConstraintLayout root holding an icon ImageView, a
 * title TextView and a nested ConstraintLayout container. inflate builds the view tree and passes
 * it to bind. bind looks up all three children in order and either returns a holder with each one
 * set or throws, naming the first one it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutSpiralProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * This is a second ConstraintLayout found under the root and is a different object from
   * rootView. getRoot returns the outer layout, not this one.
   */
  @NonNull
  public final ConstraintLayout imgTitleContainer;

  @NonNull
  public final TextView tvTitle;

  private LayoutSpiralProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout imgTitleContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgTitleContainer = imgTitleContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpiralProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpiralProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, but attaching stays off
    // here. The explicit addView below is the only place the view joins a parent.
    View root = inflater.inflate(R.layout.layout_spiral_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpiralProgressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The order img_icon, img_title_container, tv_title decides which id the exception names
      // when more than one is missing. The earliest in that order wins.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_title_container;
      ConstraintLayout imgTitleContainer = ViewBindings.findChildViewById(rootView, R.id.img_title_container);
      if (imgTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so bind requires a ConstraintLayout root. The three
      // children were each confirmed non-null above.
      return new LayoutSpiralProgressBinding((ConstraintLayout) rootView, imgIcon,
          imgTitleContainer, tvTitle);
    }
    // The numeric id becomes a readable resource name, for example
    // com.zenritec.recite:id/tv_title, which is then appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
