/*
 * Wraps the activity_feed_back_detail layout, whose root is a NestedScrollView, and exposes
 * seventeen ID'd children as public final fields. inflate inflates the layout and passes its root
 * to bind, and bind may also be called on a tree that is already inflated. bind looks up each ID
 * in turn and stops at the first one not found, throwing a NullPointerException that names it, so
 * a returned binding never holds a null field. Two fields use the UserHeaderView type; the others
 * are platform or AndroidX views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;

public final class ActivityFeedBackDetailBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings above, the root here is a NestedScrollView, and
   * getRoot returns that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Both head-view fields share the UserHeaderView type but are separate views, found under
   * img_our_head_view and img_user_head_view.
   */
  @NonNull
  public final UserHeaderView imgOurHeadView;

  @NonNull
  public final UserHeaderView imgUserHeadView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEditContainer;

  @NonNull
  public final LinearLayout llSplit;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvBackType;

  @NonNull
  public final TextView tvFeedBackContent;

  @NonNull
  public final TextView tvFeedBackTime;

  /**
   * Bound from the ID tv_feed_back_time_2 and is a separate view from tvFeedBackTime.
   */
  @NonNull
  public final TextView tvFeedBackTime2;

  @NonNull
  public final TextView tvOurName;

  @NonNull
  public final TextView tvOurReplay;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this constructor, after checking every view, so all seventeen arguments are
   * non-null.
   */
  private ActivityFeedBackDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull UserHeaderView imgOurHeadView, @NonNull UserHeaderView imgUserHeadView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llEditContainer,
      @NonNull LinearLayout llSplit, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvBackType,
      @NonNull TextView tvFeedBackContent, @NonNull TextView tvFeedBackTime,
      @NonNull TextView tvFeedBackTime2, @NonNull TextView tvOurName, @NonNull TextView tvOurReplay,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgOurHeadView = imgOurHeadView;
    this.imgUserHeadView = imgUserHeadView;
    this.ivBack = ivBack;
    this.llEditContainer = llEditContainer;
    this.llSplit = llSplit;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.titleContainer = titleContainer;
    this.tvBackType = tvBackType;
    this.tvFeedBackContent = tvFeedBackContent;
    this.tvFeedBackTime = tvFeedBackTime;
    this.tvFeedBackTime2 = tvFeedBackTime2;
    this.tvOurName = tvOurName;
    this.tvOurReplay = tvOurReplay;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, because inflating with
    // true would return the parent instead of the layout root. The explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_feed_back_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw a NullPointerException before
      // bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id set to the ID just searched, so the
    // code after the block always reports the first missing view and never a later one.
    missingId: {
      id = R.id.img_our_head_view;
      UserHeaderView imgOurHeadView = ViewBindings.findChildViewById(rootView, id);
      if (imgOurHeadView == null) {
        break missingId;
      }

      id = R.id.img_user_head_view;
      UserHeaderView imgUserHeadView = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHeadView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_edit_container;
      LinearLayout llEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEditContainer == null) {
        break missingId;
      }

      id = R.id.ll_split;
      LinearLayout llSplit = ViewBindings.findChildViewById(rootView, id);
      if (llSplit == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_back_type;
      TextView tvBackType = ViewBindings.findChildViewById(rootView, id);
      if (tvBackType == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_content;
      TextView tvFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackContent == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_time;
      TextView tvFeedBackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackTime == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_time_2;
      TextView tvFeedBackTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackTime2 == null) {
        break missingId;
      }

      id = R.id.tv_our_name;
      TextView tvOurName = ViewBindings.findChildViewById(rootView, id);
      if (tvOurName == null) {
        break missingId;
      }

      id = R.id.tv_our_replay;
      TextView tvOurReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvOurReplay == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root is cast to NestedScrollView, so
      // a layout with a different root type throws ClassCastException here instead of returning.
      return new ActivityFeedBackDetailBinding((NestedScrollView) rootView, imgOurHeadView,
          imgUserHeadView, ivBack, llEditContainer, llSplit, rv1, rv2, titleContainer, tvBackType,
          tvFeedBackContent, tvFeedBackTime, tvFeedBackTime2, tvOurName, tvOurReplay, tvTips,
          tvTitle, tvUserName);
    }
    // getResourceName turns the int ID into a full package:id/name string. For example, with
    // tv_tips missing, fourteen lookups succeed first and the message ends with id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
