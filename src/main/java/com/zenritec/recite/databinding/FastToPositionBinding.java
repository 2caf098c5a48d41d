/*
 * Exposes the fast_to_position layout as typed fields: a LinearLayout holding a position image, a
 * prefix text and a word text. Both inflate overloads inflate detached and pass the root to bind.
 * bind treats the root itself as the container and looks up the three children in order.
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

public final class FastToPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fastToPositionContainer;

  @NonNull
  public final ImageView imgPosition;

  @NonNull
  public final TextView tvFastPrefix;

  @NonNull
  public final TextView tvWord;

  private FastToPositionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fastToPositionContainer, @NonNull ImageView imgPosition,
      @NonNull TextView tvFastPrefix, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.fastToPositionContainer = fastToPositionContainer;
    this.imgPosition = imgPosition;
    this.tvFastPrefix = tvFastPrefix;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastToPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastToPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root rather than parent. addView with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fast_to_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastToPositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root, so it is taken by cast with no lookup or null check, and a root
      // that is not a LinearLayout throws ClassCastException here. Every break comes after a
      // lookup that set id first, so id is always assigned when the block is left.
      LinearLayout fastToPositionContainer = (LinearLayout) rootView;

      id = R.id.img_position;
      ImageView imgPosition = ViewBindings.findChildViewById(rootView, id);
      if (imgPosition == null) {
        break missingId;
      }

      id = R.id.tv_fast_prefix;
      TextView tvFastPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvFastPrefix == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // fastToPositionContainer and getRoot() refer to the same LinearLayout.
      return new FastToPositionBinding((LinearLayout) rootView, fastToPositionContainer,
          imgPosition, tvFastPrefix, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
