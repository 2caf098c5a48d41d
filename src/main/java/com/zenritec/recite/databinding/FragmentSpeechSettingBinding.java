/*
 * Binds the fragment_speech_setting layout, whose root is a ScrollView, to eight fields that pair
 * a SettingTitleLayout with a settings view for each of four stems: enSentence, realSentence,
 * shortSentence and word. The three sentence stems use SpeechSentenceSettingView, while the word
 * stem uses SpeechWordSettingView. inflate builds the tree and calls bind; bind resolves each id
 * in turn and returns the binding only when all eight views exist, otherwise it throws, naming the
 * first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.SpeechSentenceSettingView;
import com.zenritec.recite.widget.SpeechWordSettingView;

/**
 * Holds no state beyond the view references, all set once by the private constructor.
 */
public final class FragmentSpeechSettingBinding implements ViewBinding {
  /**
   * Typed as ScrollView, matching the cast in bind, so getRoot hands callers the scrolling root
   * directly.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SpeechSentenceSettingView enSentenceSettingView;

  @NonNull
  public final SettingTitleLayout enSentenceView;

  @NonNull
  public final SpeechSentenceSettingView realSentenceSettingView;

  @NonNull
  public final SettingTitleLayout realSentenceView;

  @NonNull
  public final SpeechSentenceSettingView shortSentenceSettingView;

  @NonNull
  public final SettingTitleLayout shortSentenceView;

  @NonNull
  public final SpeechWordSettingView wordSettingView;

  @NonNull
  public final SettingTitleLayout wordView;

  private FragmentSpeechSettingBinding(@NonNull ScrollView rootView,
      @NonNull SpeechSentenceSettingView enSentenceSettingView,
      @NonNull SettingTitleLayout enSentenceView,
      @NonNull SpeechSentenceSettingView realSentenceSettingView,
      @NonNull SettingTitleLayout realSentenceView,
      @NonNull SpeechSentenceSettingView shortSentenceSettingView,
      @NonNull SettingTitleLayout shortSentenceView, @NonNull SpeechWordSettingView wordSettingView,
      @NonNull SettingTitleLayout wordView) {
    this.rootView = rootView;
    this.enSentenceSettingView = enSentenceSettingView;
    this.enSentenceView = enSentenceView;
    this.realSentenceSettingView = realSentenceSettingView;
    this.realSentenceView = realSentenceView;
    this.shortSentenceSettingView = shortSentenceSettingView;
    this.shortSentenceView = shortSentenceView;
    this.wordSettingView = wordSettingView;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeechSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so layout attributes on the root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeechSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root, which bind needs, instead of
    // parent.
    View root = inflater.inflate(R.layout.fragment_speech_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeechSettingBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so that, on a miss, the error path knows which view was
    // absent.
    int id;
    missingId: {
      // Each lookup is followed by a null check; a miss breaks out at once, so later ids are never
      // searched.
      id = R.id.en_sentence_setting_view;
      SpeechSentenceSettingView enSentenceSettingView = rootView.findViewById(id);
      if (enSentenceSettingView == null) {
        break missingId;
      }

      id = R.id.en_sentence_view;
      SettingTitleLayout enSentenceView = rootView.findViewById(id);
      if (enSentenceView == null) {
        break missingId;
      }

      id = R.id.real_sentence_setting_view;
      SpeechSentenceSettingView realSentenceSettingView = rootView.findViewById(id);
      if (realSentenceSettingView == null) {
        break missingId;
      }

      id = R.id.real_sentence_view;
      SettingTitleLayout realSentenceView = rootView.findViewById(id);
      if (realSentenceView == null) {
        break missingId;
      }

      id = R.id.short_sentence_setting_view;
      SpeechSentenceSettingView shortSentenceSettingView = rootView.findViewById(id);
      if (shortSentenceSettingView == null) {
        break missingId;
      }

      id = R.id.short_sentence_view;
      SettingTitleLayout shortSentenceView = rootView.findViewById(id);
      if (shortSentenceView == null) {
        break missingId;
      }

      id = R.id.word_setting_view;
      SpeechWordSettingView wordSettingView = rootView.findViewById(id);
      if (wordSettingView == null) {
        break missingId;
      }

      id = R.id.word_view;
      SettingTitleLayout wordView = rootView.findViewById(id);
      if (wordView == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ScrollView; the argument order must match the
      // constructor's parameter order, which puts each setting view before its title layout.
      return new FragmentSpeechSettingBinding((ScrollView) rootView, enSentenceSettingView,
          enSentenceView, realSentenceSettingView, realSentenceView, shortSentenceSettingView,
          shortSentenceView, wordSettingView, wordView);
    }
    // For example, with word_view missing and all else present, seven lookups succeed and the
    // resource name of R.id.word_view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
