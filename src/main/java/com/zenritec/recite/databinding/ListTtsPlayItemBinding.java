/*
 * Binds a text-to-speech playlist row: a SimpleDraweeView icon plus word and meanings text views
 * under a ConstraintLayout root. inflate produces the row and hands it to bind. bind requires all
 * three children, checking them in a fixed order, and throws with the first missing one's resource
 * name before any binding is created.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class ListTtsPlayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView iconPlaying;

  @NonNull
  public final TextView txtMeanings;

  @NonNull
  public final TextView txtWord;

  private ListTtsPlayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconPlaying, @NonNull TextView txtMeanings,
      @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.iconPlaying = iconPlaying;
    this.txtMeanings = txtMeanings;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTtsPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTtsPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true, the row is added
    // afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.list_tts_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTtsPlayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_playing;
      // The generic lookup casts to SimpleDraweeView, so a plain ImageView carrying this id fails
      // with ClassCastException instead of the missing-view message.
      SimpleDraweeView iconPlaying = ViewBindings.findChildViewById(rootView, id);
      if (iconPlaying == null) {
        break missingId;
      }

      id = R.id.txt_meanings;
      TextView txtMeanings = ViewBindings.findChildViewById(rootView, id);
      if (txtMeanings == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // Reached only once the icon, meanings and word views are all found; the root must be a
      // ConstraintLayout.
      return new ListTtsPlayItemBinding((ConstraintLayout) rootView, iconPlaying, txtMeanings,
          txtWord);
    }
    // Turns the failing numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
