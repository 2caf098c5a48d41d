/*
 * Holds typed references to the views of the layout_word layout, which is inflated into a parent
 * supplied by the caller and then bound through that parent. bind resolves eight children by ID;
 * one of them is an included section that is wrapped in its own LayoutFakeCoverBinding before the
 * remaining lookups continue. Any missing child stops binding with an exception naming its ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.widget.PhoneticLayout;
import com.zenritec.recite.widget.SoundSentenceView;
import com.zenritec.recite.widget.WordTextView;

import java.util.Objects;

public final class LayoutWordBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent, so getRoot returns
   * that parent rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutFakeCoverBinding layoutFake;

  @NonNull
  public final SpiralLearnQuestionProgressView learnProgress;

  @NonNull
  public final TextView learnPronounceTip;

  @NonNull
  public final RelativeLayout parentVg;

  @NonNull
  public final PhoneticLayout phoneticLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SoundSentenceView sentenceExample;

  @NonNull
  public final WordTextView txtWord;

  private LayoutWordBinding(@NonNull View rootView, @NonNull LayoutFakeCoverBinding layoutFake,
      @NonNull SpiralLearnQuestionProgressView learnProgress,
      @NonNull TextView learnPronounceTip, @NonNull RelativeLayout parentVg,
      @NonNull PhoneticLayout phoneticLayout, @NonNull NestedScrollView scrollView,
      @NonNull SoundSentenceView sentenceExample, @NonNull WordTextView txtWord) {
    this.rootView = rootView;
    this.layoutFake = layoutFake;
    this.learnProgress = learnProgress;
    this.learnPronounceTip = learnPronounceTip;
    this.parentVg = parentVg;
    this.phoneticLayout = phoneticLayout;
    this.scrollView = scrollView;
    this.sentenceExample = sentenceExample;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a form with a required parent exists, because the layout is always inflated into a
   * parent.
   */
  @NonNull
  public static LayoutWordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, which is why the parent,
    // not the inflate result, is handed to bind.
    inflater.inflate(R.layout.layout_word, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_fake;
      View layoutFake = ViewBindings.findChildViewById(rootView, id);
      if (layoutFake == null) {
        break missingId;
      }
      // The included view is bound by its own class, whose bind runs its own ID checks and can
      // throw for a view missing inside it before the later lookups here run.
      LayoutFakeCoverBinding binding_layoutFake = LayoutFakeCoverBinding.bind(layoutFake);

      id = R.id.learn_progress;
      SpiralLearnQuestionProgressView learnProgress = ViewBindings.findChildViewById(rootView, id);
      if (learnProgress == null) {
        break missingId;
      }

      id = R.id.learn_pronounce_tip;
      TextView learnPronounceTip = ViewBindings.findChildViewById(rootView, id);
      if (learnPronounceTip == null) {
        break missingId;
      }

      id = R.id.parent_vg;
      RelativeLayout parentVg = ViewBindings.findChildViewById(rootView, id);
      if (parentVg == null) {
        break missingId;
      }

      id = R.id.phonetic_layout;
      PhoneticLayout phoneticLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneticLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sentence_example;
      SoundSentenceView sentenceExample = ViewBindings.findChildViewById(rootView, id);
      if (sentenceExample == null) {
        break missingId;
      }

      id = R.id.txt_word;
      WordTextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new LayoutWordBinding(rootView, binding_layoutFake, learnProgress, learnPronounceTip,
          parentVg, phoneticLayout, scrollView, sentenceExample, txtWord);
    }
    // id still holds the first ID that was not found; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
