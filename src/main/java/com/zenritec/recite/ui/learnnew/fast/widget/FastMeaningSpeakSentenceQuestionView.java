/*
 * Shows an English example sentence, or the bare word when no sentence can be found, with its
 * Chinese meaning, and asks the learner to read it aloud; the speech evaluator's score decides
 * whether the answer counts as correct. setData picks the text, audio URL and evaluation mode,
 * binds them to the follow-speech control and the stem view, and wires taps to replay the audio.
 * Results from the follow-speech listener set up in initViews reach answerListener.onAnswerEnd
 * tagged with QUESTION_TYPE. setData and onPrepareNext read viewModel, which initViews sets only
 * when the context is a BaseActivity. The familiar button is hidden while recording and shown
 * again when evaluation is intercepted.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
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
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemViewAlignLeft;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.widget.EngMeaningScrollView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

import answer.QuestionState;

import app.review.model.PictureExampleList;

import app.text.filter.ExampleTextHelper;

import app.config2.QuameRoHelper;

import app.question.Question;

import callback.ValueCallback2;

import dormetia.DormeTiaBinder;

import listener.HintVisibilityCallback;

import view2.GestureHandler;

import view2.SingleTapListener;

public class FastMeaningSpeakSentenceQuestionView extends BaseQuestionView {
    @BindView(R.id.root_view)
    public ConstraintLayout rootView;

    @BindView(R.id.follow_speech_view)
    public FollowSpeechView followSpeechView;

    @BindView(R.id.meaning_speak_stem_view)
    public MeaningSpeakStemViewAlignLeft meaningSpeakStemView;

    @BindView(R.id.eng_meaning_scroll_view)
    public EngMeaningScrollView scrollView;

    @BindView(R.id.ll_fast_meaning_speak_sentence)
    public LinearLayout mLLFastMeaningSpeakSentence;

    @BindView(R.id.v_fake1)
    public View vFake1;

    @BindView(R.id.v_fake2)
    public View vFake2;

    @BindView(R.id.v_fake3)
    public View vFake3;

    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView;

    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView;

    @BindView(R.id.fake_view)
    public View fakeView;

    /**
     * Tags every QuestionStateImpl this view reports, and the onQuestionTypeChanged call made on
     * skip.
     */
    public final int QUESTION_TYPE = 1024;

    public String sentenceText; // 跟读的英文文本
    public String meaningText; // 中文翻译
    public String speechText; // 发音音频地址
    public String speechResult; // 跟读评测结果
    public int speechMode; // 发音模式， 0为单词模式。4为例句模式
    public int speechType; // 100为单词，101为例句

    /**
     * Set only by setData with a non-null argument; onPrepareNext dereferences it, so a question
     * must be bound first.
     */
    public Question question;
    public HintVisibilityCallback stateListener;
    public ParentSimpleCardViewModel viewModel;

    public FastMeaningSpeakSentenceQuestionView(@NonNull Context context) {
        super(context);
    }

    public FastMeaningSpeakSentenceQuestionView(@NonNull Context context,
                                                @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FastMeaningSpeakSentenceQuestionView(@NonNull Context context,
                                                @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_fast_meaning_speak_sentence_question;
    }

    @Override
    public void onAnswerSelected(int questionCount) {
        meaningSpeakStemView.setQuestionCount(questionCount);
    }

    @Override
    public void initViews() {
        // viewModel stays null for any other context, and the later viewModel.isReview() calls
        // rely on it being set here.
        if (getContext() instanceof BaseActivity) {
            viewModel = ViewModelProviders
                    .of((BaseActivity) getContext())
                    .get(ParentSimpleCardViewModel.class);
        }
        followSpeechView.setBizType(1);
        followSpeechView.setOnResultListener(new FollowSpeechView.OnResultListener() {

            @Override
            public void onBeginEvaluating() {
                meaningSpeakStemView.hideVoiceIcon();
                DormeTiaBinder.Companion.bindSpeechKeys(false, followSpeechView,
                        leftDormeTiaView, rightDormeTiaView);
                if (familiarBtn != null) {
                    familiarBtn.setVisibility(GONE);
                    familiarBtn.setEnabled(false);
                }
            }

            @Override
            public void onResult(String evalResult) {
                // Kept so the guide-removed listener set in setData can score the same result
                // later.
                speechResult = evalResult;
                meaningSpeakStemView.setResult(evalResult);
                if (familiarBtn != null) {
                    familiarBtn.setEnabled(false);
                }
                leftDormeTiaView.setVisibility(GONE);
                rightDormeTiaView.setVisibility(GONE);
                // When this setting is off, nothing is reported here; the guide-removed listener
                // scores the stored speechResult instead.
                if (ReciteSettings.getInstance().isFollowSpeechResultShown()) {
                    if (answerListener != null) {
                        int overAllScore = QuameRoHelper.getOverallScore(evalResult);
                        // 60分及以上视为跟读通过
                        final boolean isCorrect = overAllScore >= 60;
                        // The third argument is -1 here, while onUnknown and onGuideRemoved pass
                        // 0. With a score of 59 isCorrect is false and only onAnswerEnd runs; with
                        // 60 it is true and onAnswerSelected(1) follows.
                        QuestionStateImpl answerState = new QuestionStateImpl(isCorrect,
                                QUESTION_TYPE,
                                -1);
                        answerListener.onAnswerEnd(answerState);
                        if (isCorrect) {
                            onAnswerSelected(1);
                        }
                    }
                }
            }

            @Override
            public void onUnknown() {
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    leftDormeTiaView.setVisibility(GONE);
                    rightDormeTiaView.setVisibility(GONE);
                    QuestionStateImpl questionState = new QuestionStateImpl(false, QUESTION_TYPE, 0);
                    answerListener.onAnswerEnd(questionState);
                }
            }

            @Override
            public void onSkip() {
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    leftDormeTiaView.setVisibility(GONE);
                    rightDormeTiaView.setVisibility(GONE);
                    answerListener.onQuestionTypeChanged(QUESTION_TYPE);
                    onAnswerSelected(1);
                }
            }
        });

        // The hint views live inside fakeView; the callback below captures them, and setData and
        // the fake-view taps use it to hide or show the hint.
        TextView tvHint = fakeView.findViewById(R.id.tv_hint);
        ImageView imgHint = fakeView.findViewById(R.id.img_hint);
        this.stateListener = new HintVisibilityCallback() {
            @Override
            public void hideHint() {
                tvHint.setVisibility(GONE);
                imgHint.setVisibility(GONE);
            }

            @Override
            public void showHint() {
                tvHint.setVisibility(View.VISIBLE);
                imgHint.setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    public void onPrepareNext() {
        meaningSpeakStemView.setInPreWord(false);
        if (familiarBtn != null) {
            familiarBtn.loadState(question);
        }
        meaningSpeakStemView.setAnsweredProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), viewModel.isReview()));
    }

    @Override
    public int getWordViewPos() {
        return ViewUtils.computeBounds(fakeView, FastMeaningSpeakSentenceQuestionView.this).y;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyConstraint(rootView, R.id.v_guide_line);
        DormeTiaBinder.Companion.applySpeechConfig(newConfig, false, followSpeechView,
                leftDormeTiaView, rightDormeTiaView);
    }

    @Override
    public int getOptionViewHeight() {
        return followSpeechView.getHeight();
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
    public void onStartFamiliar() {
        followSpeechView.resetState();
    }

    @Override
    public void onCancelAction() {
        followSpeechView.resetState();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
    }

    @Override
    public void onRefresh() {
        if( !UserSettingsKt.getAutoReadQuestionTitle() ) {
            return;
        }
        if( interceptFlag ) {
            return;
        }
        if (followSpeechView.isInteractive()) {
            if (speechType == 100) {
                meaningSpeakStemView.playWordAudio();
            } else {
                TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(speechText);
            }
        }
    }

    /**
     * Same playback choice as onRefresh without the setting and intercept checks; every tap
     * listener bound in setData calls it.
     */
    public void speakSentence() {
        if (followSpeechView.isInteractive()) {
            if (speechType == 100) {
                meaningSpeakStemView.playWordAudio();
            } else {
                TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(speechText);
            }
        }
    }

    @Override
    public void setData(Question question) {
        // A null question only hides the view; the hint reset, fake-view taps, constraint and
        // landscape set-up below still run.
        if (question != null) {
            this.question = question;
            GestureHandler.attach(this, new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    speakSentence();
                }
            }, doubleClickListener);

            GestureHandler.attach(mLLFastMeaningSpeakSentence, new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    speakSentence();
                }
            }, doubleClickListener);
            // The local meaningText shadows the field; it is copied into the field only once a
            // sentence is chosen.
            String engText = ExampleTextHelper.stripHtmlTags(question.getWordExampleVideo().getExampleEnLabeled());
            String meaningText = question.getWordExampleVideo().getExampleCn();

            // 获取例句
            if (TextUtils.isEmpty(engText)) {
                PictureExampleList.PictureExample example =
                        WordUtils.getQuestionPhoneticPair(question).second;
                if (example != null) {
                    engText = ExampleTextHelper.stripHtmlTags(example.getFixedExampleEnLabel());
                    meaningText = example.getExampleCn();
                }
            }

            // 如果例句不为空。则显示例句
            if (!TextUtils.isEmpty(engText)) {
                sentenceText = engText;
                this.meaningText = meaningText;
                if (question.getWordExampleVideo() != null && !TextUtils.isEmpty(question.getWordExampleVideo().getExampleAudioUrl())) {
                    this.speechText = question.getWordExampleVideo().getExampleAudioUrl();
                } else {
                    this.speechText = WordUtils.buildWordAudioUrl(question.mBaseWord.getWord(), engText, 4);
                }
                speechMode = 4;
                this.speechType = 101;
            } else { // 如果例句为空。则使用英文
                sentenceText = question.mBaseWord.getWord();
                this.meaningText = WordUtils.getMixCnExplain(question.mBaseWord, true);
                this.speechText = WordUtils.buildWordAudioUrl(sentenceText, sentenceText, 0);
                speechMode = 0;
                this.speechType = 100;
                fakeView.setVisibility(GONE);
            }

            // When evaluation is intercepted the familiar button becomes visible and usable again,
            // undoing onBeginEvaluating.
            followSpeechView.setEvaluateInterceptedListener(new ValueCallback2<Object>() {
                @Override
                public void accept(Object t) {
                    if (familiarBtn != null) {
                        familiarBtn.setVisibility(VISIBLE);
                        familiarBtn.setEnabled(true);
                    }
                }
            });
            // Must follow the branch above, since it takes the text, mode and type chosen there.
            followSpeechView.bindEvaluation(sentenceText, speechMode, this.speechType);
            meaningSpeakStemView.setOnClickEngListener(new MeaningSpeakStemViewAlignLeft.EngClickListener() {
                @Override
                public void onClick() {
                    speakSentence();
                }
            });
            meaningSpeakStemView.bindQuestion(question, sentenceText, this.meaningText,
                    speechText, 0, this.speechType);
            // Runs after the stem view is bound so the new question's audio can auto-play.
            onRefresh();
            meaningSpeakStemView.setAnsweredProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), viewModel.isReview()));
            meaningSpeakStemView.setOnGuideRemovedListener(new MeaningSpeakStemViewAlignLeft.GuideRemovedListener() {

                @Override
                public void onGuideRemoved() {
                    if( answerListener != null ) {

                        // Scores the last stored speechResult with the same 60-point pass mark as
                        // onResult.
                        final boolean isCorrect = QuameRoHelper.getOverallScore(speechResult) >= 60;
                        QuestionStateImpl answerState = new QuestionStateImpl(isCorrect,
                                QUESTION_TYPE,
                                0);
                        answerListener.onAnswerEnd(answerState);
                        if( isCorrect ) {
                            onAnswerSelected(1);
                        }
                    }
                }
            });
            if (familiarBtn != null) {
                familiarBtn.setVisibility(View.VISIBLE);
                familiarBtn.loadState(question);
            }
            // Posted so the heights are read after the new content has had a chance to be laid
            // out.
            post(() -> syncScrollHeight());
            if (familiarBtn != null) {
                this.familiarBtn.setFamiliarRunnning(false);
            }
        } else {
            setVisibility(GONE);
        }
        // The hint starts hidden for each bound question and shows again only when a fake view is
        // tapped.
        if (stateListener != null) {
            stateListener.hideHint();
        }

        // All three fake areas share one behaviour: a single tap shows the hint, and a double tap
        // goes to doubleClickListener.
        GestureHandler.attach(vFake1, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (stateListener != null) {
                    stateListener.showHint();
                }
            }
        }, doubleClickListener);
        GestureHandler.attach(vFake2, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (stateListener != null) {
                    stateListener.showHint();
                }
            }
        }, doubleClickListener);
        GestureHandler.attach(vFake3, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (stateListener != null) {
                    stateListener.showHint();
                }
            }
        }, doubleClickListener);
        applyConstraint(rootView, R.id.v_guide_line);

        // Only landscape tablets show the two side views and bind the speech keys to them;
        // elsewhere their visibility is left unchanged.
        if (ScreenUtil.isLandscapeTablet()) {
            leftDormeTiaView.setVisibility(VISIBLE);
            rightDormeTiaView.setVisibility(VISIBLE);
            DormeTiaBinder.Companion.bindSpeechKeys(false, followSpeechView,
                    leftDormeTiaView, rightDormeTiaView);
        }
    }



    private void syncScrollHeight() {
        // When the content does not overflow, the scroll view shrinks to the stem content height;
        // overflowing content keeps the current height so it can scroll.
        if (!scrollView.isContentOverflow()) {
            int height = meaningSpeakStemView.getContentHeight();
            scrollView.setHeight(height);
        }

    }

    /**
     * A non-zero progress clears the speech control and re-applies the current questionCount;
     * progress 0 only forwards the state. The caller's listener always receives the values.
     */
    public void onFamiliarResult(FamiliarBtn.MasterClickListener listener, int progress, boolean finished) {
        if (progress != 0) {
            followSpeechView.resetState();
            onAnswerSelected(questionCount);
        }
        listener.onStateChanged(progress, finished);
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener onClickListener) {
        if (familiarBtn != null) {
            // Wraps the caller's listener so the speech reset above runs before it.
            familiarBtn.setOnMasterClickListener((progress, finished) -> onFamiliarResult(onClickListener, progress, finished));
        }

    }
}
