/*
 * Binds a word-book list row whose root is a SwipeMenuLayout, giving typed access to the card and
 * to its image, text, barrier, space and plain views. Both inflate methods end in bind, which
 * looks up fourteen children in a fixed order and throws on the first missing one. The root itself
 * is cast rather than looked up and is exposed both by getRoot and as layoutMenu.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;

public final class ItemWordBookListBinding implements ViewBinding {
  /**
   * A SwipeMenuLayout rather than a ConstraintLayout; getRoot returns it with that type, so
   * callers need no cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioBottom;

  @NonNull
  public final ImageView ivMaster;

  @NonNull
  public final ImageView ivWordCheck;

  /**
   * The same object as rootView: bind casts the root once and passes it for both.
   */
  @NonNull
  public final SwipeMenuLayout layoutMenu;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvWordEn;

  @NonNull
  public final TextView tvWrongTimes;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineBottomWord;

  @NonNull
  public final View viewLineBottomWordCn;

  /**
   * Private; bind is its only caller and passes values already checked for null, with the root
   * passed twice.
   */
  private ItemWordBookListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierTop, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout cardRoot, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioBottom, @NonNull ImageView ivMaster,
      @NonNull ImageView ivWordCheck, @NonNull SwipeMenuLayout layoutMenu, @NonNull TextView tvCn,
      @NonNull TextView tvWordEn, @NonNull TextView tvWrongTimes, @NonNull View viewLineBottom,
      @NonNull View viewLineBottomWord, @NonNull View viewLineBottomWordCn) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.bottomSpace = bottomSpace;
    this.cardRoot = cardRoot;
    this.ivAudio = ivAudio;
    this.ivAudioBottom = ivAudioBottom;
    this.ivMaster = ivMaster;
    this.ivWordCheck = ivWordCheck;
    this.layoutMenu = layoutMenu;
    this.tvCn = tvCn;
    this.tvWordEn = tvWordEn;
    this.tvWrongTimes = tvWrongTimes;
    this.viewLineBottom = viewLineBottom;
    this.viewLineBottomWord = viewLineBottomWord;
    this.viewLineBottomWordCn = viewLineBottomWordCn;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated row has no parent layout params until it is added to a list
    // or other container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so a parent only provides layout params. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_word_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordBookListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup and read after the block, so after a break it identifies the
    // view that was absent. If both iv_master and tv_cn were missing, the message would name
    // iv_master, the earlier check.
    missingId: {
      id = R.id.barrier_bottom;
      // Lookups search only the descendants of rootView and return null if rootView is not a
      // ViewGroup, so a leaf root makes this first check fail.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.card_root;
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio_bottom;
      ImageView ivAudioBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioBottom == null) {
        break missingId;
      }

      id = R.id.iv_master;
      ImageView ivMaster = ViewBindings.findChildViewById(rootView, id);
      if (ivMaster == null) {
        break missingId;
      }

      id = R.id.iv_word_check;
      ImageView ivWordCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWordCheck == null) {
        break missingId;
      }

      // The root is cast, not searched for, and id is not updated here. A root that is not a
      // SwipeMenuLayout throws a ClassCastException at this point, after eight lookups have passed
      // and before the remaining six.
      SwipeMenuLayout layoutMenu = (SwipeMenuLayout) rootView;

      id = R.id.tv_cn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_word_en;
      TextView tvWordEn = ViewBindings.findChildViewById(rootView, id);
      if (tvWordEn == null) {
        break missingId;
      }

      id = R.id.tv_wrong_times;
      TextView tvWrongTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTimes == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_bottom_word;
      View viewLineBottomWord = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottomWord == null) {
        break missingId;
      }

      id = R.id.view_line_bottom_word_cn;
      View viewLineBottomWordCn = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottomWordCn == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the cast above has passed.
      return new ItemWordBookListBinding((SwipeMenuLayout) rootView, barrierBottom, barrierTop,
          bottomSpace, cardRoot, ivAudio, ivAudioBottom, ivMaster, ivWordCheck, layoutMenu, tvCn,
          tvWordEn, tvWrongTimes, viewLineBottom, viewLineBottomWord, viewLineBottomWordCn);
    }
    // Only a break reaches here. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind never returns a partly filled binding; it always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
