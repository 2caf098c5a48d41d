/*
 * Binds layout_image_option_content_view, a LinearLayout whose children include four numbered sets
 * of views. Each set has an outer background View, a RelativeLayout content container, a cover
 * View and a ShapeableImageView, and there is also a bottom LinearLayout and a divider View.
 * inflate builds the tree and bind resolves all eighteen children, stopping at the first absent
 * one, then stores them with the root in final fields. The sets are separate fields, not arrays or
 * groups, so code handling set n must name the four fields ending in n itself.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

public final class LayoutImageOptionContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bgContentOut1 to bgContentOut4, cover1 to cover4 and viewDividerHeight are typed only as View,
   * so type-specific methods need a cast by the caller.
   */
  @NonNull
  public final View bgContentOut1;

  @NonNull
  public final View bgContentOut2;

  @NonNull
  public final View bgContentOut3;

  @NonNull
  public final View bgContentOut4;

  @NonNull
  public final RelativeLayout content1;

  @NonNull
  public final RelativeLayout content2;

  @NonNull
  public final RelativeLayout content3;

  @NonNull
  public final RelativeLayout content4;

  @NonNull
  public final View cover1;

  @NonNull
  public final View cover2;

  @NonNull
  public final View cover3;

  @NonNull
  public final View cover4;

  /**
   * Looked up by the ids img_1 to img_4, while the field names drop the underscore.
   */
  @NonNull
  public final ShapeableImageView img1;

  @NonNull
  public final ShapeableImageView img2;

  @NonNull
  public final ShapeableImageView img3;

  @NonNull
  public final ShapeableImageView img4;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final View viewDividerHeight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutImageOptionContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull View bgContentOut1, @NonNull View bgContentOut2, @NonNull View bgContentOut3,
      @NonNull View bgContentOut4, @NonNull RelativeLayout content1, @NonNull RelativeLayout content2,
      @NonNull RelativeLayout content3, @NonNull RelativeLayout content4, @NonNull View cover1,
      @NonNull View cover2, @NonNull View cover3, @NonNull View cover4,
      @NonNull ShapeableImageView img1, @NonNull ShapeableImageView img2,
      @NonNull ShapeableImageView img3, @NonNull ShapeableImageView img4,
      @NonNull LinearLayout llBottomContainer, @NonNull View viewDividerHeight) {
    this.rootView = rootView;
    this.bgContentOut1 = bgContentOut1;
    this.bgContentOut2 = bgContentOut2;
    this.bgContentOut3 = bgContentOut3;
    this.bgContentOut4 = bgContentOut4;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.cover4 = cover4;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.llBottomContainer = llBottomContainer;
    this.viewDividerHeight = viewDividerHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageOptionContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageOptionContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching is done just below, and with
    // attachToParent true a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_image_option_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageOptionContentViewBinding bind(@NonNull View rootView) {
    int id;
    // The eighteen lookups run in the order of the statements below, with id updated before each
    // one. If cover2 and img_4 are both absent, the break happens at cover2, the message names
    // cover2, and img_4 is never searched.
    missingId: {
      // These four ids are camel case, matching the field names, unlike the snake case ids used
      // further down.
      id = R.id.bgContentOut1;
      View bgContentOut1 = ViewBindings.findChildViewById(rootView, id);
      if (bgContentOut1 == null) {
        break missingId;
      }

      id = R.id.bgContentOut2;
      View bgContentOut2 = ViewBindings.findChildViewById(rootView, id);
      if (bgContentOut2 == null) {
        break missingId;
      }

      id = R.id.bgContentOut3;
      View bgContentOut3 = ViewBindings.findChildViewById(rootView, id);
      if (bgContentOut3 == null) {
        break missingId;
      }

      id = R.id.bgContentOut4;
      View bgContentOut4 = ViewBindings.findChildViewById(rootView, id);
      if (bgContentOut4 == null) {
        break missingId;
      }

      id = R.id.content1;
      RelativeLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      RelativeLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      RelativeLayout content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      RelativeLayout content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.cover1;
      View cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.cover2;
      View cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.cover3;
      View cover3 = ViewBindings.findChildViewById(rootView, id);
      if (cover3 == null) {
        break missingId;
      }

      id = R.id.cover4;
      View cover4 = ViewBindings.findChildViewById(rootView, id);
      if (cover4 == null) {
        break missingId;
      }

      // The image lookups come after all background, content and cover views, so a missing image
      // is only reported once those twelve views have been found.
      id = R.id.img_1;
      ShapeableImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ShapeableImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ShapeableImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ShapeableImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      // The two unnumbered views are checked last, so a failure here means all sixteen numbered
      // views were found.
      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.view_divider_height;
      View viewDividerHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerHeight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. The arguments must
      // stay in constructor order, since nine parameters are plain View, four are RelativeLayout
      // and four are ShapeableImageView, and a swap within a type would still compile.
      return new LayoutImageOptionContentViewBinding((LinearLayout) rootView, bgContentOut1,
          bgContentOut2, bgContentOut3, bgContentOut4, content1, content2, content3, content4,
          cover1, cover2, cover3, cover4, img1, img2, img3, img4, llBottomContainer,
          viewDividerHeight);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
