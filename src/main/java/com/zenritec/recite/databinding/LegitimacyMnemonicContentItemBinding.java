/*
 * Binds the views of the legitimacy_mnemonic_content_item layout to typed fields. inflate builds
 * the view tree and passes its root to bind. bind finds the content and title text views beneath
 * that root and wraps them, with the root, in one immutable holder, so callers read the fields
 * instead of repeating id lookups.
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

import com.zenritec.recite.R;

public final class LegitimacyMnemonicContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private LegitimacyMnemonicContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegitimacyMnemonicContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegitimacyMnemonicContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching is done
    // separately below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.legitimacy_mnemonic_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegitimacyMnemonicContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LegitimacyMnemonicContentItemBinding((LinearLayout) rootView, content, title);
    }
    // Reached only through a break. For example, if content was found but title was not, id holds
    // R.id.title, so the message names the title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
