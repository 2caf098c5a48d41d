/*
 * Drives a know/don't-know word question: setData stores the question, shows the word with its
 * syllables and bracketed phonetic, sets both the spiral progress bar and the word's spiral
 * progress to 2, and loads the familiar button. Choices on the option view go to the listener set
 * in initViews, which tells knownOrUnknownListener and moves progress to 0 for known or 3 for
 * unknown. Familiar-button clicks pass through handleOptionResult, which locks the options and,
 * inside SpiralLearnActivity, also sets 3. onRefresh starts word playback, and onProgressUpdate
 * pauses or stops the captions against syllable time points. setData must run first, since the
 * option listener, onProgressUpdate and updateSpiralProgress read question without a null check.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.VagueOptionView;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.WordTextView;
import com.torlalin.enviornment.utils.LogUtil;

import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;

import app.recite.model.WordResource;

import app.question.Question;
import question.Word;

import view2.GestureHandler;
import view2.SingleTapListener;

/**
 * 认识认不认识题型
 */

public class SceneKnownOrUnKnownQuestionView extends BaseQuestionView {

    @BindView(R.id.root_view)
    public ConstraintLayout rootView;

    @BindView(R.id.progress)
    public SpiralLearnQuestionProgressView progressView;

    @BindView(R.id.v_word)
    public WordTextView tvWord;

    @BindView(R.id.tv_phonetic_symbol)
    public TextView tvPhoneticSymbol;

    @BindView(R.id.option_view)
    public VagueOptionView optionView;
    @BindView(R.id.spiral_learn_tip)
    public TextView tvSpiralTip;
    /**
     * Set together with question in setData and holds the same object as question.mBaseWord.
     */
    public Word baseWord;
    public Question question;

    /**
     * Caption timing in onProgressUpdate runs only while this equals DEFAULT_STATE, which every
     * constructor assigns; handleOptionResult also treats a familiar state of 0 as "no action".
     */
    public int playbackState;
    public static final int DEFAULT_STATE = 0;

    public SceneKnownOrUnKnownQuestionView(@NonNull Context context) {
        super(context);
        playbackState = DEFAULT_STATE;
    }

    public SceneKnownOrUnKnownQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        playbackState = DEFAULT_STATE;
    }

    public SceneKnownOrUnKnownQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playbackState = DEFAULT_STATE;
    }

    @Override
    public void initViews() {
        // The familiar button is disabled only when a knownOrUnknownListener exists, but progress
        // changes happen either way.
        optionView.setSelectListener(new ConfirmKnownListener() {
            @Override
            public void onKnown() {
                if (null != knownOrUnknownListener) {
                    if (null != familiarBtn) {
                        familiarBtn.setEnabled(false);
                    }
                    knownOrUnknownListener.onKnown();
                }
                // The word's stored progress is zeroed and flagged for refresh only if the bar was
                // above 0; after setData the bar is 2, so "known" gives the word 0 with the flag
                // set.
                if (progressView.getProgress() > 0) {
                    question.mBaseWord.setSpiralProgress(0);
                    question.mBaseWord.setRefreshSpiralProgress(true);
                }
                progressView.setProgress(0);
            }

            @Override
            public void onUnknown() {
                if (null != knownOrUnknownListener) {
                    if (null != familiarBtn) {
                        familiarBtn.setEnabled(false);
                    }
                    knownOrUnknownListener.onUnknown();
                }
                // "Unknown" sets both bar and word to 3 but, unlike the known path, sets no
                // refresh flag.
                progressView.setProgress(3);
                question.mBaseWord.setSpiralProgress(3);
            }

            @Override
            public void onConfirm() {

            }
        });
        // Positions the content against the guide line; onConfigurationChanged repeats this so the
        // layout follows orientation or size changes.
        applyConstraint(rootView, R.id.v_guide_line);
    }

    @Override
    public void applyDarkTheme() {
        progressView.applyNightStyle();
        tvWord.setDarkMode();
    }

    @Override
    public void setBlurBg(int blurBgRes) {

    }

    @Override
    public void setBlurBg(Bitmap blurBg) {

    }

    @Override
    public void onStartFamiliar() {
        // Paired with onCancelAction: options stay locked while a familiar action runs and are
        // unlocked if it is cancelled.
        optionView.disableClick();
    }

    @Override
    public void onCancelAction() {
        optionView.enableClick();
    }

    @Override
    public void onResumeFlow() {
        // The null check covers calls after unbind has cleared tvWord.
        if (null != tvWord && tvWord.isCaptionsPlaying()) {
            tvWord.stopCaptions();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_scene_known_or_unknown_question;
    }

    @Override
    public View getQuestionView() {
        return tvWord;
    }

    @Override
    public void onPrepareNext() {
        if (null != familiarBtn) {
            // Reloads the familiar button with the same arguments setData uses, so the next
            // question starts from the stored state.
            familiarBtn.loadFamiliarState(question, true, false);
        }
    }

    @Override
    public int getOptionViewHeight() {
        return optionView.getHeight();
    }

    @Override
    public boolean shouldAnimate() {
        return true;
    }

    @Override
    public void onProgressUpdate(long currentTime, long totalTime) {
        if (playbackState == DEFAULT_STATE) {
            // Prefer the entry test timing when it is present, otherwise fall back to the default timing
            SyllableTimePoint syllableTimePoint = TextUtils.isEmpty(question.getWordExampleVideo().getEntryTestUrl()) || question.getWordExampleVideo().getSyllableTimePoint() == null
                    ? question.getWordExampleVideo().getDefaultSyllableTimePoint()
                    : question.getWordExampleVideo().getSyllableTimePoint();
            LogUtil.error("time ->" + syllableTimePoint.toString());
            // After endTs the captions stop; between syllableMiddleTs and endTs they pause; before
            // the middle nothing changes. With middle 400 and end 900, time 500 pauses and time
            // 1000 stops.
            if (currentTime > syllableTimePoint.endTs) {
                tvWord.stopCaptions();
            } else {
                if (currentTime > syllableTimePoint.syllableMiddleTs) {
                    tvWord.pauseCaptions();
                }
            }

        }
    }

    @Override
    public void onAnswerSelected(int answerType) {

    }

    @Override
    public void onRelease() {
        // Restores animation and clears captions so the view starts fresh if it is shown again.
        if (null != tvWord) {
            tvWord.setShouldAnimate(true);
            tvWord.resetCaptions();
        }
    }

    @Override
    public void onRefresh() {
        if (null != question) {
            WordResource wordExampleVideo = question.getWordExampleVideo();
            // Phonetic type 1 always uses the word-detail playback. Otherwise the example's word
            // audio plays when its URL is non-empty, else it falls back to word-detail playback,
            // which may then receive a null resource.
            if (ReciteSettings.getInstance().getPhoneticType() == 1) {
                tvWord.playWordDetail(wordExampleVideo, question.mBaseWord);
            } else if (wordExampleVideo != null && !TextUtils.isEmpty(wordExampleVideo.getWordAudioUrl())) {
                tvWord.playWordResource(wordExampleVideo);
            } else {
                tvWord.playWordDetail(wordExampleVideo, question.mBaseWord);
            }
        }
    }

    @Override
    public void setData(Question question) {
        // A null question hides the whole view and keeps whatever question was stored before.
        if (null != question) {
            this.question = question;
            this.baseWord = question.mBaseWord;
            // INVISIBLE keeps the tip's space in the layout until showSpiralTip reveals it.
            tvSpiralTip.setVisibility(INVISIBLE);
            applyDarkTheme();
            // A single tap goes to interceptReplayListener when one is set; double taps go to
            // doubleClickListener.
            GestureHandler.attach(this, new SingleTapListener() {
                @Override
                public void onSingleTap(View view) {
                    if (interceptReplayListener != null) {
                        interceptReplayListener.apply(view);
                    }
                }
            }, doubleClickListener);
            // Both bar and word start at 2, the midpoint between the known result 0 and the
            // unknown result 3.
            progressView.setProgress(2);
            if (question.mBaseWord != null) {
                question.mBaseWord.setSpiralProgress(2);
                // Syllable marks come from the example video; without one the word is shown
                // without syllables.
                if (question.getWordExampleVideo() != null) {
                    tvWord.setWordAndSyllable(question.mBaseWord.getWord(), question.getWordExampleVideo().getSyllable(), Gravity.CENTER, true);
                } else {
                    tvWord.setWordAndSyllable(question.mBaseWord.getWord(), null, Gravity.CENTER, true);
                }
                final String bracketedPhoneticAlt = WordUtils.getBracketedPhoneticAlt(question.mBaseWord);
                if (!TextUtils.isEmpty(bracketedPhoneticAlt)) {
                    // The phonetic view is shown here and hidden below for a word without one.
                    tvPhoneticSymbol.setVisibility(View.VISIBLE);
                    tvPhoneticSymbol.setText("" + bracketedPhoneticAlt);
                } else {
                    tvPhoneticSymbol.setVisibility(View.GONE);
                }
            }
            optionView.setDisplayType(1);
            optionView.applyDarkTheme();
            // The familiar button is shown, its state reloaded, and its running flag cleared so a
            // run on an earlier question does not carry over.
            if (null != familiarBtn) {
                familiarBtn.setVisibility(View.VISIBLE);
                familiarBtn.loadFamiliarState(question, true, false);
                familiarBtn.setFamiliarRunnning(false);
            }
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener familiarClick) {
        if (null != familiarBtn) {
            // Routes familiar-button clicks through handleOptionResult before they reach the
            // caller's listener.
            familiarBtn.setOnMasterClickListener((state, performHapticFeedback) ->
                    handleOptionResult(familiarClick, state, performHapticFeedback));
        }
    }

    //处理认识和不认识
    public void handleOptionResult(FamiliarBtn.MasterClickListener masterClickListener, int state, boolean performHapticFeedback) {
        // Any non-zero state locks the options, and progress moves to 3 only inside
        // SpiralLearnActivity; the caller's listener is told in every case, including state 0.
        if (state != DEFAULT_STATE) {
            //disable选项
            optionView.disableClick();
            if (ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity) {
                progressView.setProgress(3);
                question.mBaseWord.setSpiralProgress(3);
            }
        }
        masterClickListener.onStateChanged(state, performHapticFeedback);
    }

    public final void showSpiralTip() {
        // Outside SpiralLearnActivity the tip is never shown.
        if (!(ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity)) {
            return;
        }
        tvSpiralTip.setVisibility(VISIBLE);
        tvSpiralTip.setText(R.string.clear_spiral_progress_text);
        // Hides the tip after 2500 ms; the runnable is kept so onDetachedFromWindow can cancel it.
        postDelayed(hideTipTask = new Runnable() {
            @Override
            public void run() {
                tvSpiralTip.setVisibility(View.GONE);
            }
        }, 2500);
    }

    /**
     * Holds only the latest posted hide task; each showSpiralTip call replaces it, so detaching
     * cancels just that one.
     */
    public Runnable hideTipTask;

    /**
     * Keeps the bar and the word's stored progress in step; question must already be set.
     */
    public void updateSpiralProgress(int progress) {
        progressView.setProgress(progress);
        question.mBaseWord.setSpiralProgress(progress);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyConstraint(rootView, R.id.v_guide_line);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending hide so it does not run after the view leaves the window.
        if (hideTipTask != null) {
            removeCallbacks(hideTipTask);
        }
    }
}
