/*
 * Binds the layout_mnemonic_square layout, a MnemonicSquareItem root with a CornerImageView and
 * two TextViews. Besides its own inflate methods, bind is called by the pair and triple item
 * bindings on each included square. Every include of this layout must therefore contain all three
 * required IDs.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.MnemonicSquareItem;
import com.zenritec.recite.ui.tabmain.view.CornerImageView;

public final class LayoutMnemonicSquareBinding implements ViewBinding {
  @NonNull
  private final MnemonicSquareItem rootView;

  @NonNull
  public final CornerImageView iv;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvWriteNote;

  private LayoutMnemonicSquareBinding(@NonNull MnemonicSquareItem rootView,
      @NonNull CornerImageView iv, @NonNull TextView tvTag, @NonNull TextView tvWriteNote) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvTag = tvTag;
    this.tvWriteNote = tvWriteNote;
  }

  @Override
  @NonNull
  public MnemonicSquareItem getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMnemonicSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMnemonicSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is attached by hand, so bind
    // receives the square's own root.
    View root = inflater.inflate(R.layout.layout_mnemonic_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMnemonicSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      // The lookup is confined to rootView's descendants. When a pair or triple item includes two
      // squares, each bind therefore finds only its own iv, even though both squares reuse the
      // same IDs.
      CornerImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_write_note;
      TextView tvWriteNote = ViewBindings.findChildViewById(rootView, R.id.tv_write_note);
      if (tvWriteNote == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a MnemonicSquareItem throws
      // ClassCastException after all three lookups have passed.
      return new LayoutMnemonicSquareBinding((MnemonicSquareItem) rootView, iv, tvTag,
          tvWriteNote);
    }
    // The exception names the full resource, for example com.zenritec.recite:id/tv_write_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
