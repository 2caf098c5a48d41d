/*
 * Shows a word's English definition with the word itself blanked out, and lets the learner pick
 * the matching word from text options. initViews has to run before setData: it fetches the
 * activity-wide card view model used for the progress step, and it wires the option listener that
 * turns option events into QuestionStateImpl reports to answerListener. setData fills the title
 * progress, the masked definition and the familiar button, then posts a height adjustment for the
 * scroll area to run after layout. While attached to a window, the view listens on RxBus for
 * mix-check toggles and forwards them to the option view.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView.QuestionStateImpl;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.widget.EngMeaningScrollView;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import app.learn.view.WordWindowView;

import app.event.OnFlag;

import app.question.Question;
import question.Word;

import answer.QuestionState;

import app.text2.TextSpanUtils;

import dormetia.DormeTiaBinder;

import listener.HintVisibilityCallback;

import com.torlalin.enviornment.rxbus.RxBus;

import view2.GestureHandler;
import view2.SingleTapListener;

/**
 * 英文释义选词
 */
public class FastEngMeaningSelectWordQuestionView extends WordWindowView {

    @BindView(R.id.tv_meaning_en)
    public TextView tvMeaningEn;
    @BindView(R.id.option_text_view)
    public OptionTextQuestionView optionTextView;
    @BindView(R.id.title)
    public TitleQuestionView titleQuestionView;
    @BindView(R.id.sv_meaning_con)
    public EngMeaningScrollView scrollView;
    @BindView(R.id.sv_meaning_con_ll)
    public LinearLayout meaningConLLView;
    @BindView(R.id.fake_cover_layout)
    public FrameLayout fakeCoverLayout;

    @BindView(R.id.v_fake1)
    public View vFake1;
    @BindView(R.id.v_fake2)
    public View vFake2;

    /**
     * Pixel gap read from a dimension resource in initViews and added to the scroll height by
     * updateScrollHeight.
     */
    public int wordVoiceMargin;
    /**
     * Shows or hides the hint text and image inside fakeCoverLayout. It is created in initViews,
     * so it is null before that, and every use checks for null.
     */
    public HintVisibilityCallback hintVisibilityListener;

    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView;
    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView;
    /**
     * Obtained from the hosting BaseActivity in initViews, so other views of that activity share
     * the same instance; it stays null when the context is any other kind. setData and
     * onPrepareNext read its review flag to compute the progress step.
     */
    public ParentSimpleCardViewModel cardViewModel3;

    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    /**
     * Question type code carried by every QuestionStateImpl this view reports.
     */
    public final int questionType3 = 128;
    /**
     * Kept by setData so that onPrepareNext can reload the familiar button and progress for the
     * same word.
     */
    public Question currentQuestion;

    public FastEngMeaningSelectWordQuestionView(@NonNull Context context) {
        super(context);
    }

    public FastEngMeaningSelectWordQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FastEngMeaningSelectWordQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyDarkTheme() {
    }

    @Override
    public View getQuestionView() {
        return tvMeaningEn;
    }

    @Override
    public View getLastOptionView() {
        return optionTextView.getUnknownView();
    }

    @Override
    public int getWordViewPos() {
        // Returns the y of fakeCoverLayout's bounds, computed relative to this view.
        return ViewUtils.computeBounds(fakeCoverLayout, this).y;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_fast_eng_meaning_select_word_question;
    }

    @Override
    public boolean shouldAnimate() {
        return false;
    }

    @Override
    public void onAnswerSelected(int questionCount) {
        // Moves the title progress on by the given count. The finish callback passes 1 on success,
        // and handleOptionResult passes questionCount.
        titleQuestionView.advanceProgress(questionCount);
    }

    @Override
    public int getOptionViewHeight() {
        return optionTextView.getHeight();
    }

    /**
     * The heights it reads are only valid after layout, which is why setData calls it through
     * post(). With text 120 px, title 60 px and margin 16 px, a definition that fits gets a 196 px
     * scroll area. Overflowing content keeps its current height so that it stays scrollable.
     */
    private void updateScrollHeight() {
        //没有溢出，就把尺寸缩略图，设置为跟TextView一样
        if (!scrollView.isContentOverflow()) {
            int height = tvMeaningEn.getHeight();
            int paddingTop = titleQuestionView.getMeasuredHeight();
            int newHeight = height + wordVoiceMargin + paddingTop;

            scrollView.setHeight(newHeight);
        }
    }

    /**
     * Runs once to set up listeners and side views; setData relies on cardViewModel3 and
     * hintVisibilityListener being created here.
     */
    @Override
    public void initViews() {
        if (getContext() instanceof BaseActivity) {
            cardViewModel3 = ViewModelProviders.of(((BaseActivity) getContext())).get(ParentSimpleCardViewModel.class);
        }
        wordVoiceMargin = (int) ResourceUtils.getDimension2(R.dimen.summary_word_voice_margin);
        optionTextView.hideCover();
        optionTextView.setUnknownBg(false);
        optionTextView.applyNormalTheme();
        optionTextView.setOptionSelectListener(new OptionTextQuestionView.OptionSelectListener() {

            @Override
            public void onProgress(int answeredTimes, int questionCount) {
                // Each attempt is reported as an unfinished state that carries how many times the
                // learner has answered so far.
                QuestionStateImpl progressState = new QuestionStateImpl(false, questionType3, questionCount);
                progressState.answeredTimes = answeredTimes;
                answerListener.onAnswerStart(progressState);
                if (familiarBtn != null) {
                    familiarBtn.setVisibility(GONE);
                }
                // Once answering starts, the familiar button and the option hint are hidden, and
                // the base view model's gesture disposable is disposed.
                optionTextView.setHintVisibility(false);
                if (cardViewModel.getGestureDisposable() != null) {
                    cardViewModel.getGestureDisposable().dispose();
                }
            }

            @Override
            public void onRightAnswer(int questionCount) {

            }

            @Override
            public void onFinish(boolean success, int questionCount) {
                // The familiar button is disabled once the answer is final. On success the title
                // advances by one step; on failure it stays where it was.
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl finishState = new QuestionStateImpl(success, questionType3, questionCount);
                    answerListener.onAnswerEnd(finishState);
                    if (success) {
                        onAnswerSelected(1);
                    }
                }
            }

            @Override
            public void onContinue(boolean newWord, int questionCount) {
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    // Both branches report a failed state; a new word is submitted, while a known
                    // word is ended the same way as in onFinish.
                    QuestionStateImpl finishState = new QuestionStateImpl(false, questionType3, questionCount);
                    if (newWord) {
                        answerListener.onAnswerSubmit(finishState);
                    } else {
                        answerListener.onAnswerEnd(finishState);
                    }
                }
            }
        });
        // The hint views are looked up once and captured by the callback below.
        TextView tvHint = fakeCoverLayout.findViewById(R.id.tv_hint);
        ImageView imgHint = fakeCoverLayout.findViewById(R.id.img_hint);
        hintVisibilityListener = new HintVisibilityCallback() {
            @Override
            public void hideHint() {
                tvHint.setVisibility(GONE);
                imgHint.setVisibility(GONE);
            }

            @Override
            public void showHint() {
                tvHint.setVisibility(VISIBLE);
                imgHint.setVisibility(VISIBLE);
            }
        };
        // Lays the content out against the guide line; onConfigurationChanged repeats this for the
        // new configuration.
        applyConstraint(rootView, R.id.v_guide_line);

        // The side DormeTia views are shown and bound to the option keys only on a landscape
        // tablet.
        if (ScreenUtil.isLandscapeTablet()) {
            leftDormeTiaView.setVisibility(VISIBLE);
            rightDormeTiaView.setVisibility(VISIBLE);
            DormeTiaBinder.Companion.bindOptionTextKeys(false, optionTextView, leftDormeTiaView, rightDormeTiaView);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach means the mix-check subscriber only
        // receives events while the view is in a window.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyConstraint(rootView, R.id.v_guide_line);
        // Reapplies the side view configuration for the new configuration.
        DormeTiaBinder.Companion.applyOptionTextConfig(newConfig, false, optionTextView, leftDormeTiaView, rightDormeTiaView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMixCheckModeEvent(OnFlag event) {
        // Delivered on the main thread because it changes view state.
        optionTextView.setTurnOnShowMixCheckMode(event.isOn());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void setData(Question question) {
        // A null question only hides the view; the hint reset and the cover tap handlers further
        // down still run in both cases.
        if (question == null) {
            setVisibility(GONE);
        } else {
            this.currentQuestion = question;
            setVisibility(VISIBLE);
            optionTextView.setQuestion(question, 1);
            optionTextView.setFromEntryTest(false);
            optionTextView.hideCover();
            // Single taps on the whole view and on the definition container both go to
            // interceptReplayListener when it is set; double taps go to the shared
            // doubleClickListener.
            GestureHandler.attach(this, new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    if (interceptReplayListener != null) {
                        interceptReplayListener.apply(v);
                    }
                }
            }, doubleClickListener);

            GestureHandler.attach(meaningConLLView, new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    if (interceptReplayListener != null) {
                        interceptReplayListener.apply(v);
                    }
                }
            }, doubleClickListener);
            //第一行的进度
            int count = question.mBaseWord.getQuestionDoneState();
            // The step is derived from the word's done state and whether the card is in review
            // mode, and is shown together with the inherited questionCount.
            boolean isReview = cardViewModel3.isReview();
            int step = answer.QuestionState.countSetTypes(count, isReview);
            titleQuestionView.updateProgress(questionCount, step);

            //第二行的 释义
            String meaningEn = WordUtils.getMeaningEnLabel(question.mBaseWord);
            // Falls back to the primary English meaning when the labelled one is empty.
            if (TextUtils.isEmpty(meaningEn)) {
                meaningEn = WordUtils.getMeaningEnPrimary(question.mBaseWord);
            }
            String meaningData = maskMeaningWord(question.mBaseWord, meaningEn);
            TextSpanUtils.setHighlightTextExcept(tvMeaningEn, meaningData, null, R.color.app_color_green, true, false, "___");
            // Stored so that onCancelAction can restore it after onStartFamiliar removes it.
            tvMeaningEn.setOnTouchListener(textListener);
            if (familiarBtn != null) {
                familiarBtn.setVisibility(VISIBLE);
                familiarBtn.loadState(question);
            }
            // Deferred so that the height is computed after the new text has been laid out.
            post(() -> {
                updateScrollHeight();
            });

            // Copies the saved mix-check setting onto the option view, since RxBus only delivers
            // changes made later.
            updateMixCheckMode();
            if (familiarBtn != null) {
                familiarBtn.setFamiliarRunnning(false);
            }
        }
        // Each call starts with the hint hidden; a single tap on either fake cover view reveals it
        // again.
        if (hintVisibilityListener != null) {
            hintVisibilityListener.hideHint();
        }
        GestureHandler.attach(vFake1, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (hintVisibilityListener != null) {
                    hintVisibilityListener.showHint();
                }
            }
        }, doubleClickListener);

        GestureHandler.attach(vFake2, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (hintVisibilityListener != null) {
                    hintVisibilityListener.showHint();
                }
            }
        }, doubleClickListener);

    }

    /**
     * Returns the label unchanged when it or the word text is empty. Otherwise every bold span in
     * the label is replaced with "___", which gives the blanked definition shown in tvMeaningEn.
     */
    public final String maskMeaningWord(Word word, String label) {
        if (TextUtils.isEmpty(label) || TextUtils.isEmpty(word.getWord())) {
            return label;
        }
        return TextSpanUtils.replaceBoldSpans(label, "___");
    }

    /**
     * Mirrors the global mix-check setting onto the option view.
     */
    public final void updateMixCheckMode() {
        if (ReciteSettings.getInstance().isLearnMixCheckMode()) {
            optionTextView.setTurnOnShowMixCheckMode(true);
        } else {
            optionTextView.setTurnOnShowMixCheckMode(false);
        }
    }

    /**
     * Blocks touches on the definition and the options while the familiar action runs;
     * onCancelAction restores both.
     */
    @Override
    public void onStartFamiliar() {
        tvMeaningEn.setOnTouchListener(null);
        optionTextView.lockTouch();
    }

    @Override
    public void onCancelAction() {
        tvMeaningEn.setOnTouchListener(textListener);
        optionTextView.unlockTouch();
    }

    /**
     * Reloads the familiar button and title progress from currentQuestion, so setData must already
     * have received a non-null question.
     */
    @Override
    public void onPrepareNext() {
        if (familiarBtn != null) {
            familiarBtn.setVisibility(VISIBLE);
            familiarBtn.loadState(currentQuestion);
        }
        final int count = currentQuestion.mBaseWord.getQuestionDoneState();
        int step = answer.QuestionState.countSetTypes(count, cardViewModel3.isReview());
        titleQuestionView.updateProgress(questionCount, step);
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener listener) {
        if (familiarBtn != null) {
            // Wraps the caller's listener so that this view reacts before the caller sees the
            // change; without a familiar button, nothing is registered.
            familiarBtn.setOnMasterClickListener((status, isConfirm) -> handleOptionResult(listener, status, isConfirm));
        }
    }

    public void handleOptionResult(FamiliarBtn.MasterClickListener listener, int status, boolean isConfirm) {
        // any status other than 0 locks the options and advances the title progress
        if (status != 0) {
            optionTextView.lockTouch();
            onAnswerSelected(questionCount);
        }
        // The caller is notified for every status, including 0.
        listener.onStateChanged(status, isConfirm);
    }
}
