/*
 * Binds the note list item layout, whose root is a NoteItemView, to typed fields for its child
 * views. inflate builds the view tree and passes it to bind. bind finds each required child by id
 * in a fixed order, then either builds a binding holding all of them or throws, naming the first
 * id it could not find. The binding holds only final references into that one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.soundread.widget.NoteItemView;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.ExpandableTextView;

/**
 * No public field refers to the root, so it is reached only through getRoot.
 */
public final class LayoutMyNoteItemBinding implements ViewBinding {
  @NonNull
  private final NoteItemView rootView;

  @NonNull
  public final UserHeaderView imgAvatar;

  @NonNull
  public final ImageView imgOperate;

  @NonNull
  public final ImageView ivAppraise;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAppraiseContainer;

  @NonNull
  public final TextView tvAppraiseCount;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final UserNameView tvName;

  @NonNull
  public final TextView tvNameType;

  @NonNull
  public final TextView tvNameType2;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, and bind is its only caller; bind has already rejected every null before calling it.
   */
  private LayoutMyNoteItemBinding(@NonNull NoteItemView rootView,
      @NonNull UserHeaderView imgAvatar, @NonNull ImageView imgOperate,
      @NonNull ImageView ivAppraise, @NonNull LinearLayout ll,
      @NonNull LinearLayout llAppraiseContainer, @NonNull TextView tvAppraiseCount,
      @NonNull ExpandableTextView tvContent, @NonNull UserNameView tvName,
      @NonNull TextView tvNameType, @NonNull TextView tvNameType2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgOperate = imgOperate;
    this.ivAppraise = ivAppraise;
    this.ll = ll;
    this.llAppraiseContainer = llAppraiseContainer;
    this.tvAppraiseCount = tvAppraiseCount;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNameType = tvNameType;
    this.tvNameType2 = tvNameType2;
    this.tvTime = tvTime;
  }

  /**
   * Declared to return NoteItemView rather than View, so callers can use that view's own methods
   * without a cast.
   */
  @Override
  @NonNull
  public NoteItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and a given parent only supplies layout params. Adding
    // happens on the next lines, so the value handed to bind is always the item root.
    View root = inflater.inflate(R.layout.layout_my_note_item, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NoteItemView that holds all eleven ids below, each with a view of the
   * declared type. The root cast happens only in the constructor call, so a missing child is
   * reported before a wrong root type would be.
   */
  @NonNull
  public static LayoutMyNoteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming exactly the view that was
    // absent.
    missingId: {
      id = com.zenritec.recite.R.id.img_avatar;
      UserHeaderView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.img_operate;
      ImageView imgOperate = ViewBindings.findChildViewById(rootView, id);
      if (imgOperate == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.iv_appraise;
      ImageView ivAppraise = ViewBindings.findChildViewById(rootView, id);
      if (ivAppraise == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.ll_appraise_container;
      LinearLayout llAppraiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAppraiseContainer == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_appraise_count;
      TextView tvAppraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseCount == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_content;
      // ExpandableTextView, like UserHeaderView and UserNameView above, is enforced through the
      // generic result of findChildViewById. A view of another class under the same id throws
      // ClassCastException here, not the NullPointerException below.
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_name;
      UserNameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_name_type;
      TextView tvNameType = ViewBindings.findChildViewById(rootView, id);
      if (tvNameType == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_name_type2;
      TextView tvNameType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameType2 == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new LayoutMyNoteItemBinding((NoteItemView) rootView, imgAvatar, imgOperate, ivAppraise,
          ll, llAppraiseContainer, tvAppraiseCount, tvContent, tvName, tvNameType, tvNameType2,
          tvTime);
    }
    // Example: if img_operate is absent, img_avatar was found first and id stays at img_operate's
    // id, so the message ends in :id/img_operate.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so both inflate overloads pass it straight to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
