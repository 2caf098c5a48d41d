/*
 * Binds the item_unit_viewpage layout: a ConstraintLayout root with four ImageViews and two
 * AppCompatTextViews, all required. inflate builds the tree and sends the root to bind, which
 * looks up the six children in order and builds the holder only when every lookup succeeds.
 * itemRoot is not looked up like the others: it is the root view itself, so itemRoot and getRoot()
 * return the same object. A missing child raises NullPointerException naming its resource ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemUnitViewpageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView practiceRoomHomeUnitFlower;

  @NonNull
  public final ImageView practiceRoomHomeUnitHorn;

  @NonNull
  public final ImageView practiceRoomHomeUnitRound;

  @NonNull
  public final ImageView practiceRoomHomeUnitRoundShadow;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvUnit;

  private ItemUnitViewpageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView practiceRoomHomeUnitFlower,
      @NonNull ImageView practiceRoomHomeUnitHorn, @NonNull ImageView practiceRoomHomeUnitRound,
      @NonNull ImageView practiceRoomHomeUnitRoundShadow, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.practiceRoomHomeUnitFlower = practiceRoomHomeUnitFlower;
    this.practiceRoomHomeUnitHorn = practiceRoomHomeUnitHorn;
    this.practiceRoomHomeUnitRound = practiceRoomHomeUnitRound;
    this.practiceRoomHomeUnitRoundShadow = practiceRoomHomeUnitRoundShadow;
    this.tvCount = tvCount;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, even when attachToParent is true; the addView
    // below attaches it once and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_unit_viewpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitViewpageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as itemRoot directly and never searched for, so it cannot send control to
      // the missing-view path. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      // Each id assignment comes before its lookup, so a break leaves id on the failing view. For
      // example, if flower, horn and round are found but round_shadow is not, the error names
      // practice_room_home_unit_round_shadow and tv_count and tv_unit are skipped.
      id = R.id.practice_room_home_unit_flower;
      ImageView practiceRoomHomeUnitFlower = ViewBindings.findChildViewById(rootView, id);
      if (practiceRoomHomeUnitFlower == null) {
        break missingId;
      }

      id = R.id.practice_room_home_unit_horn;
      ImageView practiceRoomHomeUnitHorn = ViewBindings.findChildViewById(rootView, id);
      if (practiceRoomHomeUnitHorn == null) {
        break missingId;
      }

      id = R.id.practice_room_home_unit_round;
      ImageView practiceRoomHomeUnitRound = ViewBindings.findChildViewById(rootView, id);
      if (practiceRoomHomeUnitRound == null) {
        break missingId;
      }

      id = R.id.practice_room_home_unit_round_shadow;
      ImageView practiceRoomHomeUnitRoundShadow = ViewBindings.findChildViewById(rootView, id);
      if (practiceRoomHomeUnitRoundShadow == null) {
        break missingId;
      }

      // The two text views are looked up last, so they are checked only after all four image views
      // are found.
      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed twice, once as rootView and once as itemRoot.
      return new ItemUnitViewpageBinding((ConstraintLayout) rootView, itemRoot,
          practiceRoomHomeUnitFlower, practiceRoomHomeUnitHorn, practiceRoomHomeUnitRound,
          practiceRoomHomeUnitRoundShadow, tvCount, tvUnit);
    }
    // Reached only through a break, with id holding the first missing child's ID; getResourceName
    // turns that integer into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
