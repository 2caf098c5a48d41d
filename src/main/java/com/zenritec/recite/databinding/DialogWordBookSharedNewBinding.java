/*
 * Binds R.layout.dialog_word_book_shared_new, whose FrameLayout root holds five TextViews, a
 * ShapeableImageView and the layout_content section, to typed fields. Callers either inflate the
 * layout, optionally attaching it to a parent, or bind an existing view. Both paths end in bind,
 * which resolves the seven ids in declaration order and throws on the first that is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

public final class DialogWordBookSharedNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Wraps the layout_content subtree in ItemWordBookShareContentBinding, the same type the
   * shared-exist dialog uses for its content section.
   */
  @NonNull
  public final ItemWordBookShareContentBinding layoutContent;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvJoinDesc;

  @NonNull
  public final TextView tvNickName;

  private DialogWordBookSharedNewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAction, @NonNull TextView btnBack,
      @NonNull ShapeableImageView ivAvatar,
      @NonNull ItemWordBookShareContentBinding layoutContent, @NonNull TextView tvInvite,
      @NonNull TextView tvJoinDesc, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.ivAvatar = ivAvatar;
    this.layoutContent = layoutContent;
    this.tvInvite = tvInvite;
    this.tvJoinDesc = tvJoinDesc;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordBookSharedNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container's layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordBookSharedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_word_book_shared_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordBookSharedNewBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still holding that
    // lookup's id. The String declared after the block reuses the name missingId without clashing,
    // since labels and variables live in separate namespaces.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById infers its return type from this variable, so a view with the right id
      // but another class fails with ClassCastException rather than returning null.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // Runs before tv_invite and the later ids are checked, so the nested bind happens first; its
      // result, not the raw View, is what the binding stores.
      ItemWordBookShareContentBinding binding_layoutContent = ItemWordBookShareContentBinding.bind(layoutContent);

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_join_desc;
      TextView tvJoinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDesc == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new DialogWordBookSharedNewBinding((FrameLayout) rootView, btnAction, btnBack,
          ivAvatar, binding_layoutContent, tvInvite, tvJoinDesc, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
