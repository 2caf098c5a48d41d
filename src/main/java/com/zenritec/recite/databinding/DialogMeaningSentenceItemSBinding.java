/*
 * Inflates or binds the dialog_meaning_sentence_item_s layout and holds typed references to seven
 * named child views under a MoreSentenceContentView root. Both inflate overloads end in bind,
 * which looks each child up by id in a fixed order and then either builds the binding or throws.
 * Callers read the public final fields to reach the sentence text, source, sound and other child
 * views without calling findViewById again.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.SentenceUsefulTextView;
import com.zenritec.recite.ui.learnnew.widget.SoundView;
import com.zenritec.recite.widget.dialog.business.simplecard.MoreSentenceContentView;

public final class DialogMeaningSentenceItemSBinding implements ViewBinding {
  @NonNull
  private final MoreSentenceContentView rootView;

  @NonNull
  public final TextView evaluateIcon;

  @NonNull
  public final SoundView imgTts;

  @NonNull
  public final TextView sentenceFrom;

  @NonNull
  public final View splitView;

  @NonNull
  public final TextView tvSentenceChn;

  @NonNull
  public final TextView tvSentenceEng;

  @NonNull
  public final SentenceUsefulTextView tvSentenceUseful;

  private DialogMeaningSentenceItemSBinding(@NonNull MoreSentenceContentView rootView,
      @NonNull TextView evaluateIcon, @NonNull SoundView imgTts, @NonNull TextView sentenceFrom,
      @NonNull View splitView, @NonNull TextView tvSentenceChn, @NonNull TextView tvSentenceEng,
      @NonNull SentenceUsefulTextView tvSentenceUseful) {
    this.rootView = rootView;
    this.evaluateIcon = evaluateIcon;
    this.imgTts = imgTts;
    this.sentenceFrom = sentenceFrom;
    this.splitView = splitView;
    this.tvSentenceChn = tvSentenceChn;
    this.tvSentenceEng = tvSentenceEng;
    this.tvSentenceUseful = tvSentenceUseful;
  }

  @Override
  @NonNull
  public MoreSentenceContentView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeaningSentenceItemSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeaningSentenceItemSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does that only when asked, and it needs
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_meaning_sentence_item_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeaningSentenceItemSBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id before looking it up. When a lookup returns null and breaks out, id
    // still names the first missing view in this order.
    missingId: {
      id = R.id.evaluate_icon;
      TextView evaluateIcon = ViewBindings.findChildViewById(rootView, id);
      if (evaluateIcon == null) {
        break missingId;
      }

      id = R.id.img_tts;
      SoundView imgTts = ViewBindings.findChildViewById(rootView, id);
      if (imgTts == null) {
        break missingId;
      }

      id = R.id.sentence_from;
      TextView sentenceFrom = ViewBindings.findChildViewById(rootView, id);
      if (sentenceFrom == null) {
        break missingId;
      }

      id = R.id.split_view;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.tv_sentence_chn;
      TextView tvSentenceChn = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceChn == null) {
        break missingId;
      }

      id = R.id.tv_sentence_eng;
      TextView tvSentenceEng = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceEng == null) {
        break missingId;
      }

      id = R.id.tv_sentence_useful;
      SentenceUsefulTextView tvSentenceUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceUseful == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so every field of the binding is
      // non-null.
      return new DialogMeaningSentenceItemSBinding((MoreSentenceContentView) rootView, evaluateIcon,
          imgTts, sentenceFrom, splitView, tvSentenceChn, tvSentenceEng, tvSentenceUseful);
    }
    // Turns the numeric id left by the failed step into its resource name, so the message names
    // the missing view. For example, it names tv_sentence_chn when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
