/*
 * Wraps the reading helper's bottom bar, rooted in a LinearLayout, and exposes the previous and
 * next page images, four action icons, a pager container, and the current and total page texts.
 * inflate builds layout_read_helper_bottom and passes its root to bind. bind resolves nine views
 * by id in a fixed order: if all are found, the constructor stores them; otherwise it throws a
 * NullPointerException naming the first absent id. The fields are final, so a binding keeps
 * pointing at the views it was built with, and a newly inflated tree needs a new binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutReadHelperBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNextPage;

  @NonNull
  public final ImageView imgPrePage;

  @NonNull
  public final ImageView ivAnnotation;

  @NonNull
  public final ImageView ivLightWord;

  @NonNull
  public final ImageView ivReadAfter;

  @NonNull
  public final ImageView ivShowSwitch;

  @NonNull
  public final LinearLayout llPagerContainer;

  @NonNull
  public final TextView tvCurrentPage;

  @NonNull
  public final TextView tvTotalPage;

  private LayoutReadHelperBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNextPage, @NonNull ImageView imgPrePage,
      @NonNull ImageView ivAnnotation, @NonNull ImageView ivLightWord,
      @NonNull ImageView ivReadAfter, @NonNull ImageView ivShowSwitch,
      @NonNull LinearLayout llPagerContainer, @NonNull TextView tvCurrentPage,
      @NonNull TextView tvTotalPage) {
    this.rootView = rootView;
    this.imgNextPage = imgNextPage;
    this.imgPrePage = imgPrePage;
    this.ivAnnotation = ivAnnotation;
    this.ivLightWord = ivLightWord;
    this.ivReadAfter = ivReadAfter;
    this.ivShowSwitch = ivShowSwitch;
    this.llPagerContainer = llPagerContainer;
    this.tvCurrentPage = tvCurrentPage;
    this.tvTotalPage = tvTotalPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadHelperBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadHelperBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and returns the layout's own root, which
    // bind then casts to LinearLayout. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_read_helper_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadHelperBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each failed lookup leaves id set to the view just searched, and later ids are skipped. For
    // example, if tv_current_page is missing, the first seven views are found, id is
    // R.id.tv_current_page at the break, tv_total_page is never looked up, and the error names
    // tv_current_page.
    missingId: {
      id = R.id.img_next_page;
      ImageView imgNextPage = ViewBindings.findChildViewById(rootView, id);
      if (imgNextPage == null) {
        break missingId;
      }

      id = R.id.img_pre_page;
      ImageView imgPrePage = ViewBindings.findChildViewById(rootView, id);
      if (imgPrePage == null) {
        break missingId;
      }

      id = R.id.iv_annotation;
      ImageView ivAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnotation == null) {
        break missingId;
      }

      id = R.id.iv_light_word;
      ImageView ivLightWord = ViewBindings.findChildViewById(rootView, id);
      if (ivLightWord == null) {
        break missingId;
      }

      id = R.id.iv_read_after;
      ImageView ivReadAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivReadAfter == null) {
        break missingId;
      }

      id = R.id.iv_show_switch;
      ImageView ivShowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivShowSwitch == null) {
        break missingId;
      }

      id = R.id.ll_pager_container;
      // llPagerContainer is found by id like the other views, so it is a view below the root and
      // not the root LinearLayout itself.
      LinearLayout llPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPagerContainer == null) {
        break missingId;
      }

      id = R.id.tv_current_page;
      TextView tvCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.tv_total_page;
      TextView tvTotalPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPage == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException even
      // though all nine children were found.
      return new LayoutReadHelperBottomBinding((LinearLayout) rootView, imgNextPage, imgPrePage,
          ivAnnotation, ivLightWord, ivReadAfter, ivShowSwitch, llPagerContainer, tvCurrentPage,
          tvTotalPage);
    }
    // getResourceName returns the full name of the id, made of package, type and entry, so the
    // message reads like "Missing required view with ID: <package>:id/tv_current_page".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
