/*
 * Shows one quiz card that plays a word's syllable captions and phonetic symbol over a
 * VagueOptionView, where the learner answers known, unknown or confirm. The bound view fields must
 * be filled before initViews runs, because initViews wires the option callbacks and layout on
 * those fields. setData then loads each question into the word, phonetic and familiar-button
 * views. Playback position arrives through onProgressUpdate, which pauses or stops the captions at
 * the syllable time points. The familiar button and the options lock each other: an option answer
 * disables the button, and the button's start or master click disables option clicks until
 * onCancelAction re-enables them.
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

import app.question.Question;
import question.Word;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.VagueOptionView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.WordTextView;
import com.torlalin.enviornment.utils.LogUtil;

import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;

import view2.GestureHandler;
import view2.SingleTapListener;

public class SceneVagueQuestionView extends BaseQuestionView {

    @BindView(R.id.option_view)
    public VagueOptionView optionView;

    @BindView(R.id.v_word)
    public WordTextView tvWord;

    @BindView(R.id.q_root_view)
    public ConstraintLayout rootView;

    @BindView(R.id.tv_phonetic_symbol)
    public TextView tvPhoneticSymbol;
    public final int cacheLimit = 8 * 1024;

    public static final int STATE_NONE  = 0;
    /**
     * Caption syncing in onProgressUpdate runs only while this equals STATE_NONE (0), so any other
     * value stops caption pausing and stopping.
     */
    public int state = 0;

    /**
     * Copied from the question in setData; onRefresh builds the word audio URL from it with index
     * 0.
     */
    public Word baseWord;

    /**
     * Holds the last non-null question given to setData; onProgressUpdate dereferences it without
     * a null check, so progress updates must only arrive after a non-null setData.
     */
    public Question question;

    @Override
    public void onPrepareNext() {
        if (familiarBtn != null) {
            familiarBtn.loadFamiliarState(question, true, false);
        }
    }

    @Override
    public void initViews() {

        // Each callback disables the familiar button before forwarding, so the button cannot be
        // used once an answer is given. Known and unknown are dropped when no listener is set, and
        // confirm is dropped unless the listener also implements ConfirmKnownListener; in both
        // cases the button stays enabled.
        optionView.setSelectListener(new ConfirmKnownListener() {
            @Override
            public void onKnown() {
                if (knownOrUnknownListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    knownOrUnknownListener.onKnown();
                }
            }

            @Override
            public void onUnknown() {
                if (knownOrUnknownListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    knownOrUnknownListener.onUnknown();
                }
            }

            @Override
            public void onConfirm() {
                if (knownOrUnknownListener instanceof ConfirmKnownListener) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    ((ConfirmKnownListener) knownOrUnknownListener).onConfirm();
                }
            }
        });

        tvWord.setDarkMode();

        // Layout is constrained to the guide line here and again in onConfigurationChanged, so
        // rotation recomputes it.
        applyConstraint(rootView, R.id.v_guide_line);
    }

    @Override
    public void onResumeFlow() {
        // Captions still running when the flow resumes are stopped rather than left playing over
        // the next step.
        if (tvWord != null && tvWord.isCaptionsPlaying()) {
            tvWord.stopCaptions();
        }
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        if (state == STATE_NONE) {
            SyllableTimePoint timePoint;
            // The default time point is used when the entry test URL is empty or no syllable time
            // point exists; otherwise the video's own syllable time point is used.
            if (TextUtils.isEmpty(question.getWordExampleVideo().getEntryTestUrl()) || question.getWordExampleVideo().getSyllableTimePoint() == null) {
                timePoint = question.getWordExampleVideo().getDefaultSyllableTimePoint();
            } else {
                timePoint = question.getWordExampleVideo().getSyllableTimePoint();
            }
            LogUtil.error("time ->" + timePoint.toString());
            // With syllableMiddleTs 400 and endTs 900, a position of 300 changes nothing, 500
            // pauses the captions, and 1000 stops them; the end check comes first, so past the end
            // the captions stop instead of pausing.
            if (current > timePoint.endTs) {
                tvWord.stopCaptions();
            } else if (current > timePoint.syllableMiddleTs) {
                tvWord.pauseCaptions();
            }
        }
    }

    @Override
    public void onRelease() {
        if (tvWord != null) {
            // Restores animation and resets the captions so the next question starts its captions
            // from the beginning.
            tvWord.setShouldAnimate(true);
            tvWord.resetCaptions();
        }
    }

    @Override
    public void onCancelAction() {
        // Undoes the disableClick from onStartFamiliar or handleMasterClick when the familiar
        // action is cancelled.
        optionView.enableClick();
    }

    @Override
    public void onStartFamiliar() {
        optionView.disableClick();
    }

    @Override
    public void onAnswerSelected(int index) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_scene_question_view;
    }

    @Override
    public int getOptionViewHeight() {
        return optionView.getHeight();
    }

    public SceneVagueQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SceneVagueQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SceneVagueQuestionView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyConstraint(rootView, R.id.v_guide_line);
    }

    @Override
    public void onRefresh() {
        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(baseWord, 0));
    }

    @Override
    public void setData(Question question) {
        // A null question hides the whole view and keeps the previous question and word fields
        // unchanged.
        if (question == null) {
            setVisibility(GONE);
            return;
        }

        this.question = question;

        baseWord = question.mBaseWord;
        // Single taps go to interceptReplayListener only when one is set; double taps go to
        // doubleClickListener. The handler is attached again on every setData.
        GestureHandler.attach(this, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (interceptReplayListener != null) {
                    interceptReplayListener.apply(v);
                }
            }
        }, doubleClickListener);

        // Word, syllable and phonetic views are filled only when the question has a base word; the
        // example video is read without a null check.
        if (question.mBaseWord != null) {
            tvWord.setWordAndSyllable(question.mBaseWord.getWord(), question.getWordExampleVideo().getSyllable(), Gravity.CENTER, true);
            String phoneticSymbol = WordUtils.getBracketedPhoneticAlt(question.mBaseWord);
            // The phonetic view is shown for a non-empty symbol and hidden for an empty one.
            if (!TextUtils.isEmpty(phoneticSymbol)) {
                tvPhoneticSymbol.setVisibility(VISIBLE);
                tvPhoneticSymbol.setText(phoneticSymbol + "");
            } else {
                tvPhoneticSymbol.setVisibility(GONE);
            }
            question.getWordExampleVideo();
        }

        optionView.setDisplayType(2);
        optionView.applyDarkTheme();
        // Each new question shows the familiar button, reloads its state for this question and
        // clears its running flag.
        if (familiarBtn != null) {
            familiarBtn.setVisibility(VISIBLE);
            familiarBtn.loadFamiliarState(question, true, false);
            familiarBtn.setFamiliarRunnning(false);
        }
    }

    @Override
    public boolean shouldAnimate() {
        return true;
    }

    /**
     * 非 0 状态时先禁用选项点击，再转发给外部监听
     */
    public void handleMasterClick(FamiliarBtn.MasterClickListener listener, int state, boolean checked) {
        if (state != 0) {
            optionView.disableClick();
        }
        listener.onStateChanged(state, checked);
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener listener) {
        if (this.familiarBtn != null) {
            // Wraps the caller's listener so option clicks are disabled before it is told; with no
            // familiar button nothing is registered.
            this.familiarBtn.setOnMasterClickListener((state, checked) -> handleMasterClick(listener, state, checked));
        }
    }

    @Override
    public void setBlurBg(int res) {

    }

    @Override
    public void setBlurBg(Bitmap blurBg) {

    }
}
