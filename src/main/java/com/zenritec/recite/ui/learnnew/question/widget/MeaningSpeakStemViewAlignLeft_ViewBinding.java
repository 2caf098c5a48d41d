/*
 * Wires MeaningSpeakStemViewAlignLeft to its inflated layout. The constructor finds each required
 * id in source, casts it into the target's public fields and sends clicks on the word text and the
 * sentence row through DebouncingOnClickListener to onViewClicked. unbind reverses this, clearing
 * the fields and both click listeners. If an id is missing or has the wrong type, Utils throws
 * during construction.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.WordTextView;

public class MeaningSpeakStemViewAlignLeft_ViewBinding implements Unbinder {
    public MeaningSpeakStemViewAlignLeft target;

    public View wordClickView;
    public View sentenceClickView;

    @UiThread
    public MeaningSpeakStemViewAlignLeft_ViewBinding(MeaningSpeakStemViewAlignLeft target) {
        // Uses the view itself as the source, which is correct because the layout is inflated into
        // it.
        this(target, target);
    }

    @UiThread
    public MeaningSpeakStemViewAlignLeft_ViewBinding(final MeaningSpeakStemViewAlignLeft target, View source) {
        this.target = target;

        target.titleQuestionView = Utils.findRequiredViewAsType(source, R.id.title_question_view, "field 'titleQuestionView'", TitleQuestionView.class);
        target.sentenceContainer = Utils.findRequiredViewAsType(source, R.id.sentence_container, "field 'sentenceContainer'", RelativeLayout.class);
        target.wordContainer = Utils.findRequiredViewAsType(source, R.id.word_container, "field 'wordContainer'", LinearLayout.class);
        target.tvSentenceEng = Utils.findRequiredViewAsType(source, R.id.tv_sentence_eng, "field 'tvSentenceEng'", TextView.class);
        target.imgSentenceVoice = Utils.findRequiredViewAsType(source, R.id.img_sentence_voice, "field 'imgSentenceVoice'", ImageView.class);
        target.tvSentenceChn = Utils.findRequiredViewAsType(source, R.id.tv_sentence_chn, "field 'tvSentenceChn'", TextView.class);
        View view2;
        // The word text is both a bound field and a click source, so it is looked up once and then
        // cast.
        view2 = Utils.findRequiredView(source, R.id.tv_word_eng, "field 'tvWordEng' and method 'onViewClicked'");
        target.tvWordEng = Utils.castView(view2, R.id.tv_word_eng, "field 'tvWordEng'", WordTextView.class);
        // Kept only so unbind can detach its click listener.
        wordClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWordChn = Utils.findRequiredViewAsType(source, R.id.tv_word_chn, "field 'tvWordChn'", TextView.class);
        target.tvPhoneticSymbol = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbol, "field 'tvPhoneticSymbol'", TextView.class);
        target.speakStemContent = Utils.findRequiredViewAsType(source, R.id.layout_speak_stem_content, "field 'speakStemContent'", RelativeLayout.class);
        target.mViewFake = Utils.findRequiredView(source, R.id.fake_view, "field 'mViewFake'");
        View view;
        view = Utils.findRequiredView(source, R.id.ll_sentence_eng, "method 'onViewClicked'");
        sentenceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeaningSpeakStemViewAlignLeft target = this.target;
        // A second unbind finds target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so no later call can use this binder again.
        this.target = null;

        target.titleQuestionView = null;
        target.sentenceContainer = null;
        target.wordContainer = null;
        target.tvSentenceEng = null;
        target.imgSentenceVoice = null;
        target.tvSentenceChn = null;
        target.tvWordEng = null;
        target.tvWordChn = null;
        target.tvPhoneticSymbol = null;
        target.speakStemContent = null;
        target.mViewFake = null;

        // Both click views were stored in the constructor, so after a successful bind they are
        // never null here.
        wordClickView.setOnClickListener(null);
        wordClickView = null;
        sentenceClickView.setOnClickListener(null);
        sentenceClickView = null;
    }
}
