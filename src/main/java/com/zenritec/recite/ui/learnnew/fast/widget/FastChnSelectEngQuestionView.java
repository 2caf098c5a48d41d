/*
 * Shows one question in which a Chinese meaning is displayed and the learner picks the matching
 * word from text options, optionally behind a "thought" layer that has to be dismissed first.
 * setData loads a question, picks spiral or title progress from the host activity, and decides
 * which layer is visible. The option listener set in initViews reports start, continue and finish
 * to answerListener and resets or raises progress. question.isThoughtCoverShowing is kept in step
 * with the visible layer, and bus events toggle it. On landscape tablets the two side key views
 * are re-anchored under whichever layer is visible and rebound to it.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProviders;

import app.event.OnFlag;
import app.event.ThoughtCoverHolder;
import app.question.Question;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.learnnew.widget.ThoughtModeLayout;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.zenritec.recite.widget.dormetia.DormeTiaView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import dormetia.DormeTiaBinder;

import kotlin.Unit;

import com.torlalin.enviornment.rxbus.RxBus;

import listener.HintVisibilityCallback;

import answer.QuestionState;

import view2.DisposableContainer;
import view2.GestureHandler;
import view2.SingleTapListener;

public class FastChnSelectEngQuestionView extends BaseQuestionView {
    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    @BindView(R.id.tv_meaning_cn)
    public TextView tvMeaningCn;
    @BindView(R.id.option_text_view)
    public OptionTextQuestionView optionTextView;
    @BindView(R.id.title)
    public TitleQuestionView titleQuestionView;
    @BindView(R.id.progress)
    public SpiralLearnQuestionProgressView progressView;
    @BindView(R.id.cl_thought_layout)
    public ThoughtModeLayout thoughtLayout;
    @BindView(R.id.opt_wrapper)
    public View optWrapperLayout;
    @BindView(R.id.q_title_container)
    public LinearLayout mQTitleContainer;
    @BindView(R.id.fake_cover_layout)
    public FrameLayout fakeCoverLayout;
    @BindView(R.id.v_fake1)
    public View vFake1;
    @BindView(R.id.v_fake2)
    public View vFake2;

    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView;
    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView;

    /**
     * Passed to thoughtLayout in initViews.
     */
    public final int questionType2 = 2;
    /**
     * Set in setData from whether the host activity is a SpiralLearnActivity. It picks the
     * progress widget and is passed, negated, to familiarBtn.loadFamiliarState.
     */
    public boolean spiralMode;
    /**
     * Assigned by setData and may be null there; the listeners and event handlers read it
     * afterwards.
     */
    public Question question;

    /**
     * Assigned only when the context is a BaseActivity. It is read for its review flag whenever
     * the title progress is updated.
     */
    public ParentSimpleCardViewModel cardViewModel2;

    public boolean initialized = true;

    /**
     * Built in initViews over the hint text and image inside fakeCoverLayout. setData hides both,
     * and single taps on vFake1 or vFake2 show them.
     */
    public HintVisibilityCallback hintVisibilityCallback;

    public FastChnSelectEngQuestionView(@NonNull Context context) {
        super(context);
    }

    public FastChnSelectEngQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FastChnSelectEngQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * A nonzero type locks the options and disables "not remember" so no second answer can start.
     * Inside a SpiralLearnActivity it also sets progress 3 on both the bar and the word, then
     * advances the title by questionCount. Type 0 skips all of this; the listener is always called
     * afterwards.
     */
    public void onOptionClicked(FamiliarBtn.MasterClickListener onClickListener, int type, boolean doAnimation) {
        if (type != 0) {
            optionTextView.lockTouch();
            thoughtLayout.setNotRememberEnabled(false);
            if (ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity) {
                progressView.setProgress(3);
                question.mBaseWord.setSpiralProgress(3);
            }
            onAnswerSelected(questionCount);
        }
        onClickListener.onStateChanged(type, doAnimation);
    }

    /**
     * Adapts onNotRememberClicked to the Unit-returning callback that thoughtLayout accepts in
     * setData.
     */
    private Unit notRememberCallback() {
        onNotRememberClicked();
        return null;
    }

    private Unit showOptionCallback() {
        showOptionView();
        return null;
    }

    /**
     * Each key view loses its top constraint and is re-attached below baseView, with marginTop
     * read as a dimension resource id. Each view gets its own builder and apply call.
     */
    public final void applyDormeTiaLayout(int baseView, int marginTop) {
        new ConstraintBuilder(rootView).beginBuild().clearConstraint(R.id.v_left_dormeTia, ConstraintSet.TOP).topToBottom(R.id.v_left_dormeTia, baseView).setTopMargin(R.id.v_left_dormeTia, (int) ResourceUtils.getDimension(marginTop)).apply();
        new ConstraintBuilder(rootView).beginBuild().clearConstraint(R.id.v_right_dormeTia, ConstraintSet.TOP).topToBottom(R.id.v_right_dormeTia, baseView).setTopMargin(R.id.v_right_dormeTia, (int) ResourceUtils.getDimension(marginTop)).apply();
    }

    //不认识
    public final void onNotRememberClicked() {
        // Reached from the thought layer's "not remember" action. It marks the cover as shown,
        // disables familiarBtn, and reports a reset with right=false and rightIndex -1, flagged as
        // coming from the cover.
        question.setThoughtCoverShowing(true);
        if (answerListener != null) {
            if (familiarBtn != null) {
                familiarBtn.setEnabled(false);
            }
            QuestionStateImpl answerState = new QuestionStateImpl(false, 2, -1);
            answerState.unKnownFromThoughtCoverClick = true;
            answerListener.onAnswerReset(answerState);
        }
        // The word's stored spiral progress is cleared and flagged for refresh only when the bar
        // showed something. At 0 the word is left untouched, but the bar is still set to 0.
        if (progressView.getProgress() > 0) {
            question.mBaseWord.setSpiralProgress(0);
            question.mBaseWord.setRefreshSpiralProgress(true);
        }
        progressView.setProgress(0);
    }

    /**
     * Runs only on landscape tablets. It anchors both key views under opt_wrapper with the
     * four-key margin and binds them to the option view.
     */
    public final void layoutFastKeysForOptions() {
        if (ScreenUtil.isLandscapeTablet()) {
            applyDormeTiaLayout(R.id.opt_wrapper, R.dimen.four_fast_key_option_margin_top);
            leftDormeTiaView.setVisibility(VISIBLE);
            rightDormeTiaView.setVisibility(VISIBLE);
            DormeTiaBinder.Companion.bindOptionTextKeys(false, optionTextView, leftDormeTiaView, rightDormeTiaView);
        }
    }

    /**
     * Same as layoutFastKeysForOptions, but anchors under the thought layer with the two-key
     * margin and binds to its keys.
     */
    public final void layoutFastKeysForThought() {
        if (ScreenUtil.isLandscapeTablet()) {
            applyDormeTiaLayout(R.id.cl_thought_layout, R.dimen.two_fast_key_option_margin_top);
            leftDormeTiaView.setVisibility(VISIBLE);
            rightDormeTiaView.setVisibility(VISIBLE);
            DormeTiaBinder.Companion.bindThoughtKeys(false, thoughtLayout, leftDormeTiaView, rightDormeTiaView);
        }
    }

    /**
     * Reads the global setting once per question; onChangeMixCheckModeEvent applies later changes
     * while the view is live.
     */
    public final void updateMixCheckMode() {
        if (ReciteSettings.getInstance().isLearnMixCheckMode()) {
            optionTextView.setTurnOnShowMixCheckMode(true);
        } else {
            optionTextView.setTurnOnShowMixCheckMode(false);
        }
    }

    @Override
    public View getQuestionView() {
        return tvMeaningCn;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_fast_chn_select_eng_question;
    }

    /**
     * Runs once the bound views exist. It resets the option view's look, installs the answer
     * listener and the hint callback, and applies the guideline constraint that
     * onConfigurationChanged repeats.
     */
    @Override
    public void initViews() {
        if (getContext() instanceof BaseActivity) {
            cardViewModel2 = ViewModelProviders.of(((BaseActivity) getContext())).get(ParentSimpleCardViewModel.class);
        }
        optionTextView.hideCover();
        optionTextView.setUnknownBg(false);
        optionTextView.applyNormalTheme();
        // Progress values used here: 0 after a reset or a wrong answer, 2 after a right answer.
        optionTextView.setOptionSelectListener(new OptionTextQuestionView.OptionSelectListener() {
            @Override
            public void onContinue(boolean isClickContinue, int rightIndex) {
                // Both paths report right=false with the given rightIndex. A click on continue
                // submits the answer; any other path resets it.
                question.setThoughtCoverShowing(true);
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl answerState = new QuestionStateImpl(false, 2, rightIndex);
                    if (isClickContinue) {
                        answerListener.onAnswerSubmit(answerState);
                    } else {
                        answerListener.onAnswerReset(answerState);
                    }
                }
                if (progressView.getProgress() > 0) {
                    question.mBaseWord.setSpiralProgress(0);
                    question.mBaseWord.setRefreshSpiralProgress(true);
                }
                progressView.setProgress(0);
            }

            // Called when answering begins. It clears progress, reports onAnswerStart with
            // answeredTimes, hides the familiar button and the hint, and disposes the gesture
            // container so swipes stop while answering.
            @Override
            public void onProgress(int answeredTimes, int rightIndex) {
                //清空进度展示
                if (progressView.getProgress() > 0) {
                    question.mBaseWord.setSpiralProgress(0);
                    question.mBaseWord.setRefreshSpiralProgress(true);
                }
                progressView.setProgress(0);
                QuestionStateImpl answerState = new QuestionStateImpl(false, 2, rightIndex);
                answerState.answeredTimes = answeredTimes;
                answerListener.onAnswerStart(answerState);
                if (familiarBtn != null) {
                    familiarBtn.setVisibility(View.GONE);
                }
                optionTextView.setHintVisibility(false);
                //关闭滑动
                if (cardViewModel.getGestureDisposable() != null) {
                    // setData installs a new DisposableContainer for each question, so disposing
                    // here only affects the current one.
                    cardViewModel.getGestureDisposable().dispose();
                }
            }

            @Override
            public void onRightAnswer(int questionType) {

            }

            // A right answer sets progress 2 on the bar and the word and advances the title by 1.
            // A wrong answer clears progress the same way as onNotRememberClicked.
            @Override
            public void onFinish(boolean right, int rightIndex) {
                question.setThoughtCoverShowing(true);
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl answerState = new QuestionStateImpl(right, 2, rightIndex);
                    answerListener.onAnswerEnd(answerState);
                }
                if (!right) {
                    if (progressView.getProgress() > 0) {
                        question.mBaseWord.setSpiralProgress(0);
                        question.mBaseWord.setRefreshSpiralProgress(true);
                    }
                    progressView.setProgress(0);
                } else {
                    progressView.setProgress(2);
                    question.mBaseWord.setSpiralProgress(2);
                    onAnswerSelected(1);
                }
            }
        });
        // Looked up once here and captured by the callback below, so later show and hide calls
        // never search again.
        TextView hintTv = fakeCoverLayout.findViewById(R.id.tv_hint);
        ImageView hintIv = fakeCoverLayout.findViewById(R.id.img_hint);
        hintVisibilityCallback = new HintVisibilityCallback() {
            @Override
            public void hideHint() {
                hintTv.setVisibility(View.GONE);
                hintIv.setVisibility(View.GONE);
            }

            @Override
            public void showHint() {
                hintTv.setVisibility(View.VISIBLE);
                hintIv.setVisibility(View.VISIBLE);
            }
        };
        thoughtLayout.setQuestionType(questionType2);
        applyConstraint(rootView, R.id.v_guide_line);
    }

    /**
     * isShown is false if this view or any ancestor is hidden, so that case takes the thought
     * branch. Unlike layoutFastKeys*, neither branch checks for a landscape tablet; the new
     * configuration is passed to the DormeTiaBinder config calls instead.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        applyConstraint(rootView, R.id.v_guide_line);
        if (optWrapperLayout.isShown()) {
            applyDormeTiaLayout(R.id.opt_wrapper, R.dimen.four_fast_key_option_margin_top);
            DormeTiaBinder.Companion.applyOptionTextConfig(configuration, false, optionTextView, leftDormeTiaView, rightDormeTiaView);
        } else {
            applyDormeTiaLayout(R.id.cl_thought_layout, R.dimen.two_fast_key_option_margin_top);
            DormeTiaBinder.Companion.applyThoughtConfig(configuration, false, thoughtLayout, leftDormeTiaView, rightDormeTiaView);
        }
    }

    /**
     * If set, it is removed from the view's queue on detach so it cannot run after detach.
     */
    public Runnable pendingRunnable;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so the bus subscriptions follow the
        // view's attachment.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingRunnable != null) {
            removeCallbacks(pendingRunnable);
        }
        RxBus.getDefault().unregister(this);
    }

    /**
     * Ignored before setData, with a null holder, or in spiral mode. It switches layers only when
     * the requested state differs from the question's flag, so repeated events do not re-run the
     * fade or the key layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowThoughtEvent(ThoughtCoverHolder holder) {
        if (holder != null && question != null && !isSpiralMode()) {
            if (holder.isShowThoughtCover()) {
                if (!question.isThoughtCoverShowing()) {
                    showThoughtView();
                }
            } else {
                if (question.isThoughtCoverShowing()) {
                    showOptionView();
                }
            }
        }
    }

    /**
     * Hides the thought layer, shows the options, clears the cover flag, and fades the option
     * wrapper's alpha from 0 to 1 over 100 ms before re-laying the keys.
     */
    public final void showOptionView() {
        thoughtLayout.setVisibility(View.GONE);
        optWrapperLayout.setVisibility(View.VISIBLE);
        question.setThoughtCoverShowing(false);
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(optWrapperLayout, "alpha", 0, 1);
        animator.setDuration(100);
        animator.start();
        layoutFastKeysForOptions();
    }

    /**
     * The options become INVISIBLE rather than GONE, so the wrapper keeps its space in the layout
     * while the thought layer is on top.
     */
    public final void showThoughtView() {
        thoughtLayout.setVisibility(View.VISIBLE);
        optWrapperLayout.setVisibility(View.INVISIBLE);
        question.setThoughtCoverShowing(true);
        layoutFastKeysForThought();
    }

    /**
     * Order matters: the question and the mode are stored first, because the progress, gesture,
     * option, layer and hint steps below all depend on them.
     */
    @Override
    public void setData(Question question) {
        this.question = question;
        initialized = true;
        spiralMode = ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity;
        // Replaces the previous question's gesture container, which onProgress may have disposed.
        cardViewModel.replaceGestureDisposable(new DisposableContainer());
        if (spiralMode) {
            titleQuestionView.setVisibility(GONE);
            progressView.setVisibility(VISIBLE);
            // Spiral mode starts every question at progress 1. Later steps move it to 2 after a
            // right answer, to 3 after a nonzero master click, or to 0 after a reset.
            progressView.setProgress(1);
            if (question != null) {
                question.mBaseWord.setSpiralProgress(1);
            }
        } else {
            titleQuestionView.setVisibility(VISIBLE);
            progressView.setVisibility(GONE);
            if (question != null) {
                // The title shows questionCount against QuestionState.countSetTypes over the
                // word's done state and the review flag of cardViewModel2; onPrepareNext repeats
                // this.
                titleQuestionView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), cardViewModel2.isReview()));
            }
        }
        // The title container and the whole view get only the double-click handler, with no
        // single-tap action.
        GestureHandler.attach(mQTitleContainer, null, doubleClickListener);
        GestureHandler.attach(this, null, doubleClickListener);
        optionTextView.setQuestion(question, 1);
        optionTextView.setFromEntryTest(false);
        thoughtLayout.setNotRememberEnabled(true);
        if (question != null) {
            if (familiarBtn != null) {
                familiarBtn.setVisibility(VISIBLE);
                familiarBtn.loadFamiliarState(question, false, !spiralMode);
            }
            String firstWord = WordUtils.getFirstCharacter(question.mBaseWord);
            setHighlightedText(tvMeaningCn, firstWord, WordUtils.getMixCnExplain(question.mBaseWord, true), R.color.fast_learn_word_color);

            // The thought layer appears only if the global setting is on, the question's flag is
            // set, and spiral mode is off. Otherwise the flag is cleared so it matches the visible
            // options for later bus events.
            if (ReciteSettings.getInstance().isThoughtCoverShown() && question.isThoughtCoverShowing() && !isSpiralMode()) {
                //显示认识交互层
                thoughtLayout.setVisibility(View.VISIBLE);
                optWrapperLayout.setVisibility(View.INVISIBLE);
                layoutFastKeysForThought();
            } else {
                question.setThoughtCoverShowing(false);
                thoughtLayout.setVisibility(View.GONE);
                optWrapperLayout.setVisibility(View.VISIBLE);
                layoutFastKeysForOptions();
            }
            updateMixCheckMode();
            if (familiarBtn != null) {
                familiarBtn.setFamiliarRunnning(false);
            }
            thoughtLayout.setHandleNotRememberCallBack(this::notRememberCallback);
            thoughtLayout.setHandleShowOptionCallBack(this::showOptionCallback);
        } else {
            // With no question the whole view is hidden, but the hint and gesture setup below
            // still runs.
            setVisibility(View.GONE);
        }
        if (hintVisibilityCallback != null) {
            hintVisibilityCallback.hideHint();
        }
        GestureHandler.attach(vFake1, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (hintVisibilityCallback != null) {
                    hintVisibilityCallback.showHint();
                }
            }
        }, doubleClickListener);
        GestureHandler.attach(vFake2, new SingleTapListener() {
            @Override
            public void onSingleTap(View v) {
                if (hintVisibilityCallback != null) {
                    hintVisibilityCallback.showHint();
                }
            }
        }, doubleClickListener);
    }

    /**
     * Returns the y of fakeCoverLayout's bounds as computed relative to this view.
     */
    @Override
    public int getWordViewPos() {
        return ViewUtils.computeBounds(fakeCoverLayout, this).y;
    }

    /**
     * Routes master clicks through onOptionClicked; nothing is registered when familiarBtn is
     * null.
     */
    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener onClickListener) {
        if (familiarBtn != null) {
            familiarBtn.setOnMasterClickListener((type, doAnimation) -> onOptionClicked(onClickListener, type, doAnimation));
        }
    }

    @Override
    public boolean shouldAnimate() {
        return false;
    }

    @Override
    public void onAnswerSelected(int step) {
        titleQuestionView.advanceProgress(step);
    }

    @Override
    public int getOptionViewHeight() {
        return optionTextView.getHeight();
    }

    @Override
    public View getLastOptionView() {
        return optionTextView.getUnknownView();
    }

    /**
     * Undoes the lock applied by onOptionClicked or onStartFamiliar.
     */
    @Override
    public void onCancelAction() {
        optionTextView.unlockTouch();
        thoughtLayout.setNotRememberEnabled(true);
    }

    /**
     * Reloads the familiar state and recomputes the title progress for the current question.
     */
    @Override
    public void onPrepareNext() {
        if (familiarBtn != null) {
            familiarBtn.loadFamiliarState(question, false, !spiralMode);
        }
        titleQuestionView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), cardViewModel2.isReview()));
    }

    @Override
    public void onStartFamiliar() {
        optionTextView.lockTouch();
        thoughtLayout.setNotRememberEnabled(false);
    }

    /**
     * Applies a mix-check mode change from the bus while the view is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMixCheckModeEvent(OnFlag flagName) {
        optionTextView.setTurnOnShowMixCheckMode(flagName.isOn());
    }
}
