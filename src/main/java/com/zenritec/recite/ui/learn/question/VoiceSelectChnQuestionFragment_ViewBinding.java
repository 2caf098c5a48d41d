/*
 * Connects the views of the listen-and-choose layout to a VoiceSelectChnQuestionFragment and
 * disconnects them. The constructor resolves each id and stores the view in the fragment's field.
 * For the six clickable views, it also keeps a reference here and attaches a debounced listener.
 * The four options call onOptionClick, the voice icon replays the current word's audio through the
 * focus player, and the master icon calls playWord with the fragment's question. unbind is valid
 * once per binding: it nulls every fragment field set here, removes the six listeners, and throws
 * if called again.
 */
package com.zenritec.recite.ui.learn.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.QuestionBarLayout;
import com.wm.shadow.CustomShadowLayout;

public final class VoiceSelectChnQuestionFragment_ViewBinding implements Unbinder {

    public VoiceSelectChnQuestionFragment target;

    /**
     * Kept so unbind can still remove this option's listener after the fragment's mOption1Text has
     * been nulled.
     */
    public View option1View;

    public View option2View;

    public View option3View;

    public View option4View;

    /**
     * The voice icon; unlike the options, its click is handled entirely inside this binding rather
     * than by a fragment method.
     */
    public View voiceView;

    public View masterView;

    @UiThread
    public VoiceSelectChnQuestionFragment_ViewBinding(final VoiceSelectChnQuestionFragment voiceSelectChnQuestionFragment, View view) {
        this.target = voiceSelectChnQuestionFragment;
        View view1 = Utils.findRequiredView(view, R.id.txt_option_1, "field 'mOption1Text' and method 'onOptionClick'");
        voiceSelectChnQuestionFragment.mOption1Text = Utils.castView(view1, R.id.txt_option_1, "field 'mOption1Text'", TextView.class);
        this.option1View = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each option hands its own view to onOptionClick, which passes that view's id on
                // to checkAnswer.
                voiceSelectChnQuestionFragment.onOptionClick(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.txt_option_2, "field 'mOption2Text' and method 'onOptionClick'");
        voiceSelectChnQuestionFragment.mOption2Text = Utils.castView(view2, R.id.txt_option_2, "field 'mOption2Text'", TextView.class);
        this.option2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                voiceSelectChnQuestionFragment.onOptionClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.txt_option_3, "field 'mOption3Text' and method 'onOptionClick'");
        voiceSelectChnQuestionFragment.mOption3Text = Utils.castView(view3, R.id.txt_option_3, "field 'mOption3Text'", TextView.class);
        this.option3View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                voiceSelectChnQuestionFragment.onOptionClick(v);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.txt_option_4, "field 'mOption4Text' and method 'onOptionClick'");
        voiceSelectChnQuestionFragment.mOption4Text = Utils.castView(view4, R.id.txt_option_4, "field 'mOption4Text'", TextView.class);
        this.option4View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                voiceSelectChnQuestionFragment.onOptionClick(v);
            }
        });
        // Bound as a plain View; the fragment only hands it out through getCannotDoView.
        voiceSelectChnQuestionFragment.mCannotDoText = Utils.findRequiredView(view, R.id.txt_cannot_do, "field 'mCannotDoText'");
        // Not clickable; the fragment switches its visibility against the voice icon when an
        // option is chosen.
        voiceSelectChnQuestionFragment.mTxtWord = Utils.findRequiredViewAsType(view, R.id.txt_word, "field 'mTxtWord'", TextView.class);
        View view5 = Utils.findRequiredView(view, R.id.img_voice, "field 'mImgVoice' and method 'onClickVoice'");
        voiceSelectChnQuestionFragment.mImgVoice = Utils.castView(view5, R.id.img_voice, "field 'mImgVoice'", ImageView.class);
        this.voiceView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The word is read at click time, so the replay always matches the question
                // currently shown.
                BaseQuestionFragment fragment = voiceSelectChnQuestionFragment;
                if (v.getId() == R.id.img_voice) {
                    // Same call and argument 0 that showQuestion uses. If playerCallback is still
                    // registered, it animates the icon while this replay runs.
                    TTSAudioPlayer.getFocusPlayer().play(WordUtils.getWordAudioUrl(fragment.getCurrentBaseWord(), 0));
                }
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.img_master, "field 'mImgMaster' and method 'onToolsClick'");
        voiceSelectChnQuestionFragment.mImgMaster = Utils.castView(view6, R.id.img_master, "field 'mImgMaster'", ImageView.class);
        this.masterView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Reads question at click time, so the replay follows the current question rather
                // than the one present at binding.
                voiceSelectChnQuestionFragment.playWord(voiceSelectChnQuestionFragment.question);
            }
        });
        voiceSelectChnQuestionFragment.rlOption1 = Utils.findRequiredViewAsType(view, R.id.shadow_layout_1, "field 'rlOption1'", CustomShadowLayout.class);
        voiceSelectChnQuestionFragment.rlOption2 = Utils.findRequiredViewAsType(view, R.id.shadow_layout_2, "field 'rlOption2'", CustomShadowLayout.class);
        voiceSelectChnQuestionFragment.rlOption3 = Utils.findRequiredViewAsType(view, R.id.shadow_layout_3, "field 'rlOption3'", CustomShadowLayout.class);
        voiceSelectChnQuestionFragment.rlOption4 = Utils.findRequiredViewAsType(view, R.id.shadow_layout_4, "field 'rlOption4'", CustomShadowLayout.class);
        voiceSelectChnQuestionFragment.mQuestionBar = Utils.findRequiredViewAsType(view, R.id.question_bar, "field 'mQuestionBar'", QuestionBarLayout.class);
        voiceSelectChnQuestionFragment.mOptions = Utils.findRequiredViewAsType(view, R.id.options, "field 'mOptions'", ConstraintLayout.class);
        voiceSelectChnQuestionFragment.root = Utils.findRequiredViewAsType(view, R.id.constraint_root, "field 'root'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        VoiceSelectChnQuestionFragment voiceSelectChnQuestionFragment = this.target;
        // A non-null target is the only record that the bindings are live.
        if (voiceSelectChnQuestionFragment != null) {
            // Cleared before anything else, so a further call takes the throwing branch.
            this.target = null;
            voiceSelectChnQuestionFragment.mOption1Text = null;
            voiceSelectChnQuestionFragment.mOption2Text = null;
            voiceSelectChnQuestionFragment.mOption3Text = null;
            voiceSelectChnQuestionFragment.mOption4Text = null;
            voiceSelectChnQuestionFragment.mCannotDoText = null;
            voiceSelectChnQuestionFragment.mTxtWord = null;
            voiceSelectChnQuestionFragment.mImgVoice = null;
            voiceSelectChnQuestionFragment.mImgMaster = null;
            voiceSelectChnQuestionFragment.rlOption1 = null;
            voiceSelectChnQuestionFragment.rlOption2 = null;
            voiceSelectChnQuestionFragment.rlOption3 = null;
            voiceSelectChnQuestionFragment.rlOption4 = null;
            voiceSelectChnQuestionFragment.mQuestionBar = null;
            voiceSelectChnQuestionFragment.mOptions = null;
            voiceSelectChnQuestionFragment.root = null;
            // Removing the listeners releases the anonymous classes, each of which holds the
            // fragment.
            this.option1View.setOnClickListener(null);
            this.option1View = null;
            this.option2View.setOnClickListener(null);
            this.option2View = null;
            this.option3View.setOnClickListener(null);
            this.option3View = null;
            this.option4View.setOnClickListener(null);
            this.option4View = null;
            this.voiceView.setOnClickListener(null);
            this.voiceView = null;
            this.masterView.setOnClickListener(null);
            this.masterView = null;
            return;
        }
        // Reached when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
