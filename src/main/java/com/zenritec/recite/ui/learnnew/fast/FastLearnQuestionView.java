/*
 * A FrameLayout that shows one question for fast learning: the word with its syllables, phonetics,
 * a pronunciation tip and, when one exists, an example sentence. setData stores the question and
 * resets the per-question flags, then bindQuestion reads that question into the inflated child
 * views, may read the word aloud, and tells the attached FastLearnView whether to show its hint.
 * After a bind has found an example, enterSpiralMode binds again with the sentence shown and its
 * audio played instead of the word. While voiceStopped is set, the automatic word reading is
 * skipped.
 */
package com.zenritec.recite.ui.learnnew.fast;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneEngSelectChnQuestionView;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.widget.PhoneticLayout;
import com.zenritec.recite.widget.SoundSentenceView;
import com.zenritec.recite.widget.WordTextView;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.model.WordResource;

import app.model2.WordExampleItem;

import norsaria.PronounceTipHelper;

import app.question.Question;

import view2.DoubleClickListener;

/**
 * 快速记忆question
 */
public class FastLearnQuestionView extends FrameLayout {

    public Context context;
    public SpiralLearnQuestionProgressView progressView;
    public WordTextView wordView;
    public Question question;

    public PronounceTipHelper helper = new PronounceTipHelper();

    public FastLearnView fastLearnView;
    /**
     * When true, bindQuestion reads the word aloud; setData sets it and enterSpiralMode clears it
     * so rebinding does not repeat the word.
     */
    public boolean autoReadTitle = true;
    public boolean spiralDone = false;
    /**
     * Set by each bindQuestion from whether the English example is non-empty; enterSpiralMode does
     * nothing while it is false.
     */
    public boolean hasExample = false;
    public boolean voiceStopped;
    public boolean spiralPending;

    public FastLearnQuestionView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The layout is inflated in the constructor, so the sentence view can be found before any
     * bind.
     */
    public void setSentenceListener(DoubleClickListener listener){
        SoundSentenceView sentenceView = findViewById(R.id.sentence_example);
        sentenceView.setFamiliarDoubleClickListener(listener);
    }

    /**
     * Before the first bindQuestion wordView is null, so the offset falls back to the status bar
     * height plus 80dp; afterwards it is the word view's y taken from its bounds.
     */
    public int getScrollOffset(View rootView){
        if (wordView == null) {
            int itemTopMargin = ScreenUtils2.dp80;
            return ScreenUtils2.getStatusBarHeight(null) + itemTopMargin;
        }

        return ViewUtils.getViewBounds(wordView).y;
    }

    /**
     * The rebind shows the sentence because spiralPending is set, plays its audio because
     * spiralDone is set, and skips the word audio because autoReadTitle is now false.
     */
    public void enterSpiralMode() {
        if (hasExample) {
            spiralDone = true;
            autoReadTitle = false;
            spiralPending = true;
            bindQuestion();
        }
    }

    /**
     * 自动朗读当前的word
     */
    public void autoReadTitle() {
        // wordView must already be bound; bindQuestion assigns it before it calls here.
        if (question != null && !voiceStopped) {
            int phoneticType = ReciteSettings.getInstance().getPhoneticType();
            WordResource current = question.getWordExampleVideo();

            // With the global auto-read setting off, nothing plays at all.
            if (!UserSettingsKt.getAutoReadQuestionTitle()) {
                return;
            }

            // Phonetic type 1 always goes through playWordAudio with true as the last argument;
            // otherwise the resource audio is preferred when the setting allows it and its URL is
            // non-empty, else playWordAudio with false.
            if (phoneticType == 1) {
                wordView.playWordAudio(current, question.mBaseWord, false, true);
            } else if (current != null && UserSettingsKt.getAudioSettingPlay3() && !TextUtils.isEmpty(current.getWordAudioUrl())) {
                wordView.playWordResource(current);
            } else {
                wordView.playWordAudio(current, question.mBaseWord, false, false);
            }
        }
    }

    /**
     * Only inside SpiralLearnActivity; progress is reset to 0 on both the view and the question's
     * base word, so question must be set.
     */
    public final void initSpiralProgress(SpiralLearnQuestionProgressView progressView) {
        if (ViewUtils.getAppCompatActivity(context) instanceof SpiralLearnActivity) {
            progressView.setVisibility(VISIBLE);
            progressView.setProgress(0);
            progressView.applyDayStyle();
            question.mBaseWord.setSpiralProgress(0);
        }
    }

    /**
     * progressView is assigned in bindQuestion, so calls before the first bind are ignored.
     */
    public void updateSpiralProgress(int progress) {
        if (progressView != null) {
            progressView.setProgress(progress);
            question.mBaseWord.setSpiralProgress(progress);
        }
    }

    /**
     * setData must come first; the question and its word example video must be non-null because
     * the syllable is read from it.
     */
    public void bindQuestion(){
        String word = question.mBaseWord.getWord();
        LogUtil.error("adapter instantiateItem " + word);

        ViewGroup scrollView = findViewById(R.id.scroll_view);
        LayoutParams layoutParams = (LayoutParams) scrollView.getLayoutParams();
        int defaultMargin = getDefaultMargin();
        Context currentContext = LearnApp.getInstance().getApplicationContext();
        // Top margin is status bar height plus getDefaultMargin; for example a 72 px status bar
        // and 150 px for 50dp give 222 px.
        layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(currentContext) + defaultMargin;

        wordView = findViewById(R.id.txt_word);
        wordView.setEnableShowLoading(true);
        progressView = findViewById(R.id.learn_progress);
        initSpiralProgress(progressView);
        wordView.setWordAndSyllable(question.mBaseWord.getWord(), question.getWordExampleVideo().getSyllable(),
                Gravity.START,
                false);
        // A tap plays the word even when voiceStopped is set, since only the automatic reading
        // checks it.
        wordView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                wordView.enableLightPronounce();
                WordResource wordResource = question.getWordExampleVideo();
                wordView.playWordWithSettings(wordResource, question.mBaseWord);
            }
        });
        if (autoReadTitle) {
            autoReadTitle();
        }

        PhoneticLayout phoneticLayout = findViewById(R.id.phonetic_layout);
        phoneticLayout.setPhoneticEnabled(true);
        phoneticLayout.bindQuestion(question, false, true);

        TextView txtPronounceTip = findViewById(R.id.learn_pronounce_tip);
        helper.updatePronounceTip(question.mBaseWord, this, txtPronounceTip, true, false);

        //加载数据
        SoundSentenceView sentenceItem = findViewById(R.id.sentence_example);
        // Hidden with a loading state until the example check below decides whether to show it.
        sentenceItem.setVisibility(GONE);
        sentenceItem.showLoading();

        ReciteSettings.getInstance().setEnterTestState(1);

        question.getWordExampleVideo();
        WordExampleItem item = new WordExampleItem();
        String en = WordUtils.getQuestionExampleEn(question);
        String cn = WordUtils.getQuestionExampleCn(question);

        // Only the English text decides whether an example exists; the Chinese text is copied as
        // it is, empty or not.
        if (!TextUtils.isEmpty(en)) {
            item.example_en = en;
            item.example_cn = cn;
            sentenceItem.bindData(item, question);
            hasExample = true;
            if (fastLearnView != null) {
                fastLearnView.setHintVisible(true);
                LogUtil.error("adapter adjustHintVisible(true) " + word);
            }

            // Outside spiral mode the sentence stays hidden even when an example was bound.
            if(spiralPending && hasExample){
                sentenceItem.setVisibility(View.VISIBLE);
                if(spiralDone){
                    // Returning here only skips the sentence audio; the sentence stays visible.
                    if (!UserSettingsKt.getAutoReadQuestionTitle()) {
                        return;
                    }
                    sentenceItem.playSentenceAudio();
                }
            }
        } else {
            // With no example the hint is hidden and a later enterSpiralMode has no effect.
            hasExample = false;
            sentenceItem.setVisibility(GONE);
            if (fastLearnView != null) {
                fastLearnView.setHintVisible(false);
                LogUtil.error("adapter adjustHintVisible(false) " + word);
            }
        }
    }

    /**
     * Does not bind; the caller must call bindQuestion. hasExample and voiceStopped are not reset
     * and keep their values from before.
     */
    public void setData(Question question) {
        context = getContext();
        this.question = question;
        spiralDone = false;
        autoReadTitle = true;
        spiralPending = false;

        SceneEngSelectChnQuestionView.preload(context);
    }


    public FastLearnQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated here, so every findViewById in this class depends on this constructor
     * having run.
     */
    public FastLearnQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_word, this);
    }

    public WordTextView getmTxtWord() {
        return wordView;
    }

    public boolean isSpiralDone() {
        return spiralDone;
    }

    /**
     * Only sets the flag that autoReadTitle checks; setStopVoice(false) clears it again.
     */
    public void stopVoice() {
        voiceStopped = true;
    }

    public final int getDefaultMargin() {
        return ScreenUtils2.dp2px(50.0F);
    }

    public void setFastLearnView(FastLearnView fastLearnView) {
        this.fastLearnView = fastLearnView;
    }


    public void setStopVoice(boolean stopVoice){
        this.voiceStopped = stopVoice;
    }
}
