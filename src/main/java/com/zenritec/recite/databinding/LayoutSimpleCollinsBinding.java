/*
 * Gives callers typed references to the views of the layout_simple_collins layout. Its root must
 * be a SimpleCollinsView holding seven child views with the ids searched in bind. The inflate
 * overloads build the tree and pass its root to bind, which either returns a binding with every
 * field set or throws, naming the first missing id. getRoot hands back that same
 * SimpleCollinsView, so callers can reach its own methods without a cast.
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
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCollinsView;
import com.zenritec.recite.ui.learnnew.widget.SoundView;

public final class LayoutSimpleCollinsBinding implements ViewBinding {
  @NonNull
  private final SimpleCollinsView rootView;

  @NonNull
  public final LinearLayout characterLayout;

  @NonNull
  public final LinearLayout enExplainContainer;

  /**
   * The view with id iv_sound must be a SoundView, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SoundView ivSound;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvCnMeaning;

  @NonNull
  public final TextView tvEnExplain;

  @NonNull
  public final TextView tvEnExplainTag;

  private LayoutSimpleCollinsBinding(@NonNull SimpleCollinsView rootView,
      @NonNull LinearLayout characterLayout, @NonNull LinearLayout enExplainContainer,
      @NonNull SoundView ivSound, @NonNull TextView tvCharacter, @NonNull TextView tvCnMeaning,
      @NonNull TextView tvEnExplain, @NonNull TextView tvEnExplainTag) {
    this.rootView = rootView;
    this.characterLayout = characterLayout;
    this.enExplainContainer = enExplainContainer;
    this.ivSound = ivSound;
    this.tvCharacter = tvCharacter;
    this.tvCnMeaning = tvCnMeaning;
    this.tvEnExplain = tvEnExplain;
    this.tvEnExplainTag = tvEnExplainTag;
  }

  @Override
  @NonNull
  public SimpleCollinsView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCollinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCollinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the new root that bind must receive.
    // Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_simple_collins, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCollinsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.character_layout;
      LinearLayout characterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.character_layout);
      if (characterLayout == null) {
        break missingId;
      }

      id = R.id.en_explain_container;
      LinearLayout enExplainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.en_explain_container);
      if (enExplainContainer == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      SoundView ivSound = (SoundView) ViewBindings.findChildViewById(rootView, R.id.iv_sound);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_character);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_cn_meaning;
      TextView tvCnMeaning = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cn_meaning);
      if (tvCnMeaning == null) {
        break missingId;
      }

      id = R.id.tv_en_explain;
      TextView tvEnExplain = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_en_explain);
      if (tvEnExplain == null) {
        break missingId;
      }

      id = R.id.tv_en_explain_tag;
      TextView tvEnExplainTag = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_en_explain_tag);
      if (tvEnExplainTag == null) {
        break missingId;
      }

      // The cast requires the root to be a SimpleCollinsView. A root of any other type throws
      // ClassCastException even when all seven children were found.
      return new LayoutSimpleCollinsBinding((SimpleCollinsView) rootView, characterLayout,
          enExplainContainer, ivSound, tvCharacter, tvCnMeaning, tvEnExplain, tvEnExplainTag);
    }
    // For example, if character_layout and en_explain_container are found but iv_sound is not, the
    // lookups stop there. The message then reports iv_sound's full resource name and no later
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
