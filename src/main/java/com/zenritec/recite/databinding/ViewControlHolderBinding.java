/*
 * Holds typed references to the views of the view_control_holder layout, whose root is a
 * LiveControllerRoot. The inflate methods build the view tree and hand it to bind. bind looks up
 * each required child by id in a fixed order and turns the three included sub-layouts into their
 * own bindings. It builds the object only when every lookup succeeds; the first missing id stops
 * the search and is reported by resource name in a NullPointerException. Every field is set once
 * in the constructor and never changes, so a binding stays tied to the tree it was built from.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.live.widget.LiveControllerRoot;
import com.zenritec.recite.widget.BtnTextView;
import com.melmemex.chatroom.widget.like.TCHeartLayout;

public final class ViewControlHolderBinding implements ViewBinding {
  @NonNull
  private final LiveControllerRoot rootView_;

  @NonNull
  public final IncludeLivePlayerControllerLayoutBinding cleanLayout;

  @NonNull
  public final LiveControllerRoot clearView;

  @NonNull
  public final IncludeLivePlayerCoverLayoutBinding defaultCoverLayout;

  @NonNull
  public final TCHeartLayout heartLayout;

  @NonNull
  public final TextView ivAnchorDesc;

  @NonNull
  public final SimpleDraweeView ivAnchorIcon;

  @NonNull
  public final TextView ivAnchorName;

  @NonNull
  public final LottieAnimationView lottieLiveStatue;

  @NonNull
  public final IncludeLivePlayerDisableLayoutBinding netDisableLayout;

  @NonNull
  public final ConstraintLayout rlAnchorLayout;

  @NonNull
  public final RelativeLayout rlLikeLayout;

  @NonNull
  public final LiveControllerRoot rootView;

  @NonNull
  public final BtnTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvForbidLive;

  @NonNull
  public final TextView tvLikeCount;

  private ViewControlHolderBinding(@NonNull LiveControllerRoot rootView_,
      @NonNull IncludeLivePlayerControllerLayoutBinding cleanLayout,
      @NonNull LiveControllerRoot clearView,
      @NonNull IncludeLivePlayerCoverLayoutBinding defaultCoverLayout,
      @NonNull TCHeartLayout heartLayout, @NonNull TextView ivAnchorDesc,
      @NonNull SimpleDraweeView ivAnchorIcon, @NonNull TextView ivAnchorName,
      @NonNull LottieAnimationView lottieLiveStatue,
      @NonNull IncludeLivePlayerDisableLayoutBinding netDisableLayout,
      @NonNull ConstraintLayout rlAnchorLayout, @NonNull RelativeLayout rlLikeLayout,
      @NonNull LiveControllerRoot rootView, @NonNull BtnTextView tvFollow,
      @NonNull AppCompatTextView tvForbidLive, @NonNull TextView tvLikeCount) {
    this.rootView_ = rootView_;
    this.cleanLayout = cleanLayout;
    this.clearView = clearView;
    this.defaultCoverLayout = defaultCoverLayout;
    this.heartLayout = heartLayout;
    this.ivAnchorDesc = ivAnchorDesc;
    this.ivAnchorIcon = ivAnchorIcon;
    this.ivAnchorName = ivAnchorName;
    this.lottieLiveStatue = lottieLiveStatue;
    this.netDisableLayout = netDisableLayout;
    this.rlAnchorLayout = rlAnchorLayout;
    this.rlLikeLayout = rlLikeLayout;
    this.rootView = rootView;
    this.tvFollow = tvFollow;
    this.tvForbidLive = tvForbidLive;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public LiveControllerRoot getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewControlHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so it takes them from
    // whatever it is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControlHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // view is added explicitly below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_control_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControlHolderBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that was being
    // searched for, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.clean_layout;
      View cleanLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanLayout == null) {
        break missingId;
      }
      // Binding the include at once means a view missing inside it throws from that nested bind,
      // with its own id, before the later lookups here run.
      IncludeLivePlayerControllerLayoutBinding binding_cleanLayout = IncludeLivePlayerControllerLayoutBinding.bind(cleanLayout);

      id = R.id.clear_view;
      LiveControllerRoot clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.default_cover_layout;
      View defaultCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverLayout == null) {
        break missingId;
      }
      IncludeLivePlayerCoverLayoutBinding binding_defaultCoverLayout = IncludeLivePlayerCoverLayoutBinding.bind(defaultCoverLayout);

      id = R.id.heart_layout;
      TCHeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.iv_anchor_desc;
      TextView ivAnchorDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorDesc == null) {
        break missingId;
      }

      id = R.id.iv_anchor_icon;
      SimpleDraweeView ivAnchorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorIcon == null) {
        break missingId;
      }

      id = R.id.iv_anchor_name;
      TextView ivAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorName == null) {
        break missingId;
      }

      id = R.id.lottie_live_statue;
      LottieAnimationView lottieLiveStatue = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiveStatue == null) {
        break missingId;
      }

      id = R.id.net_disable_layout;
      View netDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (netDisableLayout == null) {
        break missingId;
      }
      IncludeLivePlayerDisableLayoutBinding binding_netDisableLayout = IncludeLivePlayerDisableLayoutBinding.bind(netDisableLayout);

      id = R.id.rl_anchor_layout;
      ConstraintLayout rlAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAnchorLayout == null) {
        break missingId;
      }

      id = R.id.rl_like_layout;
      RelativeLayout rlLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLikeLayout == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root of another type fails with
      // ClassCastException rather than the missing-id error; the constructor call casts it again
      // for rootView_.
      LiveControllerRoot root = (LiveControllerRoot)rootView;

      id = R.id.tv_follow;
      BtnTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_forbid_live;
      AppCompatTextView tvForbidLive = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidLive == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView_ for getRoot and once as the public rootView
      // field.
      return new ViewControlHolderBinding((LiveControllerRoot) rootView, binding_cleanLayout,
          clearView, binding_defaultCoverLayout, heartLayout, ivAnchorDesc, ivAnchorIcon,
          ivAnchorName, lottieLiveStatue, binding_netDisableLayout, rlAnchorLayout, rlLikeLayout,
          root, tvFollow, tvForbidLive, tvLikeCount);
    }
    // Only reached through a break; getResourceName gives the id's full name in package:type/entry
    // form, for example ending in id/tv_follow, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
