/*
 * Gives typed access to the views of the word_store_detail_title_bar layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up the four child views by
 * id and hands them to the private constructor, or throws NullPointerException if one is missing.
 * The root ConstraintLayout is stored twice, as rootView and as container.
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

import com.zenritec.recite.R;

public final class DalviRixDetailTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking this view up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView editWordImage;

  @NonNull
  public final ImageView menuLeftImage;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final TextView titleCenter;

  private DalviRixDetailTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView editWordImage,
      @NonNull ImageView menuLeftImage, @NonNull ImageView topLeftImage,
      @NonNull TextView titleCenter) {
    this.rootView = rootView;
    this.container = container;
    this.editWordImage = editWordImage;
    this.menuLeftImage = menuLeftImage;
    this.topLeftImage = topLeftImage;
    this.titleCenter = titleCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalviRixDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalviRixDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's root and the parent
    // only supplies its layout params. Attaching, if asked for, happens next, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.word_store_detail_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalviRixDetailTitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_edit_word;
      ImageView editWordImage = rootView.findViewById(id);
      if (editWordImage == null) {
        break missingId;
      }

      id = R.id.img_word_store_menu_left;
      ImageView menuLeftImage = rootView.findViewById(id);
      if (menuLeftImage == null) {
        break missingId;
      }

      id = R.id.top_left_image;
      ImageView topLeftImage = rootView.findViewById(id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView titleCenter = rootView.findViewById(id);
      if (titleCenter == null) {
        break missingId;
      }

      return new DalviRixDetailTitleBarBinding((ConstraintLayout) rootView, container,
          editWordImage, menuLeftImage, topLeftImage, titleCenter);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if
    // img_edit_word is found but img_word_store_menu_left is not, the message names
    // img_word_store_menu_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
