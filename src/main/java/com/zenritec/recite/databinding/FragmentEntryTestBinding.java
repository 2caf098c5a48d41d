/*
 * Binds the fragment_entry_test layout to typed references for its backgrounds, containers, player
 * view, learning views, next and not-remember controls, and two nested DormeTiaLayoutBinding
 * objects. The two inflate overloads build the tree and pass its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind resolves twenty required children in a fixed order,
 * wraps the two included roots in their own bindings, and throws a NullPointerException naming the
 * first id it cannot find. The object holds only final references set once in the constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.fast.FastLearnView;
import com.zenritec.recite.ui.learnnew.scene.SceneLearnView;
import com.zenritec.recite.ui.learnnew.widget.SimpleCardBgView;
import com.zenritec.recite.widget.video.PWPlayerView;

/**
 * Holds the views of R.layout.fragment_entry_test. Two separate DormeTiaLayoutBinding instances
 * wrap the same included layout type at two ids.
 */
public final class FragmentEntryTestBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot(); unlike the other fields it is not looked up by id but
   * cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomViewBg;

  @NonNull
  public final View bottomViewBgOne;

  @NonNull
  public final View bottomViewBgTwo;

  @NonNull
  public final ConstraintLayout clNextContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final PWPlayerView entryTestPlayer;

  @NonNull
  public final FastLearnView fastLearnView;

  @NonNull
  public final FrameLayout flNextContainer;

  @NonNull
  public final FrameLayout flOptionLeftContainer;

  @NonNull
  public final FrameLayout flOptionRightContainer;

  @NonNull
  public final SimpleCardBgView learnBg;

  @NonNull
  public final LinearLayout llNotRemember;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
   * so this one field shows or hides those views together.
   */
  @NonNull
  public final Group playerGroup;

  @NonNull
  public final SceneLearnView sceneLearnView;

  @NonNull
  public final FrameLayout simpleCardContainer;

  @NonNull
  public final View topViewBg;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNotRemember1;

  /**
   * A nested binding, not a view: its root is the include found at v_left_dormeTia_next, and the
   * include's children are reached through its fields.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTiaNext;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTiaNext;

  /**
   * Parameters must arrive in the order bind passes them. Several share a type (four
   * ConstraintLayouts, four FrameLayouts, three plain Views, two TextViews, two
   * DormeTiaLayoutBindings), so swapping two of them would still compile and silently attach the
   * wrong view to a field.
   */
  private FragmentEntryTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomViewBg, @NonNull View bottomViewBgOne,
      @NonNull View bottomViewBgTwo, @NonNull ConstraintLayout clNextContainer,
      @NonNull ConstraintLayout contentContainer, @NonNull PWPlayerView entryTestPlayer,
      @NonNull FastLearnView fastLearnView, @NonNull FrameLayout flNextContainer,
      @NonNull FrameLayout flOptionLeftContainer, @NonNull FrameLayout flOptionRightContainer,
      @NonNull SimpleCardBgView learnBg, @NonNull LinearLayout llNotRemember,
      @NonNull Group playerGroup, @NonNull SceneLearnView sceneLearnView,
      @NonNull FrameLayout simpleCardContainer, @NonNull View topViewBg, @NonNull TextView tvNext,
      @NonNull TextView tvNotRemember1, @NonNull DormeTiaLayoutBinding vLeftDormeTiaNext,
      @NonNull DormeTiaLayoutBinding vRightDormeTiaNext) {
    this.rootView = rootView;
    this.bottomViewBg = bottomViewBg;
    this.bottomViewBgOne = bottomViewBgOne;
    this.bottomViewBgTwo = bottomViewBgTwo;
    this.clNextContainer = clNextContainer;
    this.contentContainer = contentContainer;
    this.entryTestPlayer = entryTestPlayer;
    this.fastLearnView = fastLearnView;
    this.flNextContainer = flNextContainer;
    this.flOptionLeftContainer = flOptionLeftContainer;
    this.flOptionRightContainer = flOptionRightContainer;
    this.learnBg = learnBg;
    this.llNotRemember = llNotRemember;
    this.playerGroup = playerGroup;
    this.sceneLearnView = sceneLearnView;
    this.simpleCardContainer = simpleCardContainer;
    this.topViewBg = topViewBg;
    this.tvNext = tvNext;
    this.tvNotRemember1 = tvNotRemember1;
    this.vLeftDormeTiaNext = vLeftDormeTiaNext;
    this.vRightDormeTiaNext = vRightDormeTiaNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntryTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the fragment_entry_test root rather than parent,
    // which is what bind must cast. When attachToParent is true, parent has to be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_entry_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntryTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Children are checked in the order listed; the first null leaves the block with id still
    // holding that child's id, and none of the later lookups run.
    missingId: {
      id = R.id.bottom_view_bg;
      ConstraintLayout bottomViewBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewBg == null) {
        break missingId;
      }

      id = R.id.bottom_view_bg_one;
      View bottomViewBgOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewBgOne == null) {
        break missingId;
      }

      id = R.id.bottom_view_bg_two;
      View bottomViewBgTwo = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewBgTwo == null) {
        break missingId;
      }

      id = R.id.cl_next_container;
      ConstraintLayout clNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNextContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.entry_test_player;
      // The lookup is typed by its assignment, so a view with this id that is not a PWPlayerView
      // throws ClassCastException here rather than being reported as missing; the same holds for
      // the other typed lookups.
      PWPlayerView entryTestPlayer = ViewBindings.findChildViewById(rootView, id);
      if (entryTestPlayer == null) {
        break missingId;
      }

      id = R.id.fast_learn_view;
      FastLearnView fastLearnView = ViewBindings.findChildViewById(rootView, id);
      if (fastLearnView == null) {
        break missingId;
      }

      id = R.id.fl_next_container;
      FrameLayout flNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNextContainer == null) {
        break missingId;
      }

      id = R.id.fl_option_left_container;
      FrameLayout flOptionLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionLeftContainer == null) {
        break missingId;
      }

      id = R.id.fl_option_right_container;
      FrameLayout flOptionRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionRightContainer == null) {
        break missingId;
      }

      id = R.id.learn_bg;
      SimpleCardBgView learnBg = ViewBindings.findChildViewById(rootView, id);
      if (learnBg == null) {
        break missingId;
      }

      id = R.id.ll_not_remember;
      LinearLayout llNotRemember = ViewBindings.findChildViewById(rootView, id);
      if (llNotRemember == null) {
        break missingId;
      }

      id = R.id.player_group;
      // A Group is found by id like any other child, since it is itself a View in the hierarchy.
      Group playerGroup = ViewBindings.findChildViewById(rootView, id);
      if (playerGroup == null) {
        break missingId;
      }

      id = R.id.scene_learn_view;
      SceneLearnView sceneLearnView = ViewBindings.findChildViewById(rootView, id);
      if (sceneLearnView == null) {
        break missingId;
      }

      id = R.id.simple_card_container;
      FrameLayout simpleCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (simpleCardContainer == null) {
        break missingId;
      }

      id = R.id.top_view_bg;
      View topViewBg = ViewBindings.findChildViewById(rootView, id);
      if (topViewBg == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_not_remember_1;
      TextView tvNotRemember1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRemember1 == null) {
        break missingId;
      }

      id = R.id.v_left_dormeTia_next;
      // Only the include's root is checked here; its inner views are resolved afterwards by
      // DormeTiaLayoutBinding.bind.
      View vLeftDormeTiaNext = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTiaNext == null) {
        break missingId;
      }
      // Each include is bound from its own root, so the left and right bindings never share views
      // even though both use DormeTiaLayoutBinding.
      DormeTiaLayoutBinding binding_vLeftDormeTiaNext = DormeTiaLayoutBinding.bind(vLeftDormeTiaNext);

      // This id must differ from v_left_dormeTia_next; otherwise both bindings would wrap the same
      // included root.
      id = R.id.v_right_dormeTia_next;
      View vRightDormeTiaNext = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTiaNext == null) {
        break missingId;
      }
      // Bound only after the null check above, so bind never receives a null root for the right
      // include.
      DormeTiaLayoutBinding binding_vRightDormeTiaNext = DormeTiaLayoutBinding.bind(vRightDormeTiaNext);

      // The cast of rootView can throw ClassCastException if the root is not a ConstraintLayout,
      // and this is the only point where the root's type is checked.
      return new FragmentEntryTestBinding((ConstraintLayout) rootView, bottomViewBg,
          bottomViewBgOne, bottomViewBgTwo, clNextContainer, contentContainer, entryTestPlayer,
          fastLearnView, flNextContainer, flOptionLeftContainer, flOptionRightContainer, learnBg,
          llNotRemember, playerGroup, sceneLearnView, simpleCardContainer, topViewBg, tvNext,
          tvNotRemember1, binding_vLeftDormeTiaNext, binding_vRightDormeTiaNext);
    }
    // For example, if tv_next is absent, id holds R.id.tv_next and the exception reads "Missing
    // required view with ID: <package>:id/tv_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
