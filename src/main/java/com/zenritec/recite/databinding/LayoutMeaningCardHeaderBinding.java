/*
 * Holds typed references to eleven child views of the layout_meaning_card_header layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate that layout resource and hand its
 * root to bind. bind resolves each child by ID, then builds the binding through the private
 * constructor only when all of them exist. Callers therefore receive either a binding with every
 * field set or an exception naming the first missing ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.WordTransformFLowLayout;
import com.zenritec.recite.widget.PhoneticView;

public final class LayoutMeaningCardHeaderBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts the root to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLivePronounce;

  @NonNull
  public final TextView btnReadFollow;

  @NonNull
  public final View livePronounceDivider;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * field affects those views rather than a view drawn by itself.
   */
  @NonNull
  public final Group livePronounceGroup;

  @NonNull
  public final FlexboxLayout phoneticLayout;

  @NonNull
  public final PhoneticView phoneticView;

  @NonNull
  public final View readFollowDivider;

  @NonNull
  public final Group readFollowGroup;

  @NonNull
  public final WordTransformFLowLayout transformLayout;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final RecyclerView vpMnemonic;

  /**
   * Private, so a binding can only come from bind, after every view has been found.
   */
  private LayoutMeaningCardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLivePronounce, @NonNull TextView btnReadFollow,
      @NonNull View livePronounceDivider, @NonNull Group livePronounceGroup,
      @NonNull FlexboxLayout phoneticLayout, @NonNull PhoneticView phoneticView,
      @NonNull View readFollowDivider, @NonNull Group readFollowGroup,
      @NonNull WordTransformFLowLayout transformLayout, @NonNull TextView tvExplain,
      @NonNull RecyclerView vpMnemonic) {
    this.rootView = rootView;
    this.btnLivePronounce = btnLivePronounce;
    this.btnReadFollow = btnReadFollow;
    this.livePronounceDivider = livePronounceDivider;
    this.livePronounceGroup = livePronounceGroup;
    this.phoneticLayout = phoneticLayout;
    this.phoneticView = phoneticView;
    this.readFollowDivider = readFollowDivider;
    this.readFollowGroup = readFollowGroup;
    this.transformLayout = transformLayout;
    this.tvExplain = tvExplain;
    this.vpMnemonic = vpMnemonic;
  }

  /**
   * The return type is narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root is returned detached and without
   * layout params from its XML attributes.
   */
  @NonNull
  public static LayoutMeaningCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeaningCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself. The parent,
    // when given, only supplies layout params, and attaching happens on the next lines, where true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_meaning_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children among the root's descendants, not the root itself, in the order written, and
   * stops at the first missing one.
   */
  @NonNull
  public static LayoutMeaningCardHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it naming the view that failed.
      // For example, if btn_read_follow is missing, the message reports btn_read_follow and the
      // remaining IDs are never looked up.
      id = R.id.btn_live_pronounce;
      TextView btnLivePronounce = ViewBindings.findChildViewById(rootView, id);
      if (btnLivePronounce == null) {
        break missingId;
      }

      id = R.id.btn_read_follow;
      TextView btnReadFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnReadFollow == null) {
        break missingId;
      }

      id = R.id.live_pronounce_divider;
      View livePronounceDivider = ViewBindings.findChildViewById(rootView, id);
      if (livePronounceDivider == null) {
        break missingId;
      }

      id = R.id.live_pronounce_group;
      // Must resolve to a Group or a subclass; a view of another class at this ID throws
      // ClassCastException at this assignment.
      Group livePronounceGroup = ViewBindings.findChildViewById(rootView, id);
      if (livePronounceGroup == null) {
        break missingId;
      }

      id = R.id.phonetic_layout;
      FlexboxLayout phoneticLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneticLayout == null) {
        break missingId;
      }

      id = R.id.phonetic_view;
      PhoneticView phoneticView = ViewBindings.findChildViewById(rootView, id);
      if (phoneticView == null) {
        break missingId;
      }

      id = R.id.read_follow_divider;
      View readFollowDivider = ViewBindings.findChildViewById(rootView, id);
      if (readFollowDivider == null) {
        break missingId;
      }

      id = R.id.read_follow_group;
      Group readFollowGroup = ViewBindings.findChildViewById(rootView, id);
      if (readFollowGroup == null) {
        break missingId;
      }

      id = R.id.transform_layout;
      WordTransformFLowLayout transformLayout = ViewBindings.findChildViewById(rootView, id);
      if (transformLayout == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.vp_mnemonic;
      // The declared type is RecyclerView, so whatever view carries this ID must be a RecyclerView
      // or a subclass of it.
      RecyclerView vpMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (vpMnemonic == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded, so a root of
      // another class throws ClassCastException here.
      return new LayoutMeaningCardHeaderBinding((ConstraintLayout) rootView, btnLivePronounce,
          btnReadFollow, livePronounceDivider, livePronounceGroup, phoneticLayout, phoneticView,
          readFollowDivider, readFollowGroup, transformLayout, tvExplain, vpMnemonic);
    }
    // Looks up the readable resource name of the failing ID so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
