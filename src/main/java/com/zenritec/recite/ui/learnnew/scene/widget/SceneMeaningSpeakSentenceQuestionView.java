/*
 * Presents one speaking question. setData picks the text to speak from the question's example
 * video, or else a fallback picture example, or else the bare word. It then passes that text, its
 * translation and an audio URL to both the stem view and the follow-speech recorder. The
 * recorder's callbacks hide the familiar button and the side panels and report an answer state to
 * answerListener, where an overall score of 60 or more counts as right. playCode is set only by
 * setData, so setData must run before onRefresh can choose between word and sentence audio.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.torlalin.enviornment.utils.LogUtil;

import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;

import app.review.model.PictureExampleList;

import app.config2.QuameRoHelper;

import app.question.Question;

import answer.QuestionState;

import app.text.filter.ExampleTextHelper;

import dormetia.DormeTiaBinder;

import view2.GestureHandler;

import view2.SingleTapListener;

public class SceneMeaningSpeakSentenceQuestionView extends BaseQuestionView {
    @BindView(R.id.scene_meaning_speak_root)
    public ConstraintLayout rootView;
    @BindView(R.id.follow_speech_view)
    public FollowSpeechView followSpeechView;
    @BindView(R.id.meaning_speak_stem_view)
    public MeaningSpeakStemView meaningSpeakStemView;
    @BindView(R.id.scroll_view)
    public NestedScrollView engMeaningScrollView;
    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView;
    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView;
    @BindView(R.id.intercept_view)
    public View interceptView;
    /**
     * Starts true and becomes false only when setData finds no sentence, so hasExampleText reports
     * true before any data is set.
     */
    public boolean hasExample = true;
    public final int questionDoneFlag = 1024;
    public ParentSimpleCardViewModel viewModel;
    public Question question;
    /**
     * setData fills these from either a sentence (playMode 4, playCode 101) or the bare word
     * (playMode 0, playCode 100); followSpeechView.bindEvaluation gets the text and both codes.
     */
    public String sentenceText;
    public String sentenceTranslation;
    public String exampleAudioUrl;
    /**
     * Stays null until the recorder's first onResult; the guide-removed callback in setData scores
     * whatever was stored last.
     */
    public String evaluatedResult;
    public int playMode;
    public int playCode;

    public SceneMeaningSpeakSentenceQuestionView(@NonNull Context context) {
        super(context);
    }

    public SceneMeaningSpeakSentenceQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SceneMeaningSpeakSentenceQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * 是否有例句
     */
    public boolean hasExampleText() {
        return hasExample;
    }

    // 状态不为0时停止评测并刷新进度
    public void handleMasterClick(FamiliarBtn.MasterClickListener listener, int state, boolean familiar) {
        // A nonzero state resets the recorder and pushes the current questionCount into the stem
        // view; the listener is still told about every state, including 0.
        if (state != 0) {
            followSpeechView.resetState();
            onAnswerSelected(questionCount);
        }
        listener.onStateChanged(state, familiar);
    }

    @Override
    public void applyDarkTheme() {
        meaningSpeakStemView.applyNightColors();
        followSpeechView.applyDarkTheme();
    }

    @Override
    public void onPrepareNext() {
        if (familiarBtn != null) {
            familiarBtn.loadFamiliarState(question, true, true);
        }
        meaningSpeakStemView.setInPreWord(false);
        // The stem's progress counter combines the word's done-state with the review flag of the
        // activity-wide view model.
        meaningSpeakStemView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), viewModel.isReview()));
    }

    @Override
    public void initViews() {
        // Scoping to the hosting activity means every view under the same activity gets the same
        // ParentSimpleCardViewModel instance.
        if (getContext() instanceof BaseActivity) {
            viewModel = ViewModelProviders.of(((BaseActivity) getContext())).get(ParentSimpleCardViewModel.class);
        }
        followSpeechView.setBizType(1);
        followSpeechView.setOnResultListener(new FollowSpeechView.OnResultListener() {
            @Override
            public void onUnknown() {
                // Reports a wrong answer with result type 0 but does not call onAnswerSelected, so
                // the stem counter keeps its value.
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                        familiarBtn.setVisibility(View.GONE);
                    }
                    leftDormeTiaView.setVisibility(View.GONE);
                    rightDormeTiaView.setVisibility(View.GONE);
                    QuestionStateImpl answerInfo = new QuestionStateImpl(false, 1024, 0);
                    answerListener.onAnswerEnd(answerInfo);
                }

            }

            @Override
            public void onSkip() {
                // Skipping does not call onAnswerEnd; it reports a type change and sets the stem
                // counter to 1.
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                        familiarBtn.setVisibility(View.GONE);
                    }
                    leftDormeTiaView.setVisibility(View.GONE);
                    rightDormeTiaView.setVisibility(View.GONE);
                    answerListener.onQuestionTypeChanged(1024);
                    onAnswerSelected(1);
                }
            }

            @Override
            public void onBeginEvaluating() {
                meaningSpeakStemView.hideVoiceIcon();
                // Once recording starts, the voice icon is hidden and the side panels are tied to
                // the recorder's speech keys.
                DormeTiaBinder.Companion.bindSpeechKeys(true, followSpeechView, leftDormeTiaView, rightDormeTiaView);
                if (familiarBtn != null) {
                    familiarBtn.setVisibility(View.GONE);
                    familiarBtn.setEnabled(false);
                }
            }

            @Override
            public void onResult(String result) {
                evaluatedResult = result;
                meaningSpeakStemView.setResult(result);
                if (familiarBtn != null) {
                    familiarBtn.setEnabled(false);
                    familiarBtn.setVisibility(View.GONE);
                }
                leftDormeTiaView.setVisibility(View.GONE);
                rightDormeTiaView.setVisibility(View.GONE);
                // With the setting off, the result is only shown in the stem; the guide-removed
                // callback also scores evaluatedResult, using result type 0 instead of -1.
                if (ReciteSettings.getInstance().isFollowSpeechResultShown() && answerListener != null) {
                    int resultType = -1;
                    // A score of 72 counts as right and sets the counter to 1; a score of 59
                    // reports a wrong answer and leaves the counter unchanged.
                    boolean answerRight = QuameRoHelper.getOverallScore(result) >= 60;
                    QuestionStateImpl answerInfo = new QuestionStateImpl(answerRight, 1024, resultType);
                    answerListener.onAnswerEnd(answerInfo);
                    if (answerRight) {
                        onAnswerSelected(1);
                    }
                }
            }
        });
    }

    @Override
    public void onResumeFlow() {
        // Captions still running when the flow resumes are stopped so they do not keep animating.
        if (meaningSpeakStemView != null && meaningSpeakStemView.getWordTextView() != null
                && meaningSpeakStemView.getWordTextView().isCaptionsPlaying()) {
            meaningSpeakStemView.getWordTextView().stopCaptions();
        }
    }

    @Override
    public void onCancelAction() {
        followSpeechView.resetState();
    }

    @Override
    public boolean shouldAnimate() {
        return true;
    }

    @Override
    public void onProgressUpdate(long progress, long duration) {
        if (question != null && meaningSpeakStemView.getWordTextView().getVisibility() == View.VISIBLE) {
            SyllableTimePoint syllableTimePoint = null;
            // The video's own time point is used only when its entry test URL is non-empty and the
            // point exists; otherwise the default time point applies.
            if (!TextUtils.isEmpty(question.getWordExampleVideo().getEntryTestUrl()) && question.getWordExampleVideo().getSyllableTimePoint() != null) {
                syllableTimePoint = question.getWordExampleVideo().getSyllableTimePoint();
            } else {
                syllableTimePoint = question.getWordExampleVideo().getDefaultSyllableTimePoint();
            }
            LogUtil.error("time ->" + syllableTimePoint.toString());
            // With syllableMiddleTs 800 and endTs 1500, a progress of 1000 pauses the captions and
            // 1600 stops them; progress at or below 800 leaves them running.
            if (progress > syllableTimePoint.endTs) {
                meaningSpeakStemView.getWordTextView().stopCaptions();
            } else if (progress > syllableTimePoint.syllableMiddleTs) {
                meaningSpeakStemView.getWordTextView().pauseCaptions();
            }
        }
    }

    @Override
    public void onStartFamiliar() {
        followSpeechView.resetState();
    }

    @Override
    public void onRelease() {
        // The null check is on followSpeechView, but the captions that get reset belong to the
        // stem's word text view.
        if (followSpeechView != null) {
            meaningSpeakStemView.getWordTextView().setShouldAnimate(true);
            meaningSpeakStemView.getWordTextView().resetCaptions();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The guideline constraint and the side-panel speech config are reapplied on every
        // configuration change, so rotation keeps the layout in step.
        applyConstraint(rootView, R.id.v_guide_line);
        DormeTiaBinder.Companion.applySpeechConfig(newConfig, true, followSpeechView, leftDormeTiaView, rightDormeTiaView);
    }

    @Override
    public void onRefresh() {
        // Audio is replayed only while the recorder reports itself interactive.
        if (followSpeechView.isInteractive()) {
            // playCode is 100 only when setData fell back to the bare word, so only the word is
            // replayed.
            if (playCode == 100) {
                meaningSpeakStemView.playWord();
            } else {
                if (question != null) {
                    // The URL is rebuilt with the same rule setData uses: the video's example
                    // audio if present, otherwise a mode-4 URL built from the word and
                    // sentenceText.
                    if (question.getWordExampleVideo() != null && !TextUtils.isEmpty(question.getWordExampleVideo().getExampleAudioUrl())) {
                        exampleAudioUrl = question.getWordExampleVideo().getExampleAudioUrl();
                    } else {
                        exampleAudioUrl = WordUtils.buildWordAudioUrl(question.mBaseWord.getWord(), sentenceText, 4);
                    }
                }
                TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(exampleAudioUrl);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_scene_meaning_speak_sentence_question;
    }

    @Override
    public int getOptionViewHeight() {
        return followSpeechView.getHeight();
    }

    @Override
    public void setData(Question question) {
        if (question != null) {
            this.question = question;
            applyDarkTheme();
            // Single taps on both this view and interceptView go to interceptReplayListener and
            // double taps go to doubleClickListener. The listener is read at tap time, so it may
            // be set after setData.
            GestureHandler.attach(this, new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    if (interceptReplayListener != null) {
                        interceptReplayListener.apply(v);
                    }
                }
            }, doubleClickListener);
            GestureHandler.attach(interceptView, new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    if (interceptReplayListener != null) {
                        interceptReplayListener.apply(v);
                    }
                }
            }, doubleClickListener);
            // HTML tags are stripped from the labelled English example; both strings are null when
            // the question has no example video.
            String sentence = question.getWordExampleVideo() != null ? ExampleTextHelper.stripHtmlTags(question.getWordExampleVideo().getExampleEnLabeled()) : null;
            String sentenceCn = question.getWordExampleVideo() != null ? question.getWordExampleVideo().getExampleCn() : null;
            //没有例句时取备用例句
            if (TextUtils.isEmpty(sentence)) {
                // Only the second element of the phonetic pair is used as the fallback example.
                PictureExampleList.PictureExample pictureExample = WordUtils.getQuestionPhoneticPair(question).second;
                if (pictureExample != null) {
                    sentence = ExampleTextHelper.stripHtmlTags(pictureExample.getFixedExampleEnLabel());
                    sentenceCn = pictureExample.getExampleCn();
                }
            }
            // TextUtils.isEmpty treats both null and "" as no sentence.
            if (!TextUtils.isEmpty(sentence)) {
                hasExample = true;
                sentenceText = sentence;
                sentenceTranslation = sentenceCn;
                if (question.getWordExampleVideo() != null && !TextUtils.isEmpty(question.getWordExampleVideo().getExampleAudioUrl())) {
                    exampleAudioUrl = question.getWordExampleVideo().getExampleAudioUrl();
                } else {
                    exampleAudioUrl = WordUtils.buildWordAudioUrl(question.mBaseWord.getWord(), sentenceText, 4);
                }
                playMode = 4;
                playCode = 101;
            } else {
                hasExample = false;
                sentenceText = question.mBaseWord.getWord();
                sentenceTranslation = WordUtils.getMixCnExplain(question.mBaseWord, true);
                // In word mode the word is passed as both text arguments, with mode 0.
                exampleAudioUrl = WordUtils.buildWordAudioUrl(sentenceText, sentenceText, 0);
                playMode = 0;
                playCode = 100;
            }
            // When evaluation is intercepted, the familiar button is shown and enabled again,
            // undoing onBeginEvaluating.
            followSpeechView.setEvaluateInterceptedListener(data -> {
                if (familiarBtn != null) {
                    familiarBtn.setVisibility(VISIBLE);
                    familiarBtn.setEnabled(true);
                }
            });
            followSpeechView.bindEvaluation(sentenceText, playMode, playCode);
            meaningSpeakStemView.bindQuestion(question, sentenceText, sentenceTranslation, exampleAudioUrl, 1, playCode);
            meaningSpeakStemView.setOnClickEngListener(new MeaningSpeakStemView.OnClickEngListener() {
                @Override
                public void onClickEng() {
                    // Tapping the English text replays audio through the same onRefresh rules.
                    onRefresh();
                }
            });
            meaningSpeakStemView.setOnGuideRemovedListener(new MeaningSpeakStemView.GuideRemovedListener() {
                @Override
                public void onGuideRemoved() {
                    if (answerListener != null) {
                        if (familiarBtn != null) {
                            familiarBtn.setEnabled(false);
                        }
                        int resultType = 0;
                        // Scores the last stored result; right answers also set the stem counter
                        // to 1.
                        boolean answerRight = QuameRoHelper.getOverallScore(evaluatedResult) >= 60;
                        QuestionStateImpl answerInfo = new QuestionStateImpl(answerRight, 1024, resultType);
                        answerListener.onAnswerEnd(answerInfo);
                        if (answerRight) {
                            onAnswerSelected(1);
                        }
                    }
                }
            });
            meaningSpeakStemView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), viewModel.isReview()));
            if (familiarBtn != null) {
                // Each new question resets the familiar button to visible with its saved state and
                // a non-running flag.
                familiarBtn.setVisibility(VISIBLE);
                familiarBtn.loadFamiliarState(question, true, true);
                familiarBtn.setFamiliarRunnning(false);
            }
        } else {
            // A null question hides the view, but the guideline constraint and tablet panel code
            // below still run.
            setVisibility(GONE);
        }
        applyConstraint(rootView, R.id.v_guide_line);
        // The side panels are shown and bound to speech keys only on landscape tablets; elsewhere
        // their visibility is left as it is.
        if (ScreenUtil.isLandscapeTablet()) {
            leftDormeTiaView.setVisibility(View.VISIBLE);
            rightDormeTiaView.setVisibility(View.VISIBLE);
            DormeTiaBinder.Companion.bindSpeechKeys(true, followSpeechView, leftDormeTiaView, rightDormeTiaView);
        }
    }

    @Override
    public boolean isTransitioning() {
        // The view counts as transitioning for as long as the recorder is recording.
        return followSpeechView.isRecording();
    }

    @Override
    public void onAnswerSelected(int questionCount) {
        meaningSpeakStemView.setQuestionCount(questionCount);
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener onClickListener) {
        if (familiarBtn != null) {
            // The click is wrapped so handleMasterClick can reset the recorder and update the stem
            // before the caller's listener is told.
            familiarBtn.setOnMasterClickListener((state, familiar) -> handleMasterClick(onClickListener, state, familiar));
        }
    }
}
