/*
 * Gives typed access to the root of the layout_item_self_voice layout and to six views found
 * beneath it. An instance is made either by an inflate method, which inflates the layout and
 * passes the root to bind, or by calling bind directly on a view that was already inflated. bind
 * looks up every required view and either returns a fully filled instance or throws, so a binding
 * that exists never holds a null field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;

public final class LayoutItemSelfVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeaderView avatar;

  @NonNull
  public final View bgShader;

  @NonNull
  public final RelativeLayout bgVoice;

  @NonNull
  public final View blank;

  @NonNull
  public final ImageView ivSelfVoice;

  @NonNull
  public final ConstraintLayout voiceContainer;

  /**
   * Private, so the only caller is bind, which has already checked each argument for null.
   */
  private LayoutItemSelfVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeaderView avatar, @NonNull View bgShader, @NonNull RelativeLayout bgVoice,
      @NonNull View blank, @NonNull ImageView ivSelfVoice,
      @NonNull ConstraintLayout voiceContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgShader = bgShader;
    this.bgVoice = bgVoice;
    this.blank = blank;
    this.ivSelfVoice = ivSelfVoice;
    this.voiceContainer = voiceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSelfVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSelfVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, but the view is attached only by the explicit
    // addView below. Passing attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.layout_item_self_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSelfVoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first view that is missing,
    // and later ids are not checked. For example, if bg_shader and blank were both absent, only
    // bg_shader is named in the exception.
    missingId: {
      id = R.id.avatar;
      UserHeaderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg_shader;
      View bgShader = ViewBindings.findChildViewById(rootView, id);
      if (bgShader == null) {
        break missingId;
      }

      id = R.id.bg_voice;
      RelativeLayout bgVoice = ViewBindings.findChildViewById(rootView, id);
      if (bgVoice == null) {
        break missingId;
      }

      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.iv_self_voice;
      ImageView ivSelfVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfVoice == null) {
        break missingId;
      }

      id = R.id.voice_container;
      ConstraintLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }

      return new LayoutItemSelfVoiceBinding((ConstraintLayout) rootView, avatar, bgShader, bgVoice,
          blank, ivSelfVoice, voiceContainer);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
