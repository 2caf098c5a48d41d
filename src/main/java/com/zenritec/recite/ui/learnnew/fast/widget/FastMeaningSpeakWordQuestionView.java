/*
 * Shows a word's meaning and has the learner read the word aloud, then grades the spoken result
 * and reports it to the answer listener. setData loads the word, binds the evaluation and stem
 * views, and wires taps and listeners. FollowSpeechView callbacks for skip, unknown, start of
 * evaluation and result each hide the familiar button and side key views before reporting. The
 * evaluation JSON kept in result is shared between onResult and the guide-removed listener, and
 * both pass an answer only when its overall score is at least 60. RxBus registration is tied to
 * window attach and detach.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import app.event.SettingsBean;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemViewAlignLeft;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.widget.EngMeaningScrollView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import answer.QuestionState;

import app.config2.QuameRoHelper;

import app.question.Question;

import dormetia.DormeTiaBinder;

import com.torlalin.enviornment.rxbus.RxBus;

import view2.GestureHandler;
import view2.SingleTapListener;

public class FastMeaningSpeakWordQuestionView extends BaseQuestionView {
    /**
     * Sent as speakFlag with each answer report and question-type change from this view.
     */
    private static final int FAST_TYPE_SPEAK = 512;

    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    @BindView(R.id.follow_speech_view)
    public FollowSpeechView followSpeechView;
    @BindView(R.id.meaning_speak_stem_view)
    public MeaningSpeakStemViewAlignLeft meaningSpeakStemView;
    @BindView(R.id.content_scroll_view)
    public EngMeaningScrollView scrollView;
    @BindView(R.id.ll_fast_meaning_speak_word)
    public LinearLayout mLLFastMeaningSpeakWord;
    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView;
    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView;
    @BindView(R.id.fake_view)
    public View fakeView;

    public String word;
    public String wordPhonetic;
    public String wordSpell;
    public int startPos;
    public int maxLength;
    /**
     * Last evaluation JSON stored by onResult and graded again by the guide-removed listener; null
     * until the first result arrives.
     */
    public String result;
    /**
     * Set only when initViews runs inside a BaseActivity, yet setData and onPrepareNext call
     * isReview on it, so both depend on that host.
     */
    public ParentSimpleCardViewModel viewModel;
    public Question question;
    /**
     * Passed in every QuestionStateImpl and in onSpeakPassed so listeners can tell answers from this
     * question type.
     */
    public final int speakFlag = FAST_TYPE_SPEAK;

    public FastMeaningSpeakWordQuestionView(@NonNull Context context) {
        super(context);
    }

    public FastMeaningSpeakWordQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FastMeaningSpeakWordQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_fast_meaning_speak_word_question;
    }


    /**
     * Passes the word as both text arguments, so it must run after word is set, as setData does.
     */
    public final void updateWordSpell() {
        wordSpell = WordUtils.buildWordAudioUrl(word, word, 0);
    }


    /**
     * Clears the pre-word flag, reloads the familiar button for the current question and
     * recomputes progress from the word's done state and the review mode.
     */
    @Override
    public void onPrepareNext() {
        meaningSpeakStemView.setInPreWord(false);
        if (familiarBtn != null) {
            familiarBtn.loadState(question);
        }
        meaningSpeakStemView.setAnsweredProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), viewModel.isReview()));
    }

    @Override
    public void initViews() {
        if (getContext() instanceof BaseActivity) {
            // Scoped to the activity, so it is the same instance the host activity and its other
            // views get.
            viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(ParentSimpleCardViewModel.class);
        }
        // 跟读View配置
        followSpeechView.setBizType(1);
        followSpeechView.setOnResultListener(new FollowSpeechView.OnResultListener() {
            // Acts only when a listener is present; it announces a type change and records a count
            // of 1 but sends no answer-end report.
            @Override
            public void onSkip() {
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                        familiarBtn.setVisibility(GONE);
                    }
                    leftDormeTiaView.setVisibility(GONE);
                    rightDormeTiaView.setVisibility(GONE);
                    answerListener.onQuestionTypeChanged(speakFlag);
                    onAnswerSelected(1);
                }
            }

            @Override
            public void onUnknown() {
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                        familiarBtn.setVisibility(GONE);
                    }
                    leftDormeTiaView.setVisibility(GONE);
                    rightDormeTiaView.setVisibility(GONE);
                    QuestionStateImpl answerInfo = new QuestionStateImpl(false, speakFlag, 0);
                    answerListener.onAnswerEnd(answerInfo);}
            }

            @Override
            public void onBeginEvaluating() {
                // 移除语音播放图标
                meaningSpeakStemView.hideVoiceIcon();
                // Rebinds the side key views to the speech view once recording evaluation starts.
                DormeTiaBinder.Companion.bindSpeechKeys(false, followSpeechView, leftDormeTiaView, rightDormeTiaView);
                if (familiarBtn != null) {
                    familiarBtn.setVisibility(GONE);
                    familiarBtn.setEnabled(false);
                }
            }

            @Override
            public void onResult(String resultJson) {
                // Stored first so the guide-removed listener can grade the same result later.
                result = resultJson;
                meaningSpeakStemView.setResult(resultJson);
                if (familiarBtn != null) {
                    familiarBtn.setEnabled(false);
                    familiarBtn.setVisibility(GONE);
                }
                leftDormeTiaView.setVisibility(GONE);
                rightDormeTiaView.setVisibility(GONE);
                // With the setting off or no listener, nothing is reported here, and grading is
                // left to the guide-removed listener.
                if (ReciteSettings.getInstance().isFollowSpeechResultShown() && answerListener != null) {
                    // A score of 60 passes and 59 fails; only a pass also records a count of 1.
                    boolean pass = QuameRoHelper.getOverallScore(resultJson) >= 60;
                    QuestionStateImpl answerInfo = new QuestionStateImpl(pass, speakFlag, -1);
                    answerListener.onAnswerEnd(answerInfo);
                    if (pass) {
                        onAnswerSelected(1);
                    }
                }
            }
        });

        fakeView.setVisibility(GONE);

        // Repeated in onConfigurationChanged so the guideline constraints follow orientation
        // changes.
        applyConstraint(rootView, R.id.v_guide_line);

        // The side key views are shown and bound only on landscape tablets; otherwise they keep
        // their layout visibility.
        if (ScreenUtil.isLandscapeTablet()) {
            leftDormeTiaView.setVisibility(VISIBLE);
            rightDormeTiaView.setVisibility(VISIBLE);
            DormeTiaBinder.Companion.bindSpeechKeys(false, followSpeechView, leftDormeTiaView, rightDormeTiaView);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyConstraint(rootView, R.id.v_guide_line);

        // Reapplies the speech key setup for the new configuration.
        DormeTiaBinder.Companion.applySpeechConfig(newConfig, false, followSpeechView, leftDormeTiaView, rightDormeTiaView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioTypeChange(SettingsBean settingsBean) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so bus events reach this view only
        // while it is attached.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any word audio still playing when the view leaves the window.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void setData(Question question) {
        // A null question hides the whole view and leaves the earlier question's fields in place.
        if (question != null) {
            this.question = question;
            word = question.mBaseWord.getWord();
            wordPhonetic = WordUtils.getMixCnExplain(question.mBaseWord, true);
            updateWordSpell();
            startPos = 0;
            // The evaluation always starts at position 0 with a length limit of 100, and the same
            // limit goes to the stem view.
            maxLength = 100;

            // Taps on the whole view and on the word container both go to onStemClicked and are
            // ignored while recording.
            GestureHandler.attach(this, new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    if (isTransitioning()) {
                        return;
                    }
                    onStemClicked();
                }
            }, doubleClickListener);
            GestureHandler.attach(mLLFastMeaningSpeakWord, new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    if (isTransitioning()) {
                        return;
                    }
                    onStemClicked();
                }
            }, doubleClickListener);

            // 评测被拦截时重新显示熟悉按钮
            followSpeechView.setEvaluateInterceptedListener(obj -> {
                if (familiarBtn != null) {
                    familiarBtn.setVisibility(VISIBLE);
                    familiarBtn.setEnabled(true);
                }
            });

            // Bound after the interception listener is set, so an intercepted evaluation can bring
            // the familiar button back.
            followSpeechView.bindEvaluation(word, startPos, maxLength);

            meaningSpeakStemView.setOnClickEngListener(new MeaningSpeakStemViewAlignLeft.EngClickListener() {
                @Override
                public void onClick() {
                    onStemClicked();
                }
            });
            // The stem is bound before onRefresh so the auto-played audio belongs to the current
            // word.
            meaningSpeakStemView.bindQuestion(question, word, wordPhonetic, wordSpell, 0, maxLength);
            onRefresh();
            meaningSpeakStemView.setAnsweredProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), viewModel.isReview()));

            // Grades the stored result by the same 60-point rule, but with 0 rather than -1 as the
            // last report argument.
            meaningSpeakStemView.setOnGuideRemovedListener(new MeaningSpeakStemViewAlignLeft.GuideRemovedListener() {
                @Override
                public void onGuideRemoved() {
                    if (answerListener != null) {
                        if (familiarBtn != null) {
                            familiarBtn.setEnabled(false);
                        }
                        boolean pass = QuameRoHelper.getOverallScore(result) >= 60;
                        QuestionStateImpl answerInfo = new QuestionStateImpl(pass, speakFlag, 0);
                        answerListener.onAnswerEnd(answerInfo);
                        if (pass) {
                            onAnswerSelected(1);
                        }
                    }
                }
            });

            // The familiar button is shown again and reloaded for each new question, since every
            // answer path hides it.
            if (familiarBtn != null) {
                familiarBtn.setVisibility(VISIBLE);
                familiarBtn.loadState(question);
            }
            // 延迟同步滚动区域高度
            post(() -> syncScrollHeight());

            if (familiarBtn != null) {
                familiarBtn.setFamiliarRunnning(false);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Shrinks the scroll area to the stem content height only when the content fits; overflowing
     * content keeps the current height so it can scroll.
     */
    private void syncScrollHeight() {
        if (!scrollView.isContentOverflow()) {
            int realHeight = meaningSpeakStemView.getContentHeight();
            scrollView.setHeight(realHeight);
        }
    }

    @Override
    public void onCancelAction() {
        // Stops any recording or evaluation in progress.
        followSpeechView.resetState();
    }

    /**
     * Plays the word only if auto-read is on, nothing intercepts, and the speech view is idle,
     * checked in that order.
     */
    @Override
    public void onRefresh() {
        if (!UserSettingsKt.getAutoReadQuestionTitle()) {
            return;
        }
        if (interceptFlag) {
            return;
        }
        if (followSpeechView.idle) {
            // 播放单词发音
            meaningSpeakStemView.playWordAudio();
        }
    }

    public void onStemClicked() {
        // Ignored while the speech view is busy, so a tap cannot change the word view during
        // evaluation.
        if (followSpeechView.idle) {
            meaningSpeakStemView.refreshWordView();
        }
    }

    @Override
    public void onAnswerSelected(int questionCount) {
        meaningSpeakStemView.setQuestionCount(questionCount);
    }

    @Override
    public boolean shouldAnimate() {
        return false;
    }

    @Override
    public boolean isTransitioning() {
        return followSpeechView.isRecording();
    }

    @Override
    public int getOptionViewHeight() {
        return followSpeechView.getHeight();
    }

    @Override
    public int getWordViewPos() {
        return ViewUtils.computeBounds(meaningSpeakStemView.getTvWordEng(), this).y;
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener listener) {
        if (familiarBtn != null) {
            familiarBtn.setOnMasterClickListener((state, animate) -> handleMasterClick(listener, state, animate));
        }
    }

    // 非零状态时先停止跟读并记录作答
    public void handleMasterClick(FamiliarBtn.MasterClickListener listener, int state, boolean animate) {
        // The speech view is reset before the listener is told, so the new state is never applied
        // while recording continues.
        if (state != 0) {
            followSpeechView.resetState();
            onAnswerSelected(questionCount);
        }
        listener.onStateChanged(state, animate);
    }

    @Override
    public void onStartFamiliar() {
        followSpeechView.resetState();
    }

}
