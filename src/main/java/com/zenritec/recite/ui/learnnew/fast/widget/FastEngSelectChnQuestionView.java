/*
 * Shows an English word with Chinese meaning options and an optional thought-cover panel that
 * hides the options until the learner asks for them or says they don't remember. setData binds a
 * Question and does most of the work. It picks spiral or normal mode from the host activity and
 * shows either the spiral progress bar or the title progress. It auto-plays the word, then chooses
 * between the thought panel and the options, and between the plain cover and the example-sentence
 * cover. The option and thought-panel callbacks report QuestionStateImpl results to answerListener
 * and set the spiral progress. While attached, RxBus events switch panels and mix-check mode; on
 * landscape tablets the two side key views are placed under whichever panel is visible.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProviders;

import com.torlalin.enviornment.rxbus.RxBus;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.scene.widget.SceneEngSelectChnQuestionView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.learnnew.widget.ThoughtModeLayout;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.PhoneticLayout;
import com.zenritec.recite.widget.PhoneticView;
import com.zenritec.recite.widget.SoundSentenceView;
import com.zenritec.recite.widget.WordTextView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import app.question.Question;

import app.model2.WordExampleItem;

import app.event.OnFlag;
import app.event.ThoughtCoverHolder;

import dormetia.DormeTiaBinder;

import view2.GestureHandler;
import view2.SingleTapListener;

import listener.HintVisibilityCallback;

import kotlin.Unit;

import app.recite.model.WordResource;

import sound.SoundResultCallBack;

import answer.QuestionState;

/**
 * 英文单词选择中文状态的试题视图
 */
public class FastEngSelectChnQuestionView extends BaseQuestionView {
    /**
     * ButterKnife injects these fields by view id; each id must exist in the layout that
     * getLayoutRes returns.
     */
    @BindView(R.id.title)
    TitleQuestionView titleQuestionView;
    @BindView(R.id.progress)
    SpiralLearnQuestionProgressView progressView;
    @BindView(R.id.option_text_view)
    OptionTextQuestionView optionTextView;
    @BindView(R.id.word_container)
    WordTextView mWordContainer;
    @BindView(R.id.fake_cover_view)
    View coverView;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    @BindView(R.id.pronouce_layout)
    PhoneticLayout mPhoneticLayout;
    @BindView(R.id.sentence_example)
    SoundSentenceView soundSentenceView;
    @BindView(R.id.fast_ll_eng_select_chn_container)
    LinearLayout mLinearLayout;
    @BindView(R.id.opt_wrapper)
    View optWrapperLayout;
    @BindView(R.id.cl_thought_layout)
    ThoughtModeLayout thoughtLayout;
    /**
     * The left and right side key views are shown and bound only on landscape tablets. Each time a
     * panel is shown they are re-anchored below it.
     */
    @BindView(R.id.v_left_dormeTia)
    DormeTiaView leftDormeTiaView;
    @BindView(R.id.v_right_dormeTia)
    DormeTiaView rightDormeTiaView;
    /**
     * Looked up inside mPhoneticLayout during initViews.
     */
    private PhoneticView phoneticView;
    private final int viewType = 1;
    /**
     * Set on every setData call. onRefresh and onShowThoughtEvent check it for null; the answer
     * callbacks and onPrepareNext assume a question is already bound.
     */
    private Question questionData;
    /**
     * Recomputed in setData: true when the host activity is a SpiralLearnActivity. It decides
     * between the spiral progress bar and the title progress, and how the familiar button loads
     * its state.
     */
    private boolean isSpiralMode;
    /**
     * Created in initViews. It hides the fake cover's hint text and icon on each setData and shows
     * them when the cover is single-tapped.
     */
    private HintVisibilityCallback coverVisibilityListener;
    /**
     * Activity-scoped, so every view in the same BaseActivity shares one instance. It supplies
     * isReview for the total question count. It stays null when the context is not a BaseActivity.
     */
    private ParentSimpleCardViewModel cardViewModel4;

    public FastEngSelectChnQuestionView(@NonNull Context context) {
        super(context);
    }

    public FastEngSelectChnQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FastEngSelectChnQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A non-zero state from the familiar button ends the question. Options and "not remember" are
     * locked, the spiral bar jumps to 3, and the title advances by questionCount. For every state,
     * including 0, the state is then forwarded to the caller's listener.
     */
    public void handleAnswerResult(FamiliarBtn.MasterClickListener familiarBtn, int state, boolean isClickContinue) {
        if (state != 0) {
            optionTextView.lockTouch();
            thoughtLayout.setNotRememberEnabled(false);
            progressView.setProgress(3);
            onAnswerSelected(questionCount);
        }
        familiarBtn.onStateChanged(state, isClickContinue);
    }

    @Override
    public View getQuestionView() {
        return mWordContainer;
    }

    @Override
    public int getLayoutRes() {
        return com.zenritec.recite.R.layout.layout_fast_eng_select_chn_question;
    }

    @Override
    public boolean shouldAnimate() {
        return false;
    }

    /**
     * The title progress moves by count. A correct answer in onFinish passes 1, and the
     * familiar-button path passes questionCount.
     */
    @Override
    public void onAnswerSelected(int count) {
        titleQuestionView.advanceProgress(count);
    }

    @Override
    public int getOptionViewHeight() {
        return optionTextView.getHeight();
    }

    /**
     * The "unknown" option counts as the last option view.
     */
    @Override
    public View getLastOptionView() {
        return optionTextView.getUnknownView();
    }

    /**
     * 布局左右两边快捷键
     *
     * @param referId   快捷间边框对应的布局参照组件id
     * @param marginTop 快捷键距离顶部边框距离
     */
    private void layoutFastKeys(int referId, int marginTop) {
        // 设置左边快捷键位置
        new ConstraintBuilder(rootView).beginBuild().clearConstraint(R.id.v_left_dormeTia, ConstraintSet.TOP)
                .topToBottom(R.id.v_left_dormeTia, referId)
                .setTopMargin(R.id.v_left_dormeTia, (int) ResourceUtils.getDimension2(marginTop)).apply();
        // 设置右边快捷键位置
        new ConstraintBuilder(rootView).beginBuild().clearConstraint(R.id.v_right_dormeTia, ConstraintSet.TOP)
                .topToBottom(R.id.v_right_dormeTia, referId)
                .setTopMargin(R.id.v_right_dormeTia, (int) ResourceUtils.getDimension2(marginTop)).apply();
    }

    /**
     * Runs when the thought panel reports "not remember". It is reported as a wrong, finished
     * answer with -1 in the slot where option callbacks pass rightIndex, and it is flagged as
     * coming from the thought cover. The familiar button is disabled so the result cannot be
     * changed.
     */
    private void handleNotRemember() {
        questionData.setThoughtCoverShowing(true);
        if (answerListener != null) {
            if (familiarBtn != null) {
                familiarBtn.setEnabled(false);
            }
            QuestionStateImpl answerInfo = new QuestionStateImpl(false, 1, -1);
            answerInfo.unKnownFromThoughtCoverClick = true;
            answerListener.onAnswerEnd(answerInfo);
        }
        // The word's spiral progress is cleared and marked for refresh only if the bar showed
        // progress. The bar itself is reset to 0 in every case.
        if (progressView.getProgress() > 0) {
            questionData.mBaseWord.setSpiralProgress(0);
            questionData.mBaseWord.setRefreshSpiralProgress(true);
        }
        progressView.setProgress(0);
    }

    /**
     * Off landscape tablets nothing changes, and the side keys keep the visibility set by the
     * layout. On landscape tablets the keys sit below the option wrapper and are bound to the
     * option text view.
     */
    private void layoutOptionFastKeys() {
        // 平板横屏时设置左右2个快捷键
        if (ScreenUtil.isLandscapeTablet()) {
            layoutFastKeys(R.id.opt_wrapper, R.dimen.four_fast_key_option_margin_top);
            leftDormeTiaView.setVisibility(View.VISIBLE);
            rightDormeTiaView.setVisibility(View.VISIBLE);
            DormeTiaBinder.Companion.bindOptionTextKeys(false, optionTextView, leftDormeTiaView, rightDormeTiaView);
        }

    }

    /**
     * Same as layoutOptionFastKeys, but the keys sit below the thought panel with a different top
     * margin and are bound to its buttons.
     */
    private void layoutThoughtFastKeys() {
        // 平板横屏时设置左右2个快捷键
        if (ScreenUtil.isLandscapeTablet()) {
            layoutFastKeys(R.id.cl_thought_layout, R.dimen.two_fast_key_option_margin_top);
            leftDormeTiaView.setVisibility(View.VISIBLE);
            rightDormeTiaView.setVisibility(View.VISIBLE);
            DormeTiaBinder.Companion.bindThoughtKeys(false, thoughtLayout, leftDormeTiaView, rightDormeTiaView);
        }
    }

    /**
     * Reads the stored mix-check setting on each bind. Later OnFlag events can override it until
     * the next setData.
     */
    private void updateMixCheckMode() {
        boolean isMixCheckMode = ReciteSettings.getInstance().isLearnMixCheckMode();
        if (isMixCheckMode) {
            optionTextView.setTurnOnShowMixCheckMode(true);
        } else {
            optionTextView.setTurnOnShowMixCheckMode(false);
        }
    }

    /**
     * Runs the one-time setup that setData relies on: the shared view model, the option callbacks,
     * the sentence view listeners and the cover hint callback.
     */
    @Override
    public void initViews() {
        if (getContext() instanceof BaseActivity) {
            // An activity scope is used here rather than the view, so the value survives between
            // question views in the same activity.
            cardViewModel4 = ViewModelProviders.of((BaseActivity) getContext()).get(ParentSimpleCardViewModel.class);
        }
        // 获取音标的声音图标
        phoneticView = mPhoneticLayout.findViewById(R.id.phoneticview);
        optionTextView.hideCover();
        optionTextView.setUnknownBg(false);
        optionTextView.applyNormalTheme();
        optionTextView.setHasVideo(true);
        optionTextView.setSoundRes(1);
        // Translates option outcomes into answerListener calls and spiral progress changes.
        optionTextView.setOptionSelectListener(new OptionTextQuestionView.OptionSelectListener() {
            @Override
            public void onRightAnswer(int i) {

            }

            // Continue without a correct pick always counts as wrong and resets progress. An
            // explicit continue click submits the answer; otherwise the answer just ends.
            @Override
            public void onContinue(boolean isClickContinue, int rightIndex) {
                questionData.setThoughtCoverShowing(true);
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl answerInfo = new QuestionStateImpl(false, 1, rightIndex);
                    if (isClickContinue) {
                        answerListener.onAnswerSubmit(answerInfo);
                    } else {
                        answerListener.onAnswerEnd(answerInfo);
                    }
                }
                if (progressView.getProgress() > 0) {
                    questionData.mBaseWord.setSpiralProgress(0);
                    questionData.mBaseWord.setRefreshSpiralProgress(true);
                }
                progressView.setProgress(0);
            }

            // Called while answering is still in progress. It reports a start with the number of
            // answers given so far and resets spiral progress. It also hides the familiar button
            // and the hint, and disposes any pending gesture subscription held by cardViewModel.
            // Unlike the other callbacks it does not check answerListener for null.
            @Override
            public void onProgress(int nAnswerCount, int rightIndex) {
                QuestionStateImpl answerInfo = new QuestionStateImpl(false, 1, rightIndex);
                answerInfo.answeredTimes = nAnswerCount;
                answerListener.onAnswerStart(answerInfo);
                if (progressView.getProgress() > 0) {
                    questionData.mBaseWord.setSpiralProgress(0);
                    questionData.mBaseWord.setRefreshSpiralProgress(true);
                }
                progressView.setProgress(0);
                if (familiarBtn != null) {
                    familiarBtn.setVisibility(View.GONE);
                }
                optionTextView.setHintVisibility(false);
                if (cardViewModel.getGestureDisposable() != null) {
                    cardViewModel.getGestureDisposable().dispose();
                }
            }

            // Correct: the bar and the word's spiral progress both become 2, and the title
            // advances by 1. Wrong: the same reset as the other paths. In both cases the
            // thought-cover flag is set and the familiar button is disabled before the result is
            // reported.
            @Override
            public void onFinish(boolean isCorrect, int rightIndex) {
                questionData.setThoughtCoverShowing(true);
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl answerInfo = new QuestionStateImpl(isCorrect, 1, rightIndex);
                    answerListener.onAnswerEnd(answerInfo);
                }
                if (!isCorrect) {
                    if (progressView.getProgress() > 0) {
                        questionData.mBaseWord.setSpiralProgress(0);
                        questionData.mBaseWord.setRefreshSpiralProgress(true);
                    }
                    progressView.setProgress(0);
                } else {
                    progressView.setProgress(2);
                    questionData.mBaseWord.setSpiralProgress(2);
                    onAnswerSelected(1);
                }
            }
        });

        // The hint always reveals the example sentence. Its audio plays only when auto-read is
        // enabled.
        optionTextView.setHintClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                soundSentenceView.setVisibility(View.VISIBLE);
                if (!UserSettingsKt.getAutoReadQuestionTitle()) {
                    return;
                }
                soundSentenceView.playSentenceAudio();
            }
        });


        // The sentence view starts in loading state; setData later binds the example to it.
        soundSentenceView.showLoading();
        soundSentenceView.setTtsClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundSentenceView.playSentenceAudio();
            }
        });
        // The cover's hint views are captured once here, and coverVisibilityListener toggles them
        // together.
        TextView coverHintText = coverView.findViewById(R.id.tv_hint);
        ImageView coverHintIcon = coverView.findViewById(R.id.img_hint);
        coverVisibilityListener = new HintVisibilityCallback() {
            @Override
            public void hideHint() {
                coverHintText.setVisibility(GONE);
                coverHintIcon.setVisibility(GONE);
            }

            @Override
            public void showHint() {
                coverHintText.setVisibility(VISIBLE);
                coverHintIcon.setVisibility(VISIBLE);
            }
        };
        thoughtLayout.setQuestionType(1);
        // 设置试题区域top参照组件
        applyConstraint(rootView, R.id.v_guide_line);
    }

    /**
     * Locks options and "not remember" while the familiar action runs; onCancelAction undoes both.
     */
    @Override
    public void onStartFamiliar() {
        optionTextView.lockTouch();
        thoughtLayout.setNotRememberEnabled(false);
    }

    @Override
    public void onCancelAction() {
        optionTextView.unlockTouch();
        thoughtLayout.setNotRememberEnabled(true);
    }

    /**
     * Returns the top y of whichever element is showing, relative to this view: the cover when
     * visible, otherwise the word.
     */
    @Override
    public int getWordViewPos() {
        // 遮罩可见时取遮罩的位置,否则取单词的位置
        if (coverView.getVisibility() == VISIBLE) {
            return ViewUtils.computeBounds(coverView, this).y;
        }
        return ViewUtils.computeBounds(mWordContainer, this).y;
    }

    /**
     * Only pad devices re-layout after a configuration change. The visible option wrapper decides
     * which panel the side keys follow; if it is not shown, the thought panel is assumed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ScreenUtil.isPadDevice()) {
            // 设置试题区域top参照组件
            applyConstraint(rootView, R.id.v_guide_line);

            if (optWrapperLayout.isShown()) {
                // 设置左右2个快捷键
                layoutFastKeys(R.id.opt_wrapper, R.dimen.four_fast_key_option_margin_top);
                DormeTiaBinder.Companion.applyOptionTextConfig(newConfig, false, optionTextView,
                        leftDormeTiaView, rightDormeTiaView);
            } else {
                // 设置左右2个快捷键
                layoutFastKeys(R.id.cl_thought_layout, R.dimen.two_fast_key_option_margin_top);
                DormeTiaBinder.Companion.applyThoughtConfig(newConfig, false, thoughtLayout,
                        leftDormeTiaView, rightDormeTiaView);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered for ThoughtCoverHolder and OnFlag. The matching unregister is in
        // onDetachedFromWindow.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, no RxBus events reach this view, so panel switches stop.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Ignored before the first setData and in spiral mode. An event acts only when it differs from
     * the question's flag, so repeated events do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowThoughtEvent(ThoughtCoverHolder thoughtEvent) {
        if (thoughtEvent != null && questionData != null && !isSpiralMode()) {
            if (thoughtEvent.isShowThoughtCover()) {
                if (!questionData.isThoughtCoverShowing()) {
                    showThoughtLayout();
                }
            } else {
                if (questionData.isThoughtCoverShowing()) {
                    showOptionWrapper();
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the option wrapper's space in the layout while the thought
     * panel covers it.
     */
    private void showThoughtLayout() {
        thoughtLayout.setVisibility(VISIBLE);
        optWrapperLayout.setVisibility(View.INVISIBLE);
        questionData.setThoughtCoverShowing(true);
        layoutThoughtFastKeys();
    }

    /**
     * Options fade in over 100 ms, and the cover flag is cleared so a later show-cover event can
     * reopen the panel.
     */
    private void showOptionWrapper() {
        thoughtLayout.setVisibility(View.GONE);
        optWrapperLayout.setVisibility(VISIBLE);
        questionData.setThoughtCoverShowing(false);
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(optWrapperLayout, "alpha", 0f, 1f);
        animator.setDuration(100);
        animator.start();
        layoutOptionFastKeys();
    }

    /**
     * Reloads the familiar state and recomputes the title total, because the word's done state may
     * have changed since setData.
     */
    @Override
    public void onPrepareNext() {
        if (familiarBtn != null) {
            familiarBtn.loadFamiliarState(questionData, false, !isSpiralMode);
        }
        int doneState = questionData.mBaseWord.getQuestionDoneState();
        // The total comes from the word's done-state value together with the review flag from the
        // shared view model.
        int questionTotalCount = answer.QuestionState.countSetTypes(doneState, cardViewModel4.isReview());
        titleQuestionView.updateProgress(questionCount, questionTotalCount);
    }

    /**
     * The guards run in order: auto-read setting, interceptFlag, bound question. Any one of them
     * stops playback.
     */
    @Override
    public void onRefresh() {
        if (!UserSettingsKt.getAutoReadQuestionTitle()) {
            return;
        }

        if (interceptFlag) {
            return;
        }

        //单词不存在,则不播放音频
        if (questionData == null) {
            return;
        }

        //单词资源
        final WordResource wordResource = questionData.getWordExampleVideo();
        // With phonetic type 1 the word is played by the general method, passing true as its final
        // flag. Otherwise a direct audio URL is used when one exists and the audio setting allows
        // it; failing that, the general method is called with false.
        if (ReciteSettings.getInstance().getPhoneticType() == 1) {
            mWordContainer.playWordAudio(wordResource, questionData.mBaseWord, false, true);
        } else {
            if (wordResource != null && UserSettingsKt.getAudioSettingPlay3() &&
                    !TextUtils.isEmpty(wordResource.getWordAudioUrl())) {
                //有音频地址时直接播放
                mWordContainer.playWordResource(wordResource);
            } else {
                mWordContainer.playWordAudio(wordResource, questionData.mBaseWord, false, false);
            }
        }

    }

    /**
     * Applies the mix-check switch from the event immediately, without re-reading the stored
     * setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMixCheckModeEvent(OnFlag onFlag) {
        optionTextView.setTurnOnShowMixCheckMode(onFlag.isOn());
    }

    /**
     * Binds a question and rebuilds the view state. A null question hides the whole view, but the
     * cover hint reset and the cover tap handler below still run.
     */
    @Override
    public void setData(final Question question) {
        this.questionData = question;
        optionTextView.setQuestion(question, 0);
        optionTextView.setFromEntryTest(false);
        thoughtLayout.setNotRememberEnabled(true);
        final WordExampleItem exampleItem = new WordExampleItem();
        if (question != null) {
            // A single tap on the whole view or on the word row replays the word through its click
            // listener; double taps go to the shared doubleClickListener.
            GestureHandler.attach(FastEngSelectChnQuestionView.this, new SingleTapListener() {
                @Override
                public void onSingleTap(View view) {
                    mWordContainer.performClick();
                }
            }, doubleClickListener);
            GestureHandler.attach(mLinearLayout, new SingleTapListener() {
                @Override
                public void onSingleTap(View view) {
                    mWordContainer.performClick();
                }
            }, doubleClickListener);
            final String wordExampleEn = WordUtils.getQuestionExampleEn(question);
            final String wordExampleCn =  WordUtils.getQuestionExampleCn(question);
            final WordResource wordResource = question.getWordExampleVideo();
            //始终支持发音
            mPhoneticLayout.setPhoneticEnabled(true);
            mPhoneticLayout.bindQuestion(question,false,true);
            isSpiralMode = ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity;
            // Spiral mode shows only the spiral bar, starting at 1, and records 1 on the word.
            if (isSpiralMode) {
                titleQuestionView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                progressView.setProgress(1);
                question.mBaseWord.setSpiralProgress(1);
            } else {
                //更新进度
                titleQuestionView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                // Normal mode shows questionCount out of the total derived from the word's done
                // state and review flag.
                int doneState = question.mBaseWord.getQuestionDoneState();
                int questionTotalCount = answer.QuestionState.countSetTypes(doneState,cardViewModel4.isReview());
                titleQuestionView.updateProgress(questionCount, questionTotalCount);
            }
            mWordContainer.setEnableShowLoading(true);
            // Without a word resource, no syllable data is passed, so only the plain word is
            // shown.
            mWordContainer.setWordAndSyllable(question.mBaseWord.getWord(),
                    wordResource != null ? wordResource.getSyllable() : null,
                    Gravity.START,
                    false);
            // Tapping the word plays audio only when auto-read is on; with auto-read off the tap
            // does nothing.
            mWordContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UserSettingsKt.getAutoReadQuestionTitle()) {
                        return;
                    }
                    mWordContainer.enableLightPronounce();
                    mWordContainer.playWordWithSettings(wordResource, question.mBaseWord);
                }
            });
            // 非新手引导时自动朗读
            Activity activity = ViewUtils.getActivity(FastEngSelectChnQuestionView.this);
            // Auto-read happens only in a BaseLearnActivity whose guide is not showing; any other
            // host never auto-plays here.
            if (activity instanceof BaseLearnActivity
                    && !((BaseLearnActivity) activity).isGuideShowing()) {
                onRefresh();
            }
            // The familiar button is made visible again here because onProgress hides it during
            // answering.
            if (familiarBtn != null) {
                familiarBtn.setVisibility(VISIBLE);
                familiarBtn.loadFamiliarState(question, false, !isSpiralMode);
            }
            // The thought cover needs the account setting, the question's own flag and non-spiral
            // mode together. Otherwise the flag is cleared so that later ThoughtCoverHolder events compare
            // against what is really on screen.
            if (ReciteSettings.getInstance().isThoughtCoverShown()
                    && question.isThoughtCoverShowing() && !isSpiralMode()) {
                thoughtLayout.setVisibility(View.VISIBLE);
                optWrapperLayout.setVisibility(View.INVISIBLE);
                // 设置试题快捷键
                layoutThoughtFastKeys();
            } else {
                question.setThoughtCoverShowing(false);
                thoughtLayout.setVisibility(View.GONE);
                optWrapperLayout.setVisibility(View.VISIBLE);
                // 设置试题快捷键
                layoutOptionFastKeys();
            }
            updateMixCheckMode();
            // Example validity depends only on the English sentence; the Chinese text is bound as
            // is, even if empty.
            final boolean exampleValid = !TextUtils.isEmpty(wordExampleEn);
            exampleItem.example_en = wordExampleEn;
            exampleItem.example_cn = wordExampleCn;
            soundSentenceView.setFamiliarDoubleClickListener(doubleClickListener);
            soundSentenceView.bindData(exampleItem, question);
            // 设置例句显示信息
            if (!exampleValid || question.getQuestionType() != 262144) {
                // 例句为空或非例句题--->显示普通遮罩
                com.torlalin.enviornment.utils.ViewUtils.setGone(mWordContainer, mPhoneticLayout);
                // Plain cover branch: the phonetic layout ends up hidden and the cover shown, and
                // the word container is shown again a few lines below. The hint is offered only
                // when an English example exists.
                com.torlalin.enviornment.utils.ViewUtils.setVisible(coverView);
                optionTextView.setHintVisibility(exampleValid);
                soundSentenceView.setVisibility(View.GONE);
                mWordContainer.setVisibility(View.VISIBLE);
            } else {
                // 显示例句遮罩
                soundSentenceView.setVisibility(View.VISIBLE);
                if (UserSettingsKt.getAutoReadQuestionTitle()) {
                    soundSentenceView.playSentenceAudio();
                }
                optionTextView.setHintVisibility(false);
                com.torlalin.enviornment.utils.ViewUtils.setVisible(mWordContainer, mPhoneticLayout);
                com.torlalin.enviornment.utils.ViewUtils.setGone(coverView);
            }

            SceneEngSelectChnQuestionView.prepareScene(getContext());
            if (familiarBtn != null) {
                familiarBtn.setFamiliarRunnning(false);
            }
            // 处理不记得点击事件
            thoughtLayout.setHandleNotRememberCallBack(this::handleNotRememberCallback);
            // These thought-panel callbacks are replaced on each bind, so they always act on the
            // current questionData.
            thoughtLayout.setHandleShowOptionCallBack(this::handleShowOptionCallback);
        } else {
            setVisibility(GONE);
        }
        // The cover hint starts hidden for every question.
        if (coverVisibilityListener != null) {
            coverVisibilityListener.hideHint();
        }
        // A single tap on the cover reveals its hint; double taps go to the shared double-click
        // listener.
        GestureHandler.attach(coverView, new SingleTapListener() {
            @Override
            public void onSingleTap(View view) {
                if (coverVisibilityListener != null) {
                    coverVisibilityListener.showHint();
                }
            }
        }, doubleClickListener);
    }

    /**
     * Adapts handleNotRemember to the Kotlin callback type that the thought panel expects.
     */
    private Unit handleNotRememberCallback() {
        handleNotRemember();
        return null;
    }

    /**
     * Adapts showOptionWrapper to the Kotlin callback type so the thought panel can switch to the
     * options.
     */
    private Unit handleShowOptionCallback() {
        showOptionWrapper();
        return null;
    }

    /**
     * Wraps the caller's listener so this view locks itself and updates progress before the
     * listener sees the state.
     */
    @Override
    public void setMasterViewListener(final FamiliarBtn.MasterClickListener listener) {
        if (familiarBtn != null) {
            familiarBtn.setOnMasterClickListener(
                    (state, isClickContinue) -> handleAnswerResult(listener, state, isClickContinue));
        }
    }

    /**
     * Passes the callback to the option view so it receives the results of option sound playback.
     */
    public void setSceneSoundResultCallBack(SoundResultCallBack soundResultCallBack) {
        if (optionTextView != null) {
            optionTextView.setSoundResultCallBack(soundResultCallBack);
        }
    }
}
