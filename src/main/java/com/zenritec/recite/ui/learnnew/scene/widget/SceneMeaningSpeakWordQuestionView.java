/*
 * Runs a question in which the learner sees a word's meaning and says the word aloud, then turns
 * the spoken attempt into an answer for the surrounding card flow. FollowSpeechView records and
 * evaluates the speech, MeaningSpeakStemView shows the word, the result and the progress, and each
 * outcome goes to answerListener as a QuestionStateImpl tagged with sceneCode. An evaluation
 * counts as correct when its overall score is at least 60; it is scored in onResult when the
 * follow-speech result setting is on, and again from the stored lastResult when the stem's guide
 * is removed. While an answer is in progress the familiar button and the two DormeTia side keys
 * are hidden or disabled. initViews must run before setData or onPrepareNext, because both read
 * cardViewModel5, which only initViews assigns.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.torlalin.enviornment.utils.LogUtil;

import app.config2.QuameRoHelper;

import speech.ResultInput;

import app.question.Question;

import dormetia.DormeTiaBinder;

import answer.QuestionState;

import callback.ValueCallback2;

import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;

import view2.GestureHandler;
import view2.SingleTapListener;

public class SceneMeaningSpeakWordQuestionView extends BaseQuestionView {

    @BindView(R.id.scene_meaning_speak_word_root)
    public ConstraintLayout rootView;

    @BindView(R.id.follow_speech_view)
    public FollowSpeechView followSpeechView;

    @BindView(R.id.meaning_speak_stem_view)
    public MeaningSpeakStemView meaningSpeakStemView;

    @BindView(R.id.meaning_speak_word_scroll_view)
    public NestedScrollView engMeaningScrollView;

    /**
     * word is the question's word; phonetic holds the text from WordUtils.getMixCnExplain;
     * syllables holds the word's audio URL from WordUtils.buildWordAudioUrl.
     */
    public String word;
    public String phonetic;
    public String syllables;

    /**
     * Both are set to 0 and 100 in setData and passed unchanged to bindEvaluation and
     * bindQuestion.
     */
    public int startPosition;
    public int evalLimit;
    /**
     * Activity-scoped view model, assigned only in initViews and only when the context is a
     * BaseActivity; its isReview() decides how progress is counted.
     */
    public ParentSimpleCardViewModel cardViewModel5;

    @BindView(R.id.rl_scene_meaning_speak_container)
    public RelativeLayout mContainer;

    public ResultInput evaluateConfig;
    /**
     * Latest evaluation JSON from onResult, kept so onGuideRemoved can score it after the guide
     * closes.
     */
    public String lastResult;

    /**
     * Set by setData; a null question leaves the previous value in place.
     */
    public Question question;

    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView;

    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView;
    /**
     * Scene code carried by every QuestionStateImpl and by onRightAnswer, so all results from this view
     * report the same scene.
     */
    public final int sceneCode = 512;

    public SceneMeaningSpeakWordQuestionView(@NonNull Context context) {
        super(context);
    }

    public SceneMeaningSpeakWordQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SceneMeaningSpeakWordQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.layout_scene_meaning_speak_word_question;
    }

    @Override
    public void applyDarkTheme() {
        meaningSpeakStemView.applyNightColors();
        followSpeechView.applyDarkTheme();
    }

    @Override
    public boolean shouldAnimate() {
        return true;
    }

    @Override
    public void onStartFamiliar() {
        followSpeechView.resetState();
    }

    @Override
    public void onCancelAction() {
        followSpeechView.resetState();
    }

    /**
     * Reloads the familiar button and recomputes progress from the word's done-state for the next
     * question; cardViewModel5 must already be set.
     */
    @Override
    public void onPrepareNext() {
        if(familiarBtn!=null) {
            familiarBtn.loadFamiliarState(question, true, true);

        }
        meaningSpeakStemView.setInPreWord(false);
        meaningSpeakStemView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), cardViewModel5.isReview()));
    }


    @Override
    public int getOptionViewHeight() {
        return followSpeechView.getHeight();
    }

    @Override
    public void initViews() {
        // ViewModelProviders.of on the activity returns the activity's shared instance, so this
        // view reads the same card state as the activity's other users.
        if(getContext() instanceof BaseActivity){//activity级别的数据
            cardViewModel5 = ViewModelProviders.of((BaseActivity)getContext()).get(ParentSimpleCardViewModel.class);
        }

        followSpeechView.setBizType(1);
        followSpeechView.setOnResultListener(new FollowSpeechView.OnResultListener() {

            // Reports a wrong answer at once, with no score, and hides the familiar button and
            // side keys so neither can act after the answer.
            @Override
            public void onUnknown() {
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                        familiarBtn.setVisibility(View.GONE);
                    }
                    leftDormeTiaView.setVisibility(GONE);
                    rightDormeTiaView.setVisibility(GONE);
                    //答错
                    QuestionStateImpl answerInfo = new QuestionStateImpl(false, sceneCode, 0);

                    answerListener.onAnswerEnd(answerInfo);
                }
            }

            // Treated as correct: it notifies a question-type change with sceneCode and sets the
            // count to 1, but does not call onAnswerEnd.
            @Override
            public void onSkip() {
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                        familiarBtn.setVisibility(View.GONE);
                    }
                    leftDormeTiaView.setVisibility(GONE);
                    rightDormeTiaView.setVisibility(GONE);
                    //答对
                    answerListener.onQuestionTypeChanged(sceneCode);
                    onAnswerSelected(1);
                }
            }

            // Hides the voice icon and binds the side keys to speech control while recording; the
            // familiar button is hidden and disabled so it can't fire mid-evaluation.
            @Override
            public void onBeginEvaluating() {
                meaningSpeakStemView.hideVoiceIcon();
                //测评时控制快捷按钮的行为
                DormeTiaBinder.Companion.bindSpeechKeys(true, followSpeechView, leftDormeTiaView, rightDormeTiaView);
                if (familiarBtn != null) {
                    familiarBtn.setVisibility(GONE);
                    familiarBtn.setEnabled(false);
                }
            }

            // Stores the JSON for onGuideRemoved and shows it in the stem; scoring here only
            // happens when the follow-speech result setting is on.
            @Override
            public void onResult(String resultJson) {
                lastResult = resultJson;
                meaningSpeakStemView.setResult(resultJson);
                if (familiarBtn != null) {
                    familiarBtn.setEnabled(false);
                    familiarBtn.setVisibility(View.GONE);
                }
                leftDormeTiaView.setVisibility(GONE);
                rightDormeTiaView.setVisibility(GONE);

                if( ReciteSettings.getInstance().isFollowSpeechResultShown()){
                    if(answerListener==null)return;
                    int score = QuameRoHelper.getOverallScore(resultJson);
                    // A score of 60 is correct and 59 is wrong; only a correct answer updates the
                    // question count.
                    boolean correct =score>=60;
                    //set result
                    QuestionStateImpl answerInfoForCallback =new QuestionStateImpl(correct,sceneCode,-1);
                    answerListener.onAnswerEnd(answerInfoForCallback);
                    if(correct){
                        onAnswerSelected(1);
                    }
                }

            }
        });
    }

    @Override
    public void onRefresh() {
        meaningSpeakStemView.showGuide();
    }

    @Override
    public void onAnswerSelected(int questionCount) {
        meaningSpeakStemView.setQuestionCount(questionCount);
    }


    /**
     * Drives word captions from audio progress, using the default syllable time points when there
     * is no entry-test URL or no specific points.
     */
    @Override
    public void onProgressUpdate(long current, long duration) {
        SyllableTimePoint syllableTimePoint;
        if(TextUtils.isEmpty(question.getWordExampleVideo().getEntryTestUrl()) || question.getWordExampleVideo().getSyllableTimePoint() == null) {
            syllableTimePoint = question.getWordExampleVideo().getDefaultSyllableTimePoint();
        }
        else {
            syllableTimePoint = question.getWordExampleVideo().getSyllableTimePoint();
        }
        LogUtil.error("time ->"+syllableTimePoint.toString());
        //音频播放结束
        if(current > syllableTimePoint.endTs) {
            meaningSpeakStemView.getWordTextView().stopCaptions();
        }
        else if(current > syllableTimePoint.syllableMiddleTs) {
            meaningSpeakStemView.getWordTextView().pauseCaptions();
        }
    }


    /**
     * The null checks let this run before the stem view is bound; captions are stopped only if
     * they are playing.
     */
    @Override
    public void onResumeFlow() {
        if (meaningSpeakStemView != null && meaningSpeakStemView.getWordTextView() != null && meaningSpeakStemView.getWordTextView().isCaptionsPlaying()) {
            meaningSpeakStemView.getWordTextView().stopCaptions();
        }
    }

    /**
     * The view counts as busy exactly while a recording is in progress.
     */
    @Override
    public boolean isTransitioning() {
        return followSpeechView.isRecording();
    }

    /**
     * Turns animation back on and resets captions so the word view starts fresh when reused.
     */
    @Override
    public void onRelease() {
        if (meaningSpeakStemView != null) {
            meaningSpeakStemView.getWordTextView().setShouldAnimate(true);
            meaningSpeakStemView.getWordTextView().resetCaptions();
        }
    }

    /**
     * After a rotation or other change, the stem is re-laid-out against the guide line and the
     * side keys are set up for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //通过约束调整主干部分
        applyConstraint(rootView, R.id.v_guide_line);
        DormeTiaBinder.Companion.applySpeechConfig(newConfig, true, followSpeechView, leftDormeTiaView, rightDormeTiaView);
    }

    /**
     * A null question hides the view, but the constraint and landscape side-key setup below still
     * run.
     */
    @Override
    public void setData(final Question question) {
        if (question != null) {
            this.question = question;
            applyDarkTheme();
            word = question.mBaseWord.getWord();
            phonetic = WordUtils.getMixCnExplain(question.mBaseWord,true);
            syllables = WordUtils.buildWordAudioUrl(word,word,0);
            startPosition = 0;
            evalLimit = 100;

            // The container and the view itself get the same handlers, so a single tap anywhere
            // goes to interceptReplayListener and a double tap to doubleClickListener.
            GestureHandler.attach(mContainer,new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    if (interceptReplayListener != null) {
                        interceptReplayListener.apply(v);
                    }
                }
            },doubleClickListener);
            GestureHandler.attach(this,new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    if (interceptReplayListener != null) {
                        interceptReplayListener.apply(v);
                    }
                }
            },doubleClickListener);
            // When an evaluation is intercepted, the familiar button comes back so the learner can
            // still mark the word.
            followSpeechView.setEvaluateInterceptedListener(new ValueCallback2<Object>() {
                @Override
                public void accept(Object data) {
                    if (familiarBtn != null) {
                        familiarBtn.setVisibility(VISIBLE);
                        familiarBtn.setEnabled(true);
                    }
                }
            });
            followSpeechView.bindEvaluation(word,startPosition,evalLimit);
            meaningSpeakStemView.bindQuestion(question,word,phonetic,syllables,1,evalLimit);
            // Tapping the English word does nothing unless followSpeechView is interactive;
            // otherwise it stops audio that is playing, or rebuilds the URL and plays it, offline
            // if possible.
            meaningSpeakStemView.setOnClickEngListener(new MeaningSpeakStemView.OnClickEngListener() {
                @Override
                public void onClickEng() {
                    if (followSpeechView.isInteractive()) {
                        if(meaningSpeakStemView.playing){
                            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                        }else {
                            syllables = WordUtils.buildWordAudioUrl(word,word,0);
                            TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(syllables);
                        }

                    }
                }
            });
            // Scores the stored lastResult with the same 60-point threshold and reports it, first
            // disabling the familiar button.
            this.meaningSpeakStemView.setOnGuideRemovedListener(new MeaningSpeakStemView.GuideRemovedListener() {
                @Override
                public void onGuideRemoved() {
                    //数字显示
                    if (answerListener != null) {
                        if(familiarBtn!=null) {
                            familiarBtn.setEnabled(false);
                        }
                        int score = QuameRoHelper.getOverallScore(lastResult);
                        boolean correct =score>=60;
                        //set result
                        QuestionStateImpl answerInfoForCallback =new QuestionStateImpl(correct,sceneCode,0);
                        answerListener.onAnswerEnd(answerInfoForCallback);
                        if(correct){
                            onAnswerSelected(1);
                        }
                    }
                }
            });
            meaningSpeakStemView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), cardViewModel5.isReview()));
            // The familiar button is shown, loaded with this question's state and marked as not
            // running, ready for the new question.
            if(familiarBtn!=null){
                familiarBtn.setVisibility(View.VISIBLE);
                familiarBtn.loadFamiliarState(question, true, true);
            }

            if (familiarBtn != null) {
                familiarBtn.setFamiliarRunnning(false);
            }
        
        } else {
            setVisibility(GONE);
        }
        applyConstraint(rootView, R.id.v_guide_line);
        // Only on landscape tablets are the side keys shown and bound to the speech view here.
        if(ScreenUtil.isLandscapeTablet()){
            leftDormeTiaView.setVisibility(View.VISIBLE);
            rightDormeTiaView.setVisibility(View.VISIBLE);
            DormeTiaBinder.Companion.bindSpeechKeys(true, followSpeechView, leftDormeTiaView, rightDormeTiaView);

        }

    }

    /**
     * Any nonzero state resets the recording and reapplies questionCount before the caller is
     * told; state 0 is only forwarded.
     */
    public void handleOptionClick(FamiliarBtn.MasterClickListener onClickListener, int state, boolean isSlide) {
        if (state != 0) {
            followSpeechView.resetState();
            onAnswerSelected(questionCount);
        }
        onClickListener.onStateChanged(state, isSlide);
    }

    /**
     * Wraps the caller's listener so handleOptionClick runs first; without a familiar button
     * nothing is registered.
     */
    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener onClickListener) {
        if(familiarBtn!=null) {
            familiarBtn.setOnMasterClickListener(new FamiliarBtn.MasterClickListener() {

                @Override
                public void onStateChanged(int state, boolean isSlide) {
                    handleOptionClick(onClickListener, state, isSlide);
                }
            });

        }
    }

}
