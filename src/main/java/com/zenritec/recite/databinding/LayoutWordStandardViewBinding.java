/*
 * Binds layout_word_standard_view as a merge-style layout: its children are inflated straight into
 * a parent the caller supplies, and that parent then serves as the root. inflate adds the
 * children, then bind finds meaning, title and word under the parent, throwing on the first one
 * absent. As a result, the binding's root is a container the caller already owns rather than a new
 * view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.GifTextView;

import java.util.Objects;

public final class LayoutWordStandardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final TextView title;

  @NonNull
  public final GifTextView word;

  private LayoutWordStandardViewBinding(@NonNull View rootView, @NonNull TextView meaning,
      @NonNull TextView title, @NonNull GifTextView word) {
    this.rootView = rootView;
    this.meaning = meaning;
    this.title = title;
    this.word = word;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordStandardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload, because the children need a container to be inflated into.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the children to parent, which is why bind is then run on
    // parent itself.
    inflater.inflate(R.layout.layout_word_standard_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWordStandardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView meaning = ViewBindings.findChildViewById(rootView, R.id.meaning);
      if (meaning == null) {
        id = R.id.meaning;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      GifTextView word = ViewBindings.findChildViewById(rootView, R.id.word);
      if (word == null) {
        id = R.id.word;
        break missingId;
      }
      return new LayoutWordStandardViewBinding(rootView, meaning, title, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
