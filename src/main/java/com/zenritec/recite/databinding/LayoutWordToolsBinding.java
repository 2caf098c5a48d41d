/*
 * Binds layout_word_tools by inflating its children into a supplied parent and then collecting a
 * title TextView and four ImageViews from that parent. inflate attaches the children and passes
 * parent to bind. bind checks content_title, img_show_switch, iv_3, iv_4 and iv_5 in that order
 * and throws on the first one absent. The parent becomes the root, so getRoot returns the caller's
 * own container.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

import java.util.Objects;

public final class LayoutWordToolsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView imgShowSwitch;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  private LayoutWordToolsBinding(@NonNull View rootView, @NonNull TextView contentTitle,
      @NonNull ImageView imgShowSwitch, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.imgShowSwitch = imgShowSwitch;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordToolsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The children are attached as they are inflated, so calling inflate twice on one parent adds
    // a second set of them to that parent.
    inflater.inflate(R.layout.layout_word_tools, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWordToolsBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id breaks out with its value stored in id. For example, if iv_4 is absent,
    // contentTitle, imgShowSwitch and iv3 are found, and the message names iv_4 even if iv_5 is
    // also absent.
    missingId: {
      TextView contentTitle = ViewBindings.findChildViewById(rootView, R.id.content_title);
      if (contentTitle == null) {
        id = R.id.content_title;
        break missingId;
      }
      ImageView imgShowSwitch = ViewBindings.findChildViewById(rootView,
          R.id.img_show_switch);
      if (imgShowSwitch == null) {
        id = R.id.img_show_switch;
        break missingId;
      }
      ImageView iv3 = ViewBindings.findChildViewById(rootView, R.id.iv_3);
      if (iv3 == null) {
        id = R.id.iv_3;
        break missingId;
      }
      ImageView iv4 = ViewBindings.findChildViewById(rootView, R.id.iv_4);
      if (iv4 == null) {
        id = R.id.iv_4;
        break missingId;
      }
      ImageView iv5 = ViewBindings.findChildViewById(rootView, R.id.iv_5);
      if (iv5 == null) {
        id = R.id.iv_5;
        break missingId;
      }
      // rootView is passed without a cast, since a merge-style layout has no fixed root type.
      return new LayoutWordToolsBinding(rootView, contentTitle, imgShowSwitch, iv3, iv4, iv5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
