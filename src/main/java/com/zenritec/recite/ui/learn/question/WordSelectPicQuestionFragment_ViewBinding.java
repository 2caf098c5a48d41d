/*
 * Binds the picture-question layout's views to the fragment's fields by id and wires click
 * handling, then undoes all of it in unbind. The constructor looks up each required view, stores
 * the ones that get listeners in its own fields, and attaches debounced listeners: the phonetic
 * text replays the word audio and each of the four options forwards to onViewClicked. unbind
 * clears the target's fields and detaches those listeners, and it can succeed only once because it
 * nulls target and throws when target is already null.
 */
package com.zenritec.recite.ui.learn.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.QuestionBarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WordSelectPicQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  public WordSelectPicQuestionFragment target;

  /**
   * These references exist only so unbind can detach the listeners it set.
   */
  public View phoneticView;
  public View option1View;
  public View option2View;
  public View option3View;
  public View option4View;

  @UiThread
  public WordSelectPicQuestionFragment_ViewBinding(WordSelectPicQuestionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, using the
    // description string in that error.
    target.mWordText = Utils.findRequiredViewAsType(source, 2131298839, "field 'mWordText'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, so both point at the same view.
    view = Utils.findRequiredView(source, R.id.wordCard_phonetic_text, "field 'mPhoneticText' and method 'onClick'");
    target.mPhoneticText = Utils.castView(view, R.id.wordCard_phonetic_text, "field 'mPhoneticText'", TextView.class);
    phoneticView = view;
    // DebouncingOnClickListener lets rapid repeat taps reach doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The word is read through the base type, so replay uses the question's current word at
        // tap time.
        BaseQuestionFragment fragment = target;
        // Tapping the phonetic text replays the word's pronunciation
        if (p0.getId() == R.id.wordCard_phonetic_text) {
          TTSAudioPlayer.getFocusPlayer().play(WordUtils.getWordAudioUrl(fragment.getCurrentBaseWord(), 0));
        }
      }
    });
    view = Utils.findRequiredView(source, 2131297539, "field 'mOption1' and method 'onViewClicked'");
    target.mOption1 = Utils.castView(view, 2131297539, "field 'mOption1'", SimpleDraweeView.class);
    option1View = view;
    // Each option forwards the tapped view itself, so onViewClicked can match it by id against
    // optionViews.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297541, "field 'mOption2' and method 'onViewClicked'");
    target.mOption2 = Utils.castView(view, 2131297541, "field 'mOption2'", SimpleDraweeView.class);
    option2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297543, "field 'mOption3' and method 'onViewClicked'");
    target.mOption3 = Utils.castView(view, 2131297543, "field 'mOption3'", SimpleDraweeView.class);
    option3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297545, "field 'mOption4' and method 'onViewClicked'");
    target.mOption4 = Utils.castView(view, 2131297545, "field 'mOption4'", SimpleDraweeView.class);
    option4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Covers, root and question bar get no listeners; taps are handled only on the option views.
    target.mOption1Cover = Utils.findRequiredViewAsType(source, 2131297540, "field 'mOption1Cover'", SimpleDraweeView.class);
    target.mOption2Cover = Utils.findRequiredViewAsType(source, 2131297542, "field 'mOption2Cover'", SimpleDraweeView.class);
    target.mOption3Cover = Utils.findRequiredViewAsType(source, 2131297544, "field 'mOption3Cover'", SimpleDraweeView.class);
    target.mOption4Cover = Utils.findRequiredViewAsType(source, 2131297546, "field 'mOption4Cover'", SimpleDraweeView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, 2131297780, "field 'mRoot'", ConstraintLayout.class);
    target.mQuestionBar = Utils.findRequiredViewAsType(source, R.id.questionBar_view, "field 'mQuestionBar'", QuestionBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordSelectPicQuestionFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields so any later unbind call fails fast.
    this.target = null;

    // Nulling these lets the fragment drop its view references; its null checks on mQuestionBar
    // depend on this.
    target.mWordText = null;
    target.mPhoneticText = null;
    target.mOption1 = null;
    target.mOption2 = null;
    target.mOption3 = null;
    target.mOption4 = null;
    target.mOption1Cover = null;
    target.mOption2Cover = null;
    target.mOption3Cover = null;
    target.mOption4Cover = null;
    target.mRoot = null;
    target.mQuestionBar = null;

    // Listeners are detached before dropping each reference, so the views no longer call back into
    // the fragment.
    phoneticView.setOnClickListener(null);
    phoneticView = null;
    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
    option3View.setOnClickListener(null);
    option3View = null;
    option4View.setOnClickListener(null);
    option4View = null;
  }
}
