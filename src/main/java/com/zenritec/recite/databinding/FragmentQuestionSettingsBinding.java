/*
 * Holds typed references to the views of the fragment_question_settings layout: a LinearLayout
 * root, seven ConstraintLayout containers, seven ShSwitchView switches, three ImageView icons and
 * one TextView. Callers either inflate the layout through inflate, which then calls bind, or pass
 * an already inflated view straight to bind. bind looks up each child by id in a fixed order and
 * builds the object only when all of them are found; otherwise it throws, naming the first absent
 * id. Once built, the object keeps no other state and its fields never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

/**
 * Instances come only from bind, since the constructor is private, so every public field refers to
 * a view found under the same root.
 */
public final class FragmentQuestionSettingsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the passed view to LinearLayout, so a layout
   * with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ConstraintLayout container here shares a name stem with one ShSwitchView field below, for
   * example cnToEnContainer and switchCnToEn, and each is found by its own id.
   */
  @NonNull
  public final ConstraintLayout cnToEnContainer;

  @NonNull
  public final ConstraintLayout enToCnContainer;

  @NonNull
  public final ImageView imgTypeListen;

  @NonNull
  public final ImageView imgTypeLook;

  @NonNull
  public final ImageView imgTypeSpeech;

  @NonNull
  public final ConstraintLayout listenChooseWordsContainer;

  @NonNull
  public final ConstraintLayout meaningChooseWordsContainer;

  @NonNull
  public final ConstraintLayout meaningSpeakWordsContainer;

  @NonNull
  public final ConstraintLayout pictureChooseWordsContainer;

  @NonNull
  public final ShSwitchView switchCnToEn;

  @NonNull
  public final ShSwitchView switchEnToCn;

  @NonNull
  public final ShSwitchView switchListenChooseWords;

  @NonNull
  public final ShSwitchView switchMeaningChooseWords;

  @NonNull
  public final ShSwitchView switchMeaningSpeakWords;

  @NonNull
  public final ShSwitchView switchPictureChooseWords;

  @NonNull
  public final ShSwitchView switchWordChoosePictures;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final ConstraintLayout wordChoosePicturesContainer;

  /**
   * Only stores the arguments; all the null checks happen in bind before this is reached.
   */
  private FragmentQuestionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cnToEnContainer, @NonNull ConstraintLayout enToCnContainer,
      @NonNull ImageView imgTypeListen, @NonNull ImageView imgTypeLook,
      @NonNull ImageView imgTypeSpeech, @NonNull ConstraintLayout listenChooseWordsContainer,
      @NonNull ConstraintLayout meaningChooseWordsContainer,
      @NonNull ConstraintLayout meaningSpeakWordsContainer,
      @NonNull ConstraintLayout pictureChooseWordsContainer, @NonNull ShSwitchView switchCnToEn,
      @NonNull ShSwitchView switchEnToCn, @NonNull ShSwitchView switchListenChooseWords,
      @NonNull ShSwitchView switchMeaningChooseWords, @NonNull ShSwitchView switchMeaningSpeakWords,
      @NonNull ShSwitchView switchPictureChooseWords, @NonNull ShSwitchView switchWordChoosePictures,
      @NonNull TextView tvDes, @NonNull ConstraintLayout wordChoosePicturesContainer) {
    this.rootView = rootView;
    this.cnToEnContainer = cnToEnContainer;
    this.enToCnContainer = enToCnContainer;
    this.imgTypeListen = imgTypeListen;
    this.imgTypeLook = imgTypeLook;
    this.imgTypeSpeech = imgTypeSpeech;
    this.listenChooseWordsContainer = listenChooseWordsContainer;
    this.meaningChooseWordsContainer = meaningChooseWordsContainer;
    this.meaningSpeakWordsContainer = meaningSpeakWordsContainer;
    this.pictureChooseWordsContainer = pictureChooseWordsContainer;
    this.switchCnToEn = switchCnToEn;
    this.switchEnToCn = switchEnToCn;
    this.switchListenChooseWords = switchListenChooseWords;
    this.switchMeaningChooseWords = switchMeaningChooseWords;
    this.switchMeaningSpeakWords = switchMeaningSpeakWords;
    this.switchPictureChooseWords = switchPictureChooseWords;
    this.switchWordChoosePictures = switchWordChoosePictures;
    this.tvDes = tvDes;
    this.wordChoosePicturesContainer = wordChoosePicturesContainer;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout attributes on the root are not turned
   * into layout params by a container.
   */
  @NonNull
  public static FragmentQuestionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the layout's own root rather than the
    // parent; the parent is still given so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_question_settings, parent, false);
    // Attachment is done by hand after inflation; with attachToParent true the parent must be
    // non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view that already holds this layout, for example one inflated
   * elsewhere.
   */
  @NonNull
  public static FragmentQuestionSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, reaching
    // the error path below with id set.
    missingId: {
      // findViewById searches rootView and its descendants; the lookups run in this fixed order
      // and stop at the first miss.
      id = R.id.cn_to_en_container;
      ConstraintLayout cnToEnContainer = rootView.findViewById(id);
      if (cnToEnContainer == null) {
        break missingId;
      }

      id = R.id.en_to_cn_container;
      ConstraintLayout enToCnContainer = rootView.findViewById(id);
      if (enToCnContainer == null) {
        break missingId;
      }

      id = R.id.img_type_listen;
      ImageView imgTypeListen = rootView.findViewById(id);
      if (imgTypeListen == null) {
        break missingId;
      }

      id = R.id.img_type_look;
      ImageView imgTypeLook = rootView.findViewById(id);
      if (imgTypeLook == null) {
        break missingId;
      }

      id = R.id.img_type_speech;
      ImageView imgTypeSpeech = rootView.findViewById(id);
      if (imgTypeSpeech == null) {
        break missingId;
      }

      id = R.id.listen_choose_words_container;
      ConstraintLayout listenChooseWordsContainer = rootView.findViewById(id);
      if (listenChooseWordsContainer == null) {
        break missingId;
      }

      id = R.id.meaning_choose_words_container;
      ConstraintLayout meaningChooseWordsContainer = rootView.findViewById(id);
      if (meaningChooseWordsContainer == null) {
        break missingId;
      }

      id = R.id.meaning_speak_words_container;
      ConstraintLayout meaningSpeakWordsContainer = rootView.findViewById(id);
      if (meaningSpeakWordsContainer == null) {
        break missingId;
      }

      id = R.id.picture_choose_words_container;
      ConstraintLayout pictureChooseWordsContainer = rootView.findViewById(id);
      if (pictureChooseWordsContainer == null) {
        break missingId;
      }

      id = R.id.switch_cn_to_en;
      ShSwitchView switchCnToEn = rootView.findViewById(id);
      if (switchCnToEn == null) {
        break missingId;
      }

      id = R.id.switch_en_to_cn;
      ShSwitchView switchEnToCn = rootView.findViewById(id);
      if (switchEnToCn == null) {
        break missingId;
      }

      id = R.id.switch_listen_choose_words;
      ShSwitchView switchListenChooseWords = rootView.findViewById(id);
      if (switchListenChooseWords == null) {
        break missingId;
      }

      id = R.id.switch_meaning_choose_words;
      ShSwitchView switchMeaningChooseWords = rootView.findViewById(id);
      if (switchMeaningChooseWords == null) {
        break missingId;
      }

      id = R.id.switch_meaning_speak_words;
      ShSwitchView switchMeaningSpeakWords = rootView.findViewById(id);
      if (switchMeaningSpeakWords == null) {
        break missingId;
      }

      id = R.id.switch_picture_choose_words;
      ShSwitchView switchPictureChooseWords = rootView.findViewById(id);
      if (switchPictureChooseWords == null) {
        break missingId;
      }

      id = R.id.switch_word_choose_pictures;
      ShSwitchView switchWordChoosePictures = rootView.findViewById(id);
      if (switchWordChoosePictures == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.word_choose_pictures_container;
      ConstraintLayout wordChoosePicturesContainer = rootView.findViewById(id);
      if (wordChoosePicturesContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes the root itself is a
      // LinearLayout.
      return new FragmentQuestionSettingsBinding((LinearLayout) rootView, cnToEnContainer,
          enToCnContainer, imgTypeListen, imgTypeLook, imgTypeSpeech, listenChooseWordsContainer,
          meaningChooseWordsContainer, meaningSpeakWordsContainer, pictureChooseWordsContainer,
          switchCnToEn, switchEnToCn, switchListenChooseWords, switchMeaningChooseWords,
          switchMeaningSpeakWords, switchPictureChooseWords, switchWordChoosePictures, tvDes,
          wordChoosePicturesContainer);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // so the message is readable; for example, if only tv_des were absent, the first sixteen
    // lookups pass, id holds R.id.tv_des and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers always get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
