/*
 * Binds the layout_collins_derivative_item resource: a LinearLayout root with ten typed children,
 * among them a FlexboxLayout, an ImageView and several TextViews. The inflate overloads build the
 * tree and pass its root to bind. bind finds each child by id in field order, and the private
 * constructor runs only once all of them are non-null, so every public field of a returned binding
 * is set and final. The first missing id stops binding with a NullPointerException naming that id.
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

import com.google.android.flexbox.FlexboxLayout;
import com.zenritec.recite.R;

public final class LayoutCollinsDerivativeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exampleEnContainer;

  @NonNull
  public final ImageView imgTts;

  @NonNull
  public final FlexboxLayout phoneticLayout;

  @NonNull
  public final TextView txtCharacter;

  @NonNull
  public final TextView txtCharacterCn;

  @NonNull
  public final TextView txtCnExample;

  @NonNull
  public final TextView txtEnExample;

  @NonNull
  public final TextView txtExampleTag;

  @NonNull
  public final TextView txtPhonetic;

  @NonNull
  public final TextView txtWord;

  /**
   * Private, so the ten child references are only ever filled in by bind after all its null checks
   * pass.
   */
  private LayoutCollinsDerivativeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exampleEnContainer, @NonNull ImageView imgTts,
      @NonNull FlexboxLayout phoneticLayout, @NonNull TextView txtCharacter,
      @NonNull TextView txtCharacterCn, @NonNull TextView txtCnExample,
      @NonNull TextView txtEnExample, @NonNull TextView txtExampleTag, @NonNull TextView txtPhonetic,
      @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.exampleEnContainer = exampleEnContainer;
    this.imgTts = imgTts;
    this.phoneticLayout = phoneticLayout;
    this.txtCharacter = txtCharacter;
    this.txtCharacterCn = txtCharacterCn;
    this.txtCnExample = txtCnExample;
    this.txtEnExample = txtEnExample;
    this.txtExampleTag = txtExampleTag;
    this.txtPhonetic = txtPhonetic;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollinsDerivativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller receives a detached root to add wherever
    // it wants.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollinsDerivativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false still lets parent's layout params be generated
    // while returning the item root, which bind needs.
    View root = inflater.inflate(R.layout.layout_collins_derivative_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollinsDerivativeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failed one can be reported by name.
    int id;
    // Ten lookups run one after another, and any null breaks out to the throw below; because id is
    // reassigned before each call, the failure names the first absent view, so if phonetic_layout
    // and txt_word were both missing, only phonetic_layout is reported.
    missingId: {
      id = R.id.example_en_container;
      LinearLayout exampleEnContainer = ViewBindings.findChildViewById(rootView, id);
      if (exampleEnContainer == null) {
        break missingId;
      }

      id = R.id.img_tts;
      ImageView imgTts = ViewBindings.findChildViewById(rootView, id);
      if (imgTts == null) {
        break missingId;
      }

      id = R.id.phonetic_layout;
      // FlexboxLayout comes from the Google flexbox library, so the layout must declare that type
      // under this id.
      FlexboxLayout phoneticLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneticLayout == null) {
        break missingId;
      }

      id = R.id.txt_character;
      TextView txtCharacter = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacter == null) {
        break missingId;
      }

      id = R.id.txt_character_cn;
      TextView txtCharacterCn = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacterCn == null) {
        break missingId;
      }

      id = R.id.txt_cn_example;
      TextView txtCnExample = ViewBindings.findChildViewById(rootView, id);
      if (txtCnExample == null) {
        break missingId;
      }

      id = R.id.txt_en_example;
      TextView txtEnExample = ViewBindings.findChildViewById(rootView, id);
      if (txtEnExample == null) {
        break missingId;
      }

      id = R.id.txt_example_tag;
      TextView txtExampleTag = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleTag == null) {
        break missingId;
      }

      id = R.id.txt_phonetic;
      TextView txtPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (txtPhonetic == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException instead
      // of building the binding.
      return new LayoutCollinsDerivativeItemBinding((LinearLayout) rootView, exampleEnContainer,
          imgTts, phoneticLayout, txtCharacter, txtCharacterCn, txtCnExample, txtEnExample,
          txtExampleTag, txtPhonetic, txtWord);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
