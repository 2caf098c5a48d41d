/*
 * Runs one English-to-Chinese choice question: it shows a word with syllable captions and
 * phonetic, or an example sentence, above Chinese options held by OptionTextQuestionView, and a
 * thought cover can hide those options until the learner asks for them. initViews wires the option
 * listener, which reports answer start, end and submit to the inherited answerListener and writes
 * spiral progress back to the question's word. setData then fills the views from a Question; it
 * reads parentViewModel, which only initViews assigns, so initViews must run first. The
 * thought-cover flag lives on the Question and is shared by setData, the option listener, the
 * cover callbacks and the RxBus handler, which are registered in initViews and unregistered on
 * detach.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import app.event.OnFlag;
import app.event.ThoughtCoverHolder;

import butterknife.BindView;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.learnnew.widget.ThoughtModeLayout;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.SoundSentenceView;
import com.zenritec.recite.widget.WordTextView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.model.WordResource;

import java.util.HashMap;

import kotlin.Unit;

import app.model2.WordVideoModel;
import app.model2.ExampleVideoInfo;
import app.model2.WordExampleItem;

import app.question.Question;
import question.Word;

import answer.QuestionState;

import app.analytics.TrackingHelper;

import dormetia.DormeTiaBinder;

import view2.GestureHandler;
import view2.SingleTapListener;

import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;

import com.torlalin.enviornment.rxbus.RxBus;

import sound.SoundResultCallBack;

/**
 * Uses inherited members answerListener, familiarBtn, cardViewModel, questionCount,
 * interceptReplayListener, doubleClickListener and isSpiralMode, none of which this class assigns.
 */
public class SceneEngSelectChnQuestionView extends BaseQuestionView {


    /**
     * Root that ConstraintBuilder re-anchors the fast keys in, and that applyConstraint aligns to
     * v_guide_line in initViews and again on configuration change.
     */
    @BindView(R.id.root)
    public ConstraintLayout mRootView;


    /**
     * Shows the word split into syllables; onProgressUpdate pauses or stops its captions against
     * playback position, and it is hidden whenever the example sentence takes its place.
     */
    @BindView(R.id.word_container)
    public WordTextView mWordTextView;


    @BindView(R.id.option_text_view)
    public OptionTextQuestionView optionTextView;


    /**
     * Holds the bracketed phonetic, or an empty string when the word has none.
     */
    @BindView(R.id.tv_phonetic_symbol)
    public TextView tvPhoneticSymbol;

    /**
     * Gets the same single-tap replay and double-tap handling as the whole view in setData.
     */
    @BindView(R.id.ll_scene_eng_select_chn_container)
    public LinearLayout mContainer;

    /**
     * Its top margin is raised to 25dp for two ReviewActivity flows in initViews.
     */
    @BindView(R.id.scroll_view_scene_eng_select_chn)
    public NestedScrollView mNestedScrollView;


    /**
     * Passed as the kind into every QuestionStateImpl this view reports.
     */
    public final int questionKind = 1;

    /**
     * VISIBLE when the options are shown and INVISIBLE (keeping its space) under the thought
     * cover; onConfigurationChanged uses isShown on it to pick the fast-key layout.
     */
    @BindView(R.id.opt_wrapper)
    public View optWrapperLayout;

    /**
     * Cover offering "not remember" and "show options"; its callbacks are set in setData.
     */
    @BindView(R.id.cl_thought_layout)
    public ThoughtModeLayout thoughtLayout;

    /**
     * Example sentence view; visible for question type 262144 when an example exists, or once
     * playExampleVideo runs.
     */
    @BindView(R.id.tv_example)
    public SoundSentenceView soundSentenceView;
    /**
     * True when the host activity is a SpiralLearnActivity; recomputed in each setData and passed
     * negated to loadFamiliarState.
     */
    public boolean spiralMode;
    /**
     * Stays null if the context is not a BaseActivity, yet setData and onPrepareNext call isReview
     * on it.
     */
    public ParentSimpleCardViewModel parentViewModel;

    @BindView(R.id.title)
    public TitleQuestionView titleQuestionView;
    /**
     * Spiral progress bar; this class sets it to 1 at setData in spiral mode, 2 on a correct
     * answer, 0 on a wrong one and 3 when the familiar button reports a non-zero state.
     */
    @BindView(R.id.learn_progress)
    public SpiralLearnQuestionProgressView progressView;
    /**
     * The two fast keys are made visible and bound only on landscape tablets.
     */
    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView;
    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView;

    /**
     * Set by setData; the listeners and handlers below dereference it, so they assume a non-null
     * question was given.
     */
    public Question currentQuestion;
    /**
     * Rebuilt on every setData; playExampleVideo reads its URL and cover from here.
     */
    public ExampleVideoInfo exampleVideoInfo;
    public boolean hintVisible = false;
    public boolean hintEnabled = false;
    /**
     * True when the English example text is non-empty; it decides whether the sentence can be
     * shown and whether playExampleVideo does anything.
     */
    public boolean hasExample = false;

    /**
     * Word whose audio onRefresh plays.
     */
    public Word currentWord;



    public SceneEngSelectChnQuestionView(@NonNull Context context) {
        super(context);
    }

    /**
     * Passes a default style attribute of 0 to the base constructor.
     */
    public SceneEngSelectChnQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SceneEngSelectChnQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_scene_eng_select_chn_question;
    }

    /**
     * Undoes onStartFamiliar: options become touchable again after a cancelled familiar action.
     */
    @Override
    public void onCancelAction() {
        optionTextView.unlockTouch();
    }

    @Override
    public void onStartFamiliar() {
        // Locks the options so no answer can be picked while the familiar action is running.
        optionTextView.lockTouch();

    }

    @Override
    public int getOptionViewHeight() {
        return optionTextView.getHeight();
    }

    @Override
    public boolean shouldAnimate() {
        return true;
    }

    @Override
    public View getQuestionView() {
        return mWordTextView;
    }

    @Override
    public ImageView getBlurBg() {
        return optionTextView.getBgView();
    }

    @Override
    public View getLastOptionView() {
        return optionTextView.getUnknownView();
    }

    /**
     * Both setBlurBg overloads ignore their argument; getBlurBg returns the option view's own
     * background instead.
     */
    @Override
    public void setBlurBg(int resourceId) {
    }

    @Override
    public void setBlurBg(Bitmap bm) {
    }

    // Called by FastLearnQuestionView.setData, FastEngSelectChnQuestionView and SceneLearnView with
    // the host context; no file shows what they prepare or reset, so they do nothing.
    public static void preload(Context context) {
    }

    public static void prepareScene(Context context) {
    }

    public static void resetReadState(Context context) {
    }

    /**
     * Picks the analytics source from the host: ReviewActivity gives "gym" when learnFlow is 32768
     * and "review" otherwise; LearnActivity gives "learn" when getCurrentLearnFlow2 is 1 and
     * "consolidate" otherwise; SpiralLearnActivity gives "learn". For example, LearnActivity with
     * flow 3 and learn mode 2 sends source "consolidate" and model "concise".
     */
    public static void reportQuestionPromptShow(Context context) {
        String source = null;
        if (context instanceof ReviewActivity) {
            if (((ReviewActivity) context).learnFlow == 32768) {
                source = "gym";
            } else {
                source = "review";
            }
        } else if (context instanceof LearnActivity) {
            if (((LearnActivity) context).getCurrentLearnFlow2() == 1) {
                source = "learn";
            } else {
                source = "consolidate";
            }
        } else if (context instanceof SpiralLearnActivity) {
            source = "learn";
        }
        // Any other context leaves source null, so no event is sent.
        if (source != null) {
            HashMap<String, String> map = ParamsMaps.of("source", source);
            map.put("model", ReciteSettings.getInstance().getLearnMode() == 2 ? "concise" : "live_action");
            TrackingHelper.uploadEventWithParams("question_prompts_icon_show", map);
        }
    }

    /**
     * Used while the options are showing: the keys are placed under opt_wrapper and bound to the
     * option keys; on other screens nothing changes.
     */
    public final void applyFourDormeTiaLayout() {
        if (ScreenUtil.isLandscapeTablet()) {
            updateDormeTiaConstraints(R.id.opt_wrapper, R.dimen.four_fast_key_option_margin_top);
            leftDormeTiaView.setVisibility(View.VISIBLE);
            rightDormeTiaView.setVisibility(View.VISIBLE);
            DormeTiaBinder.Companion.bindOptionTextKeys(true, optionTextView, leftDormeTiaView, rightDormeTiaView);
        }
    }

    /**
     * Counterpart for the thought cover: keys go under cl_thought_layout with the two-key margin
     * and are bound to the cover's keys.
     */
    public final void applyTwoDormeTiaLayout() {
        if (ScreenUtil.isLandscapeTablet()) {
            updateDormeTiaConstraints(R.id.cl_thought_layout, R.dimen.two_fast_key_option_margin_top);
            leftDormeTiaView.setVisibility(View.VISIBLE);
            rightDormeTiaView.setVisibility(View.VISIBLE);
            DormeTiaBinder.Companion.bindThoughtKeys(true, thoughtLayout, leftDormeTiaView, rightDormeTiaView);
        }
    }

    // Re-anchors both fast keys below the given view with the given top margin
    public final void updateDormeTiaConstraints(int topId, int topMarginDimension) {
        // The left and right keys each get their own builder, with the same anchor view and
        // margin, and each is applied with applyOriginal.
        ConstraintBuilder.Chain builder = new ConstraintBuilder(mRootView)
                .beginBuild()
                .clearConstraint(R.id.v_left_dormeTia, 3)
                .topToBottom(R.id.v_left_dormeTia, topId)
                .setTopMargin(R.id.v_left_dormeTia, (int) ResourceUtils.getDimension2(topMarginDimension));
        builder.applyOriginal();

        new ConstraintBuilder(mRootView)
                .beginBuild()
                .clearConstraint(R.id.v_right_dormeTia, 3)
                .topToBottom(R.id.v_right_dormeTia, topId)
                .setTopMargin(R.id.v_right_dormeTia, (int) ResourceUtils.getDimension2(topMarginDimension))
                .applyOriginal();
    }


    /**
     * Passed as a method reference to the thought layout in setData; returns null as its Unit
     * result.
     */
    private Unit onShowOptionClicked() {
        showOptionPanel();
        return null;
    }

    /**
     * Same shape as onShowOptionClicked, for the cover's "not remember" action.
     */
    private Unit onNotRememberClicked() {
        onNotRemember();
        return null;
    }
    @Override
    public void initViews() {
        if (getContext() instanceof BaseActivity) {
            parentViewModel = ViewModelProviders.of(((BaseActivity) getContext())).get(ParentSimpleCardViewModel.class);
        }


        // Enables onShowThoughtEvent and onChangeMixCheckModeEvent; onDetachedFromWindow undoes
        // it.
        RxBus.getDefault().register(this);

        AppCompatActivity activity = ViewUtils.getAppCompatActivity(getContext());
        // Only learnFlow 16384 and 1048576 change the margin, and both set the same 25dp; other
        // flows keep the layout's margin.
        if (activity instanceof ReviewActivity) {
            if (((ReviewActivity) activity).learnFlow == 16384) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mNestedScrollView.getLayoutParams();
                lp.topMargin = ScreenUtils2.dp2px(25.0F);
                mNestedScrollView.setLayoutParams(lp);
            } else if (((ReviewActivity) activity).learnFlow == 1048576) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mNestedScrollView.getLayoutParams();
                lp.topMargin = ScreenUtils2.dp2px(25.0F);
                mNestedScrollView.setLayoutParams(lp);
            }
        }
        optionTextView.setHasVideo(true);
        optionTextView.setUnknownBg(true);
        // onProgress fires on a wrong pick before the answer finishes, onFinish when it ends, and
        // onContinue hands over to submitAnswer.
        optionTextView.setOptionSelectListener(new OptionTextQuestionView.OptionSelectListener() {
            @Override
            public void onProgress(int answeredTimes, int rightIndex) {
                // A progress above 0 means the word had spiral progress; it is zeroed and flagged
                // for refresh, e.g. the 1 set in spiral setData drops to 0.
                if (progressView.getProgress() > 0) {
                    currentQuestion.mBaseWord.setSpiralProgress(0); // 答错进度归0
                    currentQuestion.mBaseWord.setRefreshSpiralProgress(true);

                }
                progressView.setProgress(0);

                // The attempt is reported as incorrect with right index 0, carrying how many times
                // the learner has answered.
                QuestionStateImpl answerInfo = new QuestionStateImpl(false, questionKind, 0);

                answerInfo.answeredTimes = answeredTimes;
                answerListener.onAnswerStart(answerInfo);
                if(familiarBtn!=null ) {
                    familiarBtn.setVisibility(GONE);
                }

                // Once an answer is under way, the hint is hidden and any pending gesture
                // subscription on the card view model is disposed.
                optionTextView.setHintVisibility(false);

                if(cardViewModel.getGestureDisposable()!=null ){cardViewModel.getGestureDisposable().dispose();}
            }

            @Override
            public void onFinish(boolean isCorrect, int rightIndex) {
                // Flagging the cover on the question means that, if it is shown again while the
                // cover setting is on outside spiral mode, setData opens it with the cover up.
                currentQuestion.setThoughtCoverShowing(true); // 设置当前题目显示了thoughtCover
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl answerInfo = new QuestionStateImpl(isCorrect, questionKind, rightIndex);
                    answerListener.onAnswerEnd(answerInfo);
                    // Correct: title progress advances by 1 and both the bar and the word's spiral
                    // progress become 2; wrong: the same reset to 0 as onProgress.
                    if (isCorrect) {
                        onAnswerSelected(1);
                        progressView.setProgress(2);
                        currentQuestion.mBaseWord.setSpiralProgress(2);

                    } else {
                        if (progressView.getProgress() > 0) {
                            currentQuestion.mBaseWord.setSpiralProgress(0); // 答错进度归0
                            currentQuestion.mBaseWord.setRefreshSpiralProgress(true);

                        }
                        progressView.setProgress(0);
                    }
                }
            }

            @Override
            public void onRightAnswer(int answeredTimes) {
            }

            @Override
            public void onContinue(boolean isCompletedControlling, int rightIndex) {
                submitAnswer(isCompletedControlling);
            }
        });
        // Tapping the sentence's TTS control only forwards to interceptReplayListener, when one is
        // set.
        soundSentenceView.setTtsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interceptReplayListener != null) {
                    interceptReplayListener.apply(v);
                }
            }
        });
        // Uses type 1, the same value as questionKind.
        thoughtLayout.setQuestionType(1);

        applyConstraint(mRootView, R.id.v_guide_line);
    }

    @Override
    public void applyDarkTheme() {
        thoughtLayout.applyDarkTheme();
        titleQuestionView.resetProgress();
        optionTextView.applyDarkTheme();
        soundSentenceView.resetColors();
        mWordTextView.setDarkMode();
        progressView.applyNightStyle();

    }

    @Override
    public void onAnswerSelected(int answerCount) {
        titleQuestionView.advanceProgress(answerCount);
    }

    @Override
    public void onPrepareNext() {
        if (familiarBtn != null) {
            familiarBtn.loadFamiliarState(currentQuestion, true, !spiralMode);
        }
        titleQuestionView.updateProgress(questionCount, answer.QuestionState.countSetTypes(currentQuestion.mBaseWord.getQuestionDoneState(), parentViewModel.isReview()));
    }

    @Override
    public void setData(Question question) {
        if (question != null) {
            this.currentQuestion = question;
            this.currentWord = question.mBaseWord;
            optionTextView.setQuestion(question,0);
            optionTextView.setFromEntryTest(false);
            thoughtLayout.setNotRememberEnabled(true);

            // Computed before the null check on the word, from the same mBaseWord.
            String bracketedPhonetic = WordUtils.getBracketedPhonetic(question.mBaseWord);
            Word word = question.mBaseWord;
            if (word != null) {

                // Syllables come from the question's example video resource.
                mWordTextView.setWordAndSyllable(word.getWord(), question.getWordExampleVideo().getSyllable(), 17, true);
                mWordTextView.setShouldAnimate(true);
                // An empty phonetic is written as "" rather than left untouched, so no earlier
                // text stays.
                if (!TextUtils.isEmpty(bracketedPhonetic)) {
                    tvPhoneticSymbol.setText(bracketedPhonetic);
                } else {
                    tvPhoneticSymbol.setText("");
                }


            }


            // Single taps on the whole view and on mContainer both go to interceptReplayListener;
            // double taps go to doubleClickListener.
            GestureHandler.attach(this, new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    if (interceptReplayListener != null) {
                        interceptReplayListener.apply(v);
                    }
                }

            },  doubleClickListener);

            GestureHandler.attach(mContainer, new SingleTapListener() {
                @Override
                public void onSingleTap(View v) {
                    if (interceptReplayListener != null) {
                        interceptReplayListener.apply(v);
                    }

                }

            },  doubleClickListener);


            // The URL and cover are copied only when the resource exists, while the example text
            // is read from the question in every case.
            WordResource WordExampleVideo = question.getWordExampleVideo();
            WordExampleItem wordExampleItem = new WordExampleItem();
            exampleVideoInfo = new ExampleVideoInfo();
            exampleVideoInfo.setSelectExampleBean(wordExampleItem);
            if (WordExampleVideo != null) {
                exampleVideoInfo.setExampleVideoUrl(WordExampleVideo.getSceneTipUrl());
                exampleVideoInfo.setCoverUrl(WordExampleVideo.getExampleVideoCover());
            }
            wordExampleItem.example_en = WordUtils.getQuestionExampleEn(question);
            wordExampleItem.example_cn = WordUtils.getQuestionExampleCn(question);
            hasExample = !TextUtils.isEmpty(wordExampleItem.example_en);
            soundSentenceView.setFamiliarDoubleClickListener(doubleClickListener);

            soundSentenceView.bindData(wordExampleItem, question);
            // Type 262144 with an example puts the sentence in place of the word and phonetic and
            // hides the option hint; otherwise the sentence is gone, the hint appears only when an
            // example exists, and the phonetic is made visible only when non-empty.
            if (hasExample && question.getQuestionType() == 262144) {
                soundSentenceView.setVisibility(VISIBLE);
                optionTextView.setHintVisibility(false);
                com.torlalin.enviornment.utils.ViewUtils.setGone(mWordTextView, tvPhoneticSymbol);
                soundSentenceView.setVisibility(VISIBLE);
            } else {
                soundSentenceView.setVisibility(GONE);
                optionTextView.setHintVisibility(hasExample);
                com.torlalin.enviornment.utils.ViewUtils.setVisible(mWordTextView);
                if (!TextUtils.isEmpty(bracketedPhonetic)) {
                    tvPhoneticSymbol.setVisibility(VISIBLE);
                }
            }

            applyDarkTheme();

            AppCompatActivity activity = ViewUtils.getAppCompatActivity(getContext());
            spiralMode = activity instanceof SpiralLearnActivity;
            if (familiarBtn != null) {
                familiarBtn.setVisibility(VISIBLE);
                familiarBtn.loadFamiliarState(question, true, !spiralMode);
            }

            reportQuestionPromptShow(getContext());
            // Spiral screens swap the title for the bar and start both the bar and the word at
            // spiral progress 1.
            if (spiralMode) {
                //螺旋学界面特殊处理
                titleQuestionView.setVisibility(GONE);
                progressView.setVisibility(VISIBLE);
                //螺旋进度从1开始
                progressView.setProgress(1);
                question.mBaseWord.setSpiralProgress(1);


            } else {
                titleQuestionView.setVisibility(VISIBLE);
                progressView.setVisibility(GONE);
                titleQuestionView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), parentViewModel.isReview()));

            }

            // Runs after the branch, so the title's progress is written in spiral mode too.
            titleQuestionView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), parentViewModel.isReview()));

            // 是否要展示拦截层
            if (ReciteSettings.getInstance().isThoughtCoverShown() && question.isThoughtCoverShowing() && !isSpiralMode()) {
                // 显示随想模式
                thoughtLayout.setVisibility(VISIBLE);
                optWrapperLayout.setVisibility(INVISIBLE);
                applyTwoDormeTiaLayout();
            } else {
                // Clearing the flag lets a later show-cover event reach showThoughtLayout, which
                // runs only while the flag is false.
                question.setThoughtCoverShowing(false); // 设置未显示随想遮罩
                thoughtLayout.setVisibility(GONE);
                optWrapperLayout.setVisibility(VISIBLE);
                applyFourDormeTiaLayout();
            }


            // Takes the initial mix-check state from settings; onChangeMixCheckModeEvent updates
            // it afterwards.
            applyMixCheckMode();
            familiarBtn.setFamiliarRunnning(false);
            thoughtLayout.setHandleNotRememberCallBack(this::onNotRememberClicked);
            thoughtLayout.setHandleShowOptionCallBack(this::onShowOptionClicked);
        } else {
            setVisibility(GONE);
        }

        // Setting currentState to 1 stops onProgressUpdate from driving the word captions, which
        // it does only in state 0.
        optionTextView.setHintClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentState = 1;
                if (interceptReplayListener != null) {
                    interceptReplayListener.apply(v);

                }


            }
        });

    }

    /**
     * Forwards the callback only when optionTextView has been bound.
     */
    public void setSceneSoundResultCallBack(SoundResultCallBack soundResultCallBack) {
        if (optionTextView != null) {
            optionTextView.setSoundResultCallBack(soundResultCallBack);
        }

    }

    @Override
    public void onResumeFlow() {
        if (mWordTextView != null && mWordTextView.isCaptionsPlaying()) {
            mWordTextView.stopCaptions();
        }
        soundSentenceView.stopPlayback();
    }

    /**
     * Starts at 0, which lets onProgressUpdate drive captions; the hint click sets 1 and setState
     * lets the host change it.
     */
    public int currentState;

    public int getState() {
        return currentState;
    }

    public void setState(int currentState) {
        this.currentState = currentState;
    }

    /**
     * Acts only while the sentence is visible: states 4 and 2 stop it, 1 pauses it, any other
     * state is ignored.
     */
    public void onPlayStateChanged(int state) {
        if (soundSentenceView.getVisibility() == VISIBLE) {
            if (4 == state || 2 == state) {
                soundSentenceView.stopPlayback();
            } else if (1 == state) {
                soundSentenceView.pausePlayback();
            }
        }
    }

    //播放例句
    public void playSentence() {
        if (soundSentenceView != null) {
            soundSentenceView.playSentenceAudio();
        }

    }




    /**
     * Does nothing without an example; otherwise it releases the option view's wrong-answer
     * callback and swaps the word for the sentence, then plays the scene video with its vertical
     * cover, or falls back to the sentence audio when the video URL is empty.
     */
    public void playExampleVideo(PWPlayerView questionPlayer) {

        if (hasExample) {
            optionTextView.releaseWrongCallback();
            com.torlalin.enviornment.utils.ViewUtils.setGone(mWordTextView, tvPhoneticSymbol);
            soundSentenceView.setVisibility(VISIBLE);
            WordVideoModel videoModel = new WordVideoModel();
            if (!TextUtils.isEmpty(exampleVideoInfo.getExampleVideoUrl())) {
                videoModel.url = exampleVideoInfo.getExampleVideoUrl();
                videoModel.cover_vertical = exampleVideoInfo.getCoverUrl();
                questionPlayer.updateCover(videoModel);
                questionPlayer.playWithModel(videoModel);
            } else {
                //当没有视频，直接播放音频
                if (soundSentenceView != null) {
                    soundSentenceView.playSentenceAudio();
                }
            }
        }

    }

    /**
     * Delivered on the main thread from RxBus, so the option view is updated from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMixCheckModeEvent(OnFlag event) {
        optionTextView.setTurnOnShowMixCheckMode(event.isOn());
    }

    public final void applyMixCheckMode() {
        optionTextView.setTurnOnShowMixCheckMode(ReciteSettings.getInstance().isLearnMixCheckMode());

    }

    /**
     * Hides the cover, shows the options with the four-key layout, clears the question's flag and
     * fades the options from alpha 0 to 1 over 100ms.
     */
    public final void showOptionPanel() {
        thoughtLayout.setVisibility(GONE);
        optWrapperLayout.setVisibility(VISIBLE);
        applyFourDormeTiaLayout();
        currentQuestion.setThoughtCoverShowing(false);
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator = ObjectAnimator.ofFloat(optWrapperLayout, "alpha", 0f, 1f);
        objectAnimator.setDuration(100);
        objectAnimator.start();
    }

    /**
     * Reverse of showOptionPanel without animation; the options go INVISIBLE so the layout keeps
     * their space.
     */
    public final void showThoughtLayout() {
        thoughtLayout.setVisibility(VISIBLE);
        optWrapperLayout.setVisibility(INVISIBLE);
        applyTwoDormeTiaLayout();
        currentQuestion.setThoughtCoverShowing(true);
    }

    /**
     * Reports an incorrect end marked unKnownFromThoughtCoverClick so the listener can tell it
     * came from the cover; the progress reset runs even without a listener.
     */
    public final void onNotRemember() {
        currentQuestion.setThoughtCoverShowing(true); // 设置当前题目显示了thoughtCover
        if (answerListener != null) {
            if (familiarBtn != null) {
                familiarBtn.setEnabled(false);
            }
            QuestionStateImpl answerInfo = new QuestionStateImpl(false, questionKind, 0);
            answerInfo.unKnownFromThoughtCoverClick = true;
            answerListener.onAnswerEnd(answerInfo);

        }
        if (progressView.getProgress() > 0) {
            currentQuestion.mBaseWord.setSpiralProgress(0); // 答错进度归0
            currentQuestion.mBaseWord.setRefreshSpiralProgress(true);

        }
        progressView.setProgress(0);
    }

    /**
     * isCompletedControlling picks onAnswerSubmit over onAnswerEnd; either way the state is
     * reported as incorrect and spiral progress is reset as for a wrong answer.
     */
    public final void submitAnswer(boolean isCompletedControlling) {
        currentQuestion.setThoughtCoverShowing(true); // 设置当前题目显示了thoughtCover

        if (answerListener != null) {
            if (familiarBtn != null) {
                familiarBtn.setEnabled(false);
            }

            QuestionStateImpl answerInfo = new QuestionStateImpl(false, questionKind, 0);

            if (isCompletedControlling) {
                answerListener.onAnswerSubmit(answerInfo);
            } else {
                answerListener.onAnswerEnd(answerInfo);
            }
        }

        if (progressView.getProgress() > 0) {
            currentQuestion.mBaseWord.setSpiralProgress(0); // 答错进度归0
            currentQuestion.mBaseWord.setRefreshSpiralProgress(true);

        }
        progressView.setProgress(0);
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener masterClickListener) {
        if (familiarBtn != null) {
            familiarBtn.setOnMasterClickListener((buttonState, onClicked) -> handleStateChange(masterClickListener, buttonState, onClicked));
        }
    }

    /**
     * A non-zero state locks the options, disables "not remember", sets the bar to 3 and fills the
     * title progress by questionCount; the caller's listener is told in every case, including
     * state 0.
     */
    public void handleStateChange(FamiliarBtn.MasterClickListener masterClickListener, int buttonState, boolean onClicked) {
        if (buttonState != 0) {
            optionTextView.lockTouch();
            thoughtLayout.setNotRememberEnabled(false);
            progressView.setProgress(3);
            onAnswerSelected(questionCount);

        }
        masterClickListener.onStateChanged(buttonState, onClicked);
    }


    @Override
    public void onRefresh() {
       TTSAudioPlayer ttsAudioPlayer = TTSAudioPlayer.getFocusPlayer();
       ttsAudioPlayer.playUrlAllowOffline(WordUtils.getWordAudioUrl(currentWord, 0));
    }

    @Override
    public void onProgressUpdate(long position, long duration) {
        if (currentState == 0) {
            SyllableTimePoint syllableTimePoint;
            if (!TextUtils.isEmpty(currentQuestion.getWordExampleVideo().getEntryTestUrl()) && currentQuestion.getWordExampleVideo().getSyllableTimePoint() != null) {
                syllableTimePoint = currentQuestion.getWordExampleVideo().getSyllableTimePoint();
            } else {
                syllableTimePoint = currentQuestion.getWordExampleVideo().getDefaultSyllableTimePoint();
            }
            LogUtil.error("time ->" + syllableTimePoint.toString());
            if (position > syllableTimePoint.endTs) {
                mWordTextView.stopCaptions();
            } else if (position > syllableTimePoint.syllableMiddleTs) {
                mWordTextView.pauseCaptions();
            }
        }
    }
    @Override
    public void onRelease() {
        if (mWordTextView != null) {
            mWordTextView.setShouldAnimate(true);
            mWordTextView.resetCaptions();
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyConstraint(mRootView, R.id.v_guide_line);
        if (optWrapperLayout.isShown()) {
            updateDormeTiaConstraints(R.id.opt_wrapper, R.dimen.four_fast_key_option_margin_top);

            DormeTiaBinder.Companion.applyOptionTextConfig(newConfig, true, optionTextView, leftDormeTiaView, rightDormeTiaView);
        } else {
            updateDormeTiaConstraints(R.id.cl_thought_layout, R.dimen.two_fast_key_option_margin_top);
            DormeTiaBinder.Companion.applyThoughtConfig(newConfig, true, thoughtLayout, leftDormeTiaView, rightDormeTiaView);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onShowThoughtEvent(ThoughtCoverHolder holder) {
        if (holder != null && currentQuestion != null && !isSpiralMode()) {
            if (holder.isShowThoughtCover()) {
                if (!currentQuestion.isThoughtCoverShowing()) {
                    showThoughtLayout();
                }
            } else {

                if (currentQuestion.isThoughtCoverShowing()) {
                    showOptionPanel();
                }
            }


        }

    }

    @Override
    public void clearListeners() {
        super.clearListeners();

    }
}
