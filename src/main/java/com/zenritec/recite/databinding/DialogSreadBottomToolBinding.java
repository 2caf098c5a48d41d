/*
 * Binds the dialog_sread_bottom_tool layout, a RelativeLayout holding a SeekBar, a WheelView,
 * image views, text views, an SReadFloatBar and a CustomShadowLayout. inflate creates the tree and
 * passes its root to bind. bind looks up fifteen descendants by id in a fixed order, then reuses
 * the root as viewEmpty. getRoot() and viewEmpty therefore return the same RelativeLayout. A
 * missing descendant stops binding at the first absent id with an exception.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.soundread.widget.SReadFloatBar;
import com.wm.shadow.CustomShadowLayout;

public final class DialogSreadBottomToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar bottomSeekProgress;

  /**
   * A WheelView from the com.bigkoo.pickerview library; the view declared under count_wheel must
   * be of that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView countWheel;

  @NonNull
  public final ImageView imgPlayPaused;

  @NonNull
  public final ImageView imgPlayRepeat;

  @NonNull
  public final ImageView imgPlaySpeed;

  @NonNull
  public final ImageView ivChangePronounceType;

  @NonNull
  public final CustomShadowLayout layoutTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView rlBottomChangeLevelText;

  @NonNull
  public final SReadFloatBar sreadFloatBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvForeignMp3Tip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout v1;

  /**
   * Points at the whole root, so a visibility or listener change made through viewEmpty applies to
   * the entire layout.
   */
  @NonNull
  public final RelativeLayout viewEmpty;

  private DialogSreadBottomToolBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar bottomSeekProgress, @NonNull WheelView countWheel,
      @NonNull ImageView imgPlayPaused, @NonNull ImageView imgPlayRepeat,
      @NonNull ImageView imgPlaySpeed, @NonNull ImageView ivChangePronounceType,
      @NonNull CustomShadowLayout layoutTop, @NonNull RelativeLayout rlBottom,
      @NonNull TextView rlBottomChangeLevelText, @NonNull SReadFloatBar sreadFloatBar,
      @NonNull TextView tvCurrent, @NonNull TextView tvEnd, @NonNull TextView tvForeignMp3Tip,
      @NonNull TextView tvTitle, @NonNull LinearLayout v1, @NonNull RelativeLayout viewEmpty) {
    this.rootView = rootView;
    this.bottomSeekProgress = bottomSeekProgress;
    this.countWheel = countWheel;
    this.imgPlayPaused = imgPlayPaused;
    this.imgPlayRepeat = imgPlayRepeat;
    this.imgPlaySpeed = imgPlaySpeed;
    this.ivChangePronounceType = ivChangePronounceType;
    this.layoutTop = layoutTop;
    this.rlBottom = rlBottom;
    this.rlBottomChangeLevelText = rlBottomChangeLevelText;
    this.sreadFloatBar = sreadFloatBar;
    this.tvCurrent = tvCurrent;
    this.tvEnd = tvEnd;
    this.tvForeignMp3Tip = tvForeignMp3Tip;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSreadBottomToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSreadBottomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps inflate's return value equal to the
    // inflated root; passing true would hand bind the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_sread_bottom_tool, parent, false);
    // When attaching, parent must be non-null; the one-argument inflate always passes null with
    // attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSreadBottomToolBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Fifteen lookups run in order and the first null breaks out with id naming that view. For
    // example, a layout lacking both tv_end and tv_title reports only tv_end.
    missingId: {
      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.count_wheel;
      WheelView countWheel = ViewBindings.findChildViewById(rootView, id);
      if (countWheel == null) {
        break missingId;
      }

      id = R.id.img_play_paused;
      ImageView imgPlayPaused = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPaused == null) {
        break missingId;
      }

      id = R.id.img_play_repeat;
      ImageView imgPlayRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayRepeat == null) {
        break missingId;
      }

      id = R.id.img_play_speed;
      ImageView imgPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaySpeed == null) {
        break missingId;
      }

      id = R.id.iv_change_pronounce_type;
      ImageView ivChangePronounceType = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePronounceType == null) {
        break missingId;
      }

      id = R.id.layout_top;
      CustomShadowLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_bottom_change_level_text;
      TextView rlBottomChangeLevelText = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomChangeLevelText == null) {
        break missingId;
      }

      id = R.id.sread_float_bar;
      // The view under sread_float_bar must be an SReadFloatBar, or this assignment throws
      // ClassCastException.
      SReadFloatBar sreadFloatBar = ViewBindings.findChildViewById(rootView, id);
      if (sreadFloatBar == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_foreign_mp3_tip;
      TextView tvForeignMp3Tip = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignMp3Tip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root layout itself is the empty view.
      RelativeLayout viewEmpty = (RelativeLayout) rootView;

      // No lookup is done for viewEmpty, so it can never be the missing id reported below;
      // rootView and viewEmpty both receive the same cast root.
      return new DialogSreadBottomToolBinding((RelativeLayout) rootView, bottomSeekProgress,
          countWheel, imgPlayPaused, imgPlayRepeat, imgPlaySpeed, ivChangePronounceType, layoutTop,
          rlBottom, rlBottomChangeLevelText, sreadFloatBar, tvCurrent, tvEnd, tvForeignMp3Tip,
          tvTitle, v1, viewEmpty);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name, such as one
    // ending in id/tv_foreign_mp3_tip, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
