/*
 * Binds the recommendation tab layout. Its ConstraintLayout root holds a title image and text, a
 * ViewPager2, a background view, and an indicator container with two dot views. inflate creates
 * the tree from the layout resource and delegates to bind, which resolves each child by id and
 * throws a NullPointerException naming the first one it cannot find. The root is exposed twice,
 * through getRoot and through rootRec, and both refer to the same view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zenritec.recite.R;

public final class ItemRecommendTodayTabExtendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final View indicatorDot0;

  @NonNull
  public final View indicatorDot1;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Same object as rootView, since bind assigns it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootRec;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2Recommend;

  @NonNull
  public final View viewRvBg;

  private ItemRecommendTodayTabExtendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull View indicatorDot0,
      @NonNull View indicatorDot1, @NonNull ImageView ivTitle, @NonNull ConstraintLayout rootRec,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager2Recommend,
      @NonNull View viewRvBg) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.indicatorDot0 = indicatorDot0;
    this.indicatorDot1 = indicatorDot1;
    this.ivTitle = ivTitle;
    this.rootRec = rootRec;
    this.tvTitle = tvTitle;
    this.viewPager2Recommend = viewPager2Recommend;
    this.viewRvBg = viewRvBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTodayTabExtendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTodayTabExtendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment so parent only contributes layout parameters. The addView
    // call below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_today_tab_extend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTodayTabExtendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Seven children are checked in order and the first null breaks out. A layout missing both
    // indicatorDot1 and view_rv_bg reports indicatorDot1.
    missingId: {
      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.indicatorDot0;
      View indicatorDot0 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDot0 == null) {
        break missingId;
      }

      id = R.id.indicatorDot1;
      View indicatorDot1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDot1 == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // Taken from the root itself instead of a child lookup, so it needs no null check. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootRec = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2Recommend;
      ViewPager2 viewPager2Recommend = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Recommend == null) {
        break missingId;
      }

      id = R.id.view_rv_bg;
      View viewRvBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRvBg == null) {
        break missingId;
      }

      // rootView and rootRec are passed the same view, so getRoot() and rootRec can be used
      // interchangeably.
      return new ItemRecommendTodayTabExtendBinding((ConstraintLayout) rootView,
          indicatorContainer, indicatorDot0, indicatorDot1, ivTitle, rootRec, tvTitle,
          viewPager2Recommend, viewRvBg);
    }
    // getResourceName converts the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
