/*
 * Binds a layout that is inflated straight into a caller's container instead of having its own
 * root. inflate adds the views under the given parent, then bind resolves five required children
 * from that parent. getRoot therefore returns the container the caller supplied, not a view
 * created here. Unlike the other bindings, there is no overload without a parent and no attach
 * flag.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.GifTextView;

public final class LayoutWordMediumViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; through inflate this is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GifTextView hide;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final RelativeLayout mediumContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final GifTextView word;

  private LayoutWordMediumViewBinding(@NonNull View rootView, @NonNull GifTextView hide,
      @NonNull TextView meaning, @NonNull RelativeLayout mediumContainer, @NonNull TextView title,
      @NonNull GifTextView word) {
    this.rootView = rootView;
    this.hide = hide;
    this.meaning = meaning;
    this.mediumContainer = mediumContainer;
    this.title = title;
    this.word = word;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory because the views have nowhere else to go. The two-argument
   * LayoutInflater.inflate attaches the inflated content to a non-null parent, so the children are
   * in place before bind searches for them.
   */
  @NonNull
  public static LayoutWordMediumViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_word_medium_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWordMediumViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the first missing child, in
    // the order hide, meaning, medium_container, title, word.
    int id;
    missingId: {
      id = R.id.hide;
      GifTextView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.meaning;
      TextView meaning = ViewBindings.findChildViewById(rootView, id);
      if (meaning == null) {
        break missingId;
      }

      id = R.id.medium_container;
      RelativeLayout mediumContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediumContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.word;
      GifTextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container type is accepted.
      return new LayoutWordMediumViewBinding(rootView, hide, meaning, mediumContainer, title, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
