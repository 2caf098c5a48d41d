/*
 * Wraps the layout_chn_spell_eng_stem resource, a RelativeLayout root holding seven typed children
 * that include custom editor, title and spell-display widgets. The inflate overloads create the
 * tree and hand the root to bind. bind finds and checks every child before the private constructor
 * runs, so each public field is set once and is non-null for the life of the binding. A missing id
 * ends in a NullPointerException that names the resource instead of returning a partial object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.spell.ChnSpellEngEditText;
import com.zenritec.recite.ui.learnnew.question.widget.spell.WordSpellShowView;
import com.zenritec.recite.widget.BoldFontTextView;

public final class LayoutChnSpellEngStemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChnSpellEngEditText edit;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleQuestionView titleQuestionView;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final BoldFontTextView tvRightWord;

  @NonNull
  public final WordSpellShowView wordShowView;

  /**
   * Reached only through bind, which guarantees that all seven arguments are non-null.
   */
  private LayoutChnSpellEngStemBinding(@NonNull RelativeLayout rootView,
      @NonNull ChnSpellEngEditText edit, @NonNull ImageView imgThumb,
      @NonNull ScrollView scrollView, @NonNull TitleQuestionView titleQuestionView,
      @NonNull TextView tvMeaning, @NonNull BoldFontTextView tvRightWord,
      @NonNull WordSpellShowView wordShowView) {
    this.rootView = rootView;
    this.edit = edit;
    this.imgThumb = imgThumb;
    this.scrollView = scrollView;
    this.titleQuestionView = titleQuestionView;
    this.tvMeaning = tvMeaning;
    this.tvRightWord = tvRightWord;
    this.wordShowView = wordShowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChnSpellEngStemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChnSpellEngStemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is always what bind receives, even when a parent is given, because
    // attachToRoot is false here.
    View root = inflater.inflate(R.layout.layout_chn_spell_eng_stem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChnSpellEngStemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failed one can be reported by name.
    int id;
    // Seven lookups run in declared order and the first null breaks out; for example, if
    // scrollView is missing, edit and imgThumb were already found but are dropped, and the message
    // names scrollView.
    missingId: {
      id = R.id.edit;
      ChnSpellEngEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_question_view;
      TitleQuestionView titleQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (titleQuestionView == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_right_word;
      BoldFontTextView tvRightWord = ViewBindings.findChildViewById(rootView, id);
      if (tvRightWord == null) {
        break missingId;
      }

      id = R.id.word_show_view;
      WordSpellShowView wordShowView = ViewBindings.findChildViewById(rootView, id);
      if (wordShowView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException at this point.
      return new LayoutChnSpellEngStemBinding((RelativeLayout) rootView, edit, imgThumb, scrollView,
          titleQuestionView, tvMeaning, tvRightWord, wordShowView);
    }
    // Reached only by a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
