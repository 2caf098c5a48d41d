/*
 * Binds the simple_m_card_word_view layout, whose root is a SimpleWordView holding a
 * PhoneticLayout and a WordTextView. inflate creates the tree and delegates to bind, which
 * resolves both children or throws with the name of the first one that is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleWordView;
import com.zenritec.recite.widget.PhoneticLayout;
import com.zenritec.recite.widget.WordTextView;

public final class SimpleMCardWordViewBinding implements ViewBinding {
  @NonNull
  private final SimpleWordView rootView;

  @NonNull
  public final PhoneticLayout phoneticLayout;

  /**
   * norsaRia is the WordTextView found under R.id.word_caption. The field name does not match that
   * ID, so search by the ID when tracing it in layouts.
   */
  @NonNull
  public final WordTextView norsaRia;

  private SimpleMCardWordViewBinding(@NonNull SimpleWordView rootView,
      @NonNull PhoneticLayout phoneticLayout, @NonNull WordTextView norsaRia) {
    this.rootView = rootView;
    this.phoneticLayout = phoneticLayout;
    this.norsaRia = norsaRia;
  }

  @Override
  @NonNull
  public SimpleWordView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleMCardWordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleMCardWordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. It must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.simple_m_card_word_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleMCardWordViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // phonetic_layout is checked before word_caption, so if both are absent, the exception names
    // phonetic_layout.
    missingId: {
      id = R.id.phonetic_layout;
      PhoneticLayout phoneticLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneticLayout == null) {
        break missingId;
      }

      id = R.id.word_caption;
      WordTextView norsaRia = ViewBindings.findChildViewById(rootView, id);
      if (norsaRia == null) {
        break missingId;
      }

      // The cast to SimpleWordView happens last and throws ClassCastException if the root is some
      // other view type.
      return new SimpleMCardWordViewBinding((SimpleWordView) rootView, phoneticLayout, norsaRia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
