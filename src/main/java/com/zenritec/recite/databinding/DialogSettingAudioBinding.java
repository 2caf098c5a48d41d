/*
 * Binds the audio settings dialog layout, whose top view is a FrameLayout, to a back button, title
 * and description texts, three SettingPackedLayout rows, a container and three further texts
 * including tvUk and tvUs. Both inflate overloads end in bind, which finds ten children by ID and
 * throws if any is absent, so every field of a returned instance is non-null. All fields are final
 * and set once in the private constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingPackedLayout;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogSettingAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView btnBack;

  /**
   * Bound from R.id.des; the field name differs from the ID, so both need updating together.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final SettingPackedLayout layoutAnswerSoundEffect;

  @NonNull
  public final SettingPackedLayout layoutAutoSoundSentence;

  @NonNull
  public final SettingPackedLayout layoutAutoSoundWord;

  /**
   * Found under R.id.rootView; a different field from root, which holds the top view passed to
   * bind.
   */
  @NonNull
  public final DialogContainerView containerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelectYourPhonetic;

  @NonNull
  public final TextView tvUk;

  @NonNull
  public final TextView tvUs;

  private DialogSettingAudioBinding(@NonNull FrameLayout root, @NonNull ImageView btnBack,
      @NonNull TextView description, @NonNull SettingPackedLayout layoutAnswerSoundEffect,
      @NonNull SettingPackedLayout layoutAutoSoundSentence,
      @NonNull SettingPackedLayout layoutAutoSoundWord,
      @NonNull DialogContainerView containerView, @NonNull TextView title,
      @NonNull TextView tvSelectYourPhonetic, @NonNull TextView tvUk, @NonNull TextView tvUs) {
    this.root = root;
    this.btnBack = btnBack;
    this.description = description;
    this.layoutAnswerSoundEffect = layoutAnswerSoundEffect;
    this.layoutAutoSoundSentence = layoutAutoSoundSentence;
    this.layoutAutoSoundWord = layoutAutoSoundWord;
    this.containerView = containerView;
    this.title = title;
    this.tvSelectYourPhonetic = tvSelectYourPhonetic;
    this.tvUk = tvUk;
    this.tvUs = tvUs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot itself and the root
   * gets no layout parameters from a container.
   */
  @NonNull
  public static DialogSettingAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the inflater returns this layout's top view rather than the parent;
    // with attachToParent true, the parent passed in must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_setting_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so on a null result the break leaves id naming the
    // first missing view in this order; a view of another class makes its cast throw
    // ClassCastException.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.des;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layout_answer_sound_effect;
      SettingPackedLayout layoutAnswerSoundEffect = (SettingPackedLayout) rootView.findViewById(id);
      if (layoutAnswerSoundEffect == null) {
        break missingId;
      }

      id = R.id.layout_auto_sound_sentence;
      SettingPackedLayout layoutAutoSoundSentence = (SettingPackedLayout) rootView.findViewById(id);
      if (layoutAutoSoundSentence == null) {
        break missingId;
      }

      id = R.id.layout_auto_sound_word;
      SettingPackedLayout layoutAutoSoundWord = (SettingPackedLayout) rootView.findViewById(id);
      if (layoutAutoSoundWord == null) {
        break missingId;
      }

      id = R.id.rootView;
      DialogContainerView containerView = (DialogContainerView) rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_select_your_phonetic;
      TextView tvSelectYourPhonetic = (TextView) rootView.findViewById(id);
      if (tvSelectYourPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_uk;
      TextView tvUk = (TextView) rootView.findViewById(id);
      if (tvUk == null) {
        break missingId;
      }

      id = R.id.tv_us;
      TextView tvUs = (TextView) rootView.findViewById(id);
      if (tvUs == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the top view must be a FrameLayout or this
      // cast throws.
      return new DialogSettingAudioBinding((FrameLayout) rootView, btnBack, description,
          layoutAnswerSoundEffect, layoutAutoSoundSentence, layoutAutoSoundWord, containerView,
          title, tvSelectYourPhonetic, tvUk, tvUs);
    }
    // Resolves the ID to a full name, for example com.zenritec.recite:id/des when the description
    // text is missing, which is the ID the message shows rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
