/*
 * Wraps the views of the layout_item_user_dynamic layout: an avatar image, a LinearLayout row and
 * four text views. inflate builds the tree from that resource and passes its root to bind. bind
 * looks up the six children in a fixed order and either returns a binding holding all of them or
 * throws, naming the first one it could not find. The root must be a LinearLayout, since bind
 * casts it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutItemUserDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final LinearLayout lastMessageLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemUserDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivAvatar, @NonNull LinearLayout lastMessageLine,
      @NonNull TextView tvContent, @NonNull TextView tvNickName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.lastMessageLine = lastMessageLine;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params but
    // returns the root itself. Attaching is then done by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_user_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemUserDynamicBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the view that was missing, and later ids are never tried. For example, if tv_content is
    // absent, the iv_avatar and last_message_line lookups succeed and the exception names
    // tv_content.
    missingId: {
      id = R.id.iv_avatar;
      // The result is assigned to a SimpleDraweeView, so a view with this id but of another type
      // fails here with ClassCastException rather than being reported as missing.
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.last_message_line;
      LinearLayout lastMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutItemUserDynamicBinding((LinearLayout) rootView, ivAvatar, lastMessageLine,
          tvContent, tvNickName, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
