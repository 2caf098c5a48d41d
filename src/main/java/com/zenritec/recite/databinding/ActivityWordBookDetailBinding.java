/*
 * Gives typed, null-checked access to the ten named views of the activity_word_book_detail layout,
 * from the top bar with its back icon and centered title down to the tab strip, view pager and
 * bottom bar. Either inflate path creates the tree and hands it to bind, and bind can also wrap a
 * tree inflated elsewhere. bind checks each id in turn and throws on the first one that is absent.
 * After construction, the root and all the children sit in final fields that the owner reads
 * directly.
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
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.viewpager.StaticViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityWordBookDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgEditWord;

  @NonNull
  public final ImageView imgShowSwitch;

  /**
   * Bound from the id img_word_store_menu_left, not from an id that matches this field's name, so
   * search the layout by that id.
   */
  @NonNull
  public final ImageView imgDalviRixMenuLeft;

  @NonNull
  public final SmartTabLayout smartTabLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final BtnTextView tvBtn;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final StaticViewPager viewpager;

  private ActivityWordBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView iconBack,
      @NonNull ImageView imgEditWord, @NonNull ImageView imgShowSwitch,
      @NonNull ImageView imgDalviRixMenuLeft, @NonNull SmartTabLayout smartTabLayout,
      @NonNull LinearLayout topBar, @NonNull BtnTextView tvBtn, @NonNull TextView tvTitleCenter,
      @NonNull StaticViewPager viewpager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.iconBack = iconBack;
    this.imgEditWord = imgEditWord;
    this.imgShowSwitch = imgShowSwitch;
    this.imgDalviRixMenuLeft = imgDalviRixMenuLeft;
    this.smartTabLayout = smartTabLayout;
    this.topBar = topBar;
    this.tvBtn = tvBtn;
    this.tvTitleCenter = tvTitleCenter;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached; the caller still has to place it, for
    // example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are created for it; attaching is left
    // to addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_word_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordBookDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in declaration order, from bottom_bar to viewpager, and a break at any of
    // them skips the constructor while id holds the failing id. Example: if tv_btn is the first
    // missing view, the seven checks before it pass, and the message names tv_btn even if
    // viewpager is also absent.
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_edit_word;
      ImageView imgEditWord = ViewBindings.findChildViewById(rootView, id);
      if (imgEditWord == null) {
        break missingId;
      }

      id = R.id.img_show_switch;
      ImageView imgShowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgShowSwitch == null) {
        break missingId;
      }

      id = R.id.img_word_store_menu_left;
      ImageView imgDalviRixMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgDalviRixMenuLeft == null) {
        break missingId;
      }

      id = R.id.smart_tab_layout;
      SmartTabLayout smartTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartTabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      BtnTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.viewpager;
      StaticViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a different root throws
      // ClassCastException rather than the missing-view error.
      return new ActivityWordBookDetailBinding((ConstraintLayout) rootView, bottomBar, iconBack,
          imgEditWord, imgShowSwitch, imgDalviRixMenuLeft, smartTabLayout, topBar, tvBtn,
          tvTitleCenter, viewpager);
    }
    // Converts the numeric id into a "package:id/name" string, e.g.
    // "com.zenritec.recite:id/top_bar", so the failure names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
