/*
 * Binds the word-list row layout: it inflates the layout and resolves each named child into a
 * public final field, so callers reach views without lookups of their own. Both inflate overloads
 * end in bind, which looks up every required child in a fixed order and throws as soon as one is
 * absent. The root FrameLayout is stored twice, as the private rootView returned by getRoot and as
 * the public swipeMenu field. All fields are set once in the private constructor and never
 * reassigned.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusCoverView;

public final class LayoutWordListItem2Binding implements ViewBinding {
  /**
   * Holds the same FrameLayout object as swipeMenu, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ShapeableImageView ivShareAvatar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final StatusCoverView statusCoverView;

  /**
   * Filled by casting the root view in bind rather than by a child lookup, so this is the row's
   * root itself.
   */
  @NonNull
  public final FrameLayout swipeMenu;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLearnCount;

  @NonNull
  public final TextView tvShareNickName;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final View viewLine;

  private LayoutWordListItem2Binding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull View dividerView, @NonNull ImageView ivDelete, @NonNull ImageView ivShare,
      @NonNull ShapeableImageView ivShareAvatar, @NonNull ImageView ivStatus,
      @NonNull TextView name, @NonNull ConstraintLayout rlItem,
      @NonNull StatusCoverView statusCoverView, @NonNull FrameLayout swipeMenu,
      @NonNull TextView tvDesc, @NonNull TextView tvLearnCount, @NonNull TextView tvShareNickName,
      @NonNull TextView tvWordCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dividerView = dividerView;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.ivShareAvatar = ivShareAvatar;
    this.ivStatus = ivStatus;
    this.name = name;
    this.rlItem = rlItem;
    this.statusCoverView = statusCoverView;
    this.swipeMenu = swipeMenu;
    this.tvDesc = tvDesc;
    this.tvLearnCount = tvLearnCount;
    this.tvShareNickName = tvShareNickName;
    this.tvWordCount = tvWordCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the root gets no layout params from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutWordListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, since attach is always false there;
   * attaching is then done by hand, so attachToParent true needs a non-null parent or addView
   * throws.
   */
  @NonNull
  public static LayoutWordListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_word_list_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in declaration order and stops at the first one missing, so only that id
   * appears in the error. For instance, if rl_item is absent, the first seven lookups succeed, the
   * eighth sets id to R.id.rl_item and breaks, and the message names that entry.
   */
  @NonNull
  public static LayoutWordListItem2Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup survives the break and
    // can be reported.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_avatar;
      ShapeableImageView ivShareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAvatar == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_item;
      ConstraintLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.status_cover_view;
      StatusCoverView statusCoverView = ViewBindings.findChildViewById(rootView, id);
      if (statusCoverView == null) {
        break missingId;
      }

      // No null check is needed here because the root is used directly; if the root is not a
      // FrameLayout this cast throws ClassCastException instead of the missing-view error.
      FrameLayout swipeMenu = (FrameLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_learn_count;
      TextView tvLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_share_nick_name;
      TextView tvShareNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNickName == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Receives the root twice, once as rootView and once as swipeMenu, keeping getRoot() and
      // swipeMenu the same object.
      return new LayoutWordListItem2Binding((FrameLayout) rootView, barrier, dividerView, ivDelete,
          ivShare, ivShareAvatar, ivStatus, name, rlItem, statusCoverView, swipeMenu, tvDesc,
          tvLearnCount, tvShareNickName, tvWordCount, viewLine);
    }
    // getResourceName gives the full "package:type/entry" name, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
