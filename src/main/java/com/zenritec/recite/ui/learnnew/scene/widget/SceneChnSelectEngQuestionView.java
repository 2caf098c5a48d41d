/*
 * A quiz view that shows a word's Chinese meaning and lets the learner answer in one of two
 * panels: an option text panel or a thought cover layout with a not-remember action. Answers from
 * either panel are reported to answerListener as QuestionStateImpl objects tagged with
 * questionType. The same answers drive one of two progress displays: a spiral progress bar when
 * hosted by SpiralLearnActivity, otherwise a title progress fed by the word's done state. Which
 * panel shows depends on a global setting, the question's thought cover flag and RxBus events. On
 * landscape tablets, the two DormeTia views are re-anchored and bound to whichever panel is
 * visible. initViews must run before setData, because it registers for RxBus events and obtains
 * parentViewModel, which the title progress needs.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProviders;

import app.event.OnFlag;
import app.event.ThoughtCoverHolder;

import answer.QuestionState;

import com.torlalin.enviornment.rxbus.RxBus;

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

import view2.GestureHandler;

import kotlin.Unit;

import app.question.Question;

/**
 * Owns the question's on-screen state; the question's thought cover flag is kept in step with the
 * visible panel so that event handling and later redisplays agree.
 */
public class SceneChnSelectEngQuestionView extends BaseQuestionView {
    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    @BindView(R.id.tv_meaning_cn)
    public TextView tvMeaningCn;

    @BindView(R.id.option_text_view)
    public OptionTextQuestionView optionTextView;

    @BindView(R.id.cl_thought_layout)
    public ThoughtModeLayout thoughtLayout;

    @BindView(R.id.opt_wrapper)
    public View optWrapperLayout;

    @BindView(R.id.title)
    public TitleQuestionView titleQuestionView;

    @BindView(R.id.progress)
    public SpiralLearnQuestionProgressView progressView;

    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView;

    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView;

    /**
     * Set only by setData and read by nearly every handler, so callbacks that arrive before the
     * first setData would find it null.
     */
    public Question question;

    // Type id reported with every answer and passed to the thought layout
    public final int questionType = 2;

    public int textColorRes = R.color.option_text_character_color;

    /**
     * Only assigned when the context is a BaseActivity. Its isReview flag is read in setData's
     * non-spiral branch and in onPrepareNext.
     */
    public ParentSimpleCardViewModel parentViewModel;
    /**
     * Recomputed on every setData: true when the hosting activity is SpiralLearnActivity. It
     * chooses between the spiral progress bar and the title progress, and is passed negated to
     * familiarBtn.loadFamiliarState.
     */
    public boolean fromEntryTest;

    public SceneChnSelectEngQuestionView(@NonNull Context context) {
        super(context);
    }

    public SceneChnSelectEngQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The two-argument form passes a default style of 0 rather than chaining to the
        // three-argument constructor.
        super(context, attrs, 0);
    }

    public SceneChnSelectEngQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_scene_chn_select_eng_question;
    }

    /**
     * setData calls this for every non-null question. resetProgress clears the title progress, so
     * setData refills it afterwards.
     */
    @Override
    public void applyDarkTheme() {
        thoughtLayout.applyDarkTheme();
        titleQuestionView.resetProgress();
        progressView.applyNightStyle();
        optionTextView.applyDarkTheme();
        this.textColorRes = R.color.color_33ffffff;
    }

    /**
     * Undoes onStartFamiliar: option touches are unlocked and not-remember is re-enabled.
     */
    @Override
    public void onCancelAction() {
        optionTextView.unlockTouch();
        thoughtLayout.setNotRememberEnabled(true);
    }

    @Override
    public void onPrepareNext() {
        if (familiarBtn != null) {
            familiarBtn.loadFamiliarState(question, true, !fromEntryTest);
        }

        // The title is visible only outside SpiralLearnActivity, so spiral mode skips the recount.
        if (titleQuestionView.getVisibility() == VISIBLE) {
            int count = answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), parentViewModel.isReview());
            titleQuestionView.updateProgress(questionCount, count);
        }
    }

    @Override
    public void onStartFamiliar() {
        optionTextView.lockTouch();
        thoughtLayout.setNotRememberEnabled(false);
    }

    @Override
    public void initViews() {
        // When the context is not a BaseActivity, parentViewModel stays null.
        if (getContext() instanceof BaseActivity) {
            parentViewModel = ViewModelProviders
                    .of(((BaseActivity) getContext()))
                    .get(ParentSimpleCardViewModel.class);
        }
        // Registration makes the two @Subscribe methods receive events. onDetachedFromWindow
        // removes it.
        RxBus.getDefault().register(this);
        optionTextView.setUnknownBg(true);
        optionTextView.setOptionSelectListener(new OptionTextQuestionView.OptionSelectListener() {
            @Override
            public void onRightAnswer(int times) {
            }

            // A wrong attempt that still allows another try: spiral progress drops to 0, the start
            // of the answer is reported with the attempt count, the familiar button is hidden and
            // any pending gesture subscription is disposed.
            @Override
            public void onProgress(int times, int selectIndex) {
                // Refresh is flagged only when progress actually falls; for example, the 1 set by
                // setData becomes 0 with refresh set, while a bar already at 0 flags nothing.
                if (progressView.getProgress() > 0) {
                    question.mBaseWord.setSpiralProgress(0);
                    question.mBaseWord.setRefreshSpiralProgress(true);
                }
                progressView.setProgress(0);
                QuestionStateImpl answerInfo = new QuestionStateImpl(false, questionType, selectIndex);
                answerInfo.answeredTimes = times;
                answerListener.onAnswerStart(answerInfo);
                if (familiarBtn != null) {
                    familiarBtn.setVisibility(GONE);
                }
                if (cardViewModel.getGestureDisposable() != null) {
                    cardViewModel.getGestureDisposable().dispose();
                }
            }

            // A right answer sets spiral progress to 2 and advances the title by one step; a wrong
            // one resets the progress to 0 as in onProgress.
            @Override
            public void onFinish(boolean isRight, int selectIndex) {
                question.setThoughtCoverShowing(true);
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl answerInfo = new QuestionStateImpl(isRight, questionType, selectIndex);
                    answerListener.onAnswerEnd(answerInfo);
                    // The title advances only when answerListener is set, whereas the spiral
                    // progress below updates either way.
                    if (isRight) {
                        onAnswerSelected(1);
                    }
                }

                if (!isRight) {
                    if (progressView.getProgress() > 0) {
                        question.mBaseWord.setSpiralProgress(0);
                        question.mBaseWord.setRefreshSpiralProgress(true);
                    }
                    progressView.setProgress(0);
                } else {
                    progressView.setProgress(2);
                    question.mBaseWord.setSpiralProgress(2);
                }
            }

            // isProgressContinue decides whether the listener sees the attempt as ended or as
            // reset; both are reported as wrong.
            @Override
            public void onContinue(boolean isProgressContinue, int selectIndex) {
                question.setThoughtCoverShowing(true);
                if (progressView.getProgress() > 0) {
                    question.mBaseWord.setSpiralProgress(0);
                    question.mBaseWord.setRefreshSpiralProgress(true);
                }
                progressView.setProgress(0);
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl answerInfo = new QuestionStateImpl(false, questionType, selectIndex);
                    if (isProgressContinue) {
                        answerListener.onAnswerEnd(answerInfo);
                    } else {
                        answerListener.onAnswerReset(answerInfo);
                    }
                }
            }
        });
        // The thought layout gets the same type id that is reported with each answer.
        thoughtLayout.setQuestionType(questionType);

        applyConstraint(rootView, R.id.v_guide_line);
        // At init the DormeTia views are bound to the option text. setData may rebind them to the
        // thought layout through showThoughtFastKeys.
        if (ScreenUtil.isLandscapeTablet()) {
            leftDormeTiaView.setVisibility(VISIBLE);
            rightDormeTiaView.setVisibility(VISIBLE);
            DormeTiaBinder.Companion.bindOptionTextKeys(true, optionTextView, leftDormeTiaView, rightDormeTiaView);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyConstraint(rootView, R.id.v_guide_line);
        // isShown is false while the option wrapper is INVISIBLE (the thought cover is up), so
        // that branch rebinds the keys to the thought layout with the two-key margin.
        if (optWrapperLayout.isShown()) {
            setDormeTiaMargins(R.id.opt_wrapper, R.dimen.four_fast_key_option_margin_top);
            DormeTiaBinder.Companion.applyOptionTextConfig(newConfig, true, optionTextView, leftDormeTiaView, rightDormeTiaView);
        } else {
            setDormeTiaMargins(R.id.cl_thought_layout, R.dimen.two_fast_key_option_margin_top);
            DormeTiaBinder.Companion.applyThoughtConfig(newConfig, true, thoughtLayout, leftDormeTiaView, rightDormeTiaView);
        }
    }

    // Re-anchors the top of both fast key views to the given view with the given top margin
    public final void setDormeTiaMargins(int startId, int marginTop) {
        // Each side is built and applied on its own. Clearing TOP first drops the previous anchor
        // before topToTop attaches the new one. marginTop is a dimension resource id, converted to
        // pixels and truncated to int.
        new ConstraintBuilder(rootView)
                .beginBuild()
                .clearConstraint(R.id.v_left_dormeTia, ConstraintSet.TOP)
                .topToTop(R.id.v_left_dormeTia, startId)
                .setTopMargin(R.id.v_left_dormeTia, (int) ResourceUtils.getDimension(marginTop))
                .apply();
        new ConstraintBuilder(rootView)
                .beginBuild()
                .clearConstraint(R.id.v_right_dormeTia, ConstraintSet.TOP)
                .topToTop(R.id.v_right_dormeTia, startId)
                .setTopMargin(R.id.v_right_dormeTia, (int) ResourceUtils.getDimension(marginTop))
                .apply();
    }

    @Override
    public View getQuestionView() {
        return tvMeaningCn;
    }

    @Override
    public View getLastOptionView() {
        return optionTextView.getUnknownView();
    }

    @Override
    public int getOptionViewHeight() {
        return optionTextView.getHeight();
    }

    @Override
    public boolean shouldAnimate() {
        return false;
    }

    /**
     * Called with 1 for a right option answer and with questionCount from handleAnswer.
     */
    @Override
    public void onAnswerSelected(int times) {
        titleQuestionView.advanceProgress(times);
    }

    @Override
    public ImageView getBlurBg() {
        return optionTextView.getBgView();
    }

    /**
     * Both setters ignore their input; the blur background is the option view's own image.
     */
    @Override
    public void setBlurBg(int resId) {
    }

    @Override
    public void setBlurBg(Bitmap bm) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Ignored without a question or in spiral mode. A switch happens only when the requested panel
     * differs from the flag, so a repeated event does not replay the fade.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowThoughtEvent(ThoughtCoverHolder event) {
        if (event != null && question != null && !isSpiralMode()) {
            if (event.isShowThoughtCover()) {
                if (!question.isThoughtCoverShowing()) {
                    showThoughtLayout();
                }
            } else {
                if (question.isThoughtCoverShowing()) {
                    showOptionWrapper();
                }
            }
        }
    }

    /**
     * Any nonzero state locks input, sets spiral progress to 3 inside SpiralLearnActivity and
     * advances the title by questionCount. The outer listener is notified for every state,
     * including 0.
     */
    public void handleAnswer(FamiliarBtn.MasterClickListener officialMasterClickListener, int state, boolean taped) {
        if (state != 0) {
            optionTextView.lockTouch();
            thoughtLayout.setNotRememberEnabled(false);

            if (ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity) {
                progressView.setProgress(3);
                question.mBaseWord.setSpiralProgress(3);
            }
            onAnswerSelected(questionCount);
        }
        officialMasterClickListener.onStateChanged(state, taped);
    }

    /**
     * Handles a not-remember tap on the thought cover. It resets progress as a wrong answer does,
     * reports a reset with selectIndex -1 because no option was chosen, and sets a flag marking
     * the tap as the source.
     */
    public final void onNotRemember() {
        question.setThoughtCoverShowing(true);
        if (progressView.getProgress() > 0) {
            question.mBaseWord.setSpiralProgress(0);
            question.mBaseWord.setRefreshSpiralProgress(true);
        }
        progressView.setProgress(0);
        if (answerListener != null) {
            if (familiarBtn != null) {
                familiarBtn.setEnabled(false);
            }
            QuestionStateImpl answerInfo = new QuestionStateImpl(false, questionType, -1);
            answerInfo.unKnownFromThoughtCoverClick = true;
            answerListener.onAnswerReset(answerInfo);
        }
    }

    @Override
    public void setData(Question q) {
        // A null question hides the whole view and leaves all earlier state untouched.
        if (q != null) {
            question = q;
            applyDarkTheme();
            fromEntryTest = ViewUtils.getAppCompatActivity(getContext()) instanceof SpiralLearnActivity;
            if (fromEntryTest) {
                titleQuestionView.setVisibility(GONE);
                progressView.setVisibility(VISIBLE);
                // Starts each spiral question at progress 1, stored on the word as well as shown.
                progressView.setProgress(1);
                question.mBaseWord.setSpiralProgress(1);
            } else {
                titleQuestionView.setVisibility(VISIBLE);
                progressView.setVisibility(GONE);
                titleQuestionView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), parentViewModel.isReview()));
            }
            GestureHandler.attach(this, null, doubleClickListener);
            optionTextView.setQuestion(question, 1);
            optionTextView.setFromEntryTest(fromEntryTest);

            thoughtLayout.setNotRememberEnabled(true);

            // The word's first character is highlighted in white inside the mixed Chinese
            // explanation.
            final String frontTestTxt = WordUtils.getFirstCharacter(question.mBaseWord);
            setHighlightedText(tvMeaningCn, frontTestTxt, WordUtils.getMixCnExplain(question.mBaseWord, true), R.color.white);

            if (familiarBtn != null) {
                familiarBtn.setVisibility(VISIBLE);
                familiarBtn.loadFamiliarState(question, true, !fromEntryTest);
            }

            boolean shown = ReciteSettings.getInstance().isThoughtCoverShown();
            // The thought cover appears only when the global setting is on, the question's flag is
            // set and spiral mode is off. Otherwise the flag is cleared, so later events compare
            // against the option panel.
            if (shown && question.isThoughtCoverShowing() && !isSpiralMode()) {
                thoughtLayout.setVisibility(VISIBLE);
                // The option wrapper becomes INVISIBLE rather than GONE, so it keeps its place in
                // the layout, while the hidden thought layout is GONE.
                optWrapperLayout.setVisibility(INVISIBLE);
                showThoughtFastKeys();
            } else {
                question.setThoughtCoverShowing(false);
                thoughtLayout.setVisibility(GONE);
                optWrapperLayout.setVisibility(VISIBLE);
                showOptionFastKeys();
            }
            updateMixCheckMode();

            if (familiarBtn != null) {
                familiarBtn.setFamiliarRunnning(false);
            }

            // The callbacks are reassigned on every setData, each pointing at this view's
            // handlers.
            thoughtLayout.setHandleNotRememberCallBack(this::onTapNotRemember);
            thoughtLayout.setHandleShowOptionCallBack(this::handleShowOptionCallback);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * These adapters give the thought layout's Unit-returning callbacks a Java target.
     */
    private Unit onTapNotRemember() {
        onNotRemember();
        return null;
    }

    private Unit handleShowOptionCallback() {
        showOptionWrapper();
        return null;
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener listener) {
        if (familiarBtn != null) {
            // The wrapper runs handleAnswer, which updates this view's state before forwarding to
            // the given listener.
            familiarBtn.setOnMasterClickListener((state, taped) -> handleAnswer(listener, state, taped));
        }
    }

    /**
     * Does nothing off landscape tablets. On them, the keys are anchored under the thought layout
     * with the two-key margin.
     */
    public final void showThoughtFastKeys() {
        if (ScreenUtil.isLandscapeTablet()) {
            setDormeTiaMargins(R.id.cl_thought_layout, R.dimen.two_fast_key_option_margin_top);
            leftDormeTiaView.setVisibility(VISIBLE);
            rightDormeTiaView.setVisibility(VISIBLE);
            DormeTiaBinder.Companion.bindThoughtKeys(true, thoughtLayout, leftDormeTiaView, rightDormeTiaView);
        }
    }

    public final void showOptionFastKeys() {
        if (ScreenUtil.isLandscapeTablet()) {
            setDormeTiaMargins(R.id.opt_wrapper, R.dimen.four_fast_key_option_margin_top);
            leftDormeTiaView.setVisibility(VISIBLE);
            rightDormeTiaView.setVisibility(VISIBLE);
            DormeTiaBinder.Companion.bindOptionTextKeys(true, optionTextView, leftDormeTiaView, rightDormeTiaView);
        }
    }

    /**
     * Both show methods update the question's flag, which onShowThoughtEvent and setData read
     * back.
     */
    public final void showThoughtLayout() {
        thoughtLayout.setVisibility(VISIBLE);
        optWrapperLayout.setVisibility(INVISIBLE);
        question.setThoughtCoverShowing(true);
        showThoughtFastKeys();
    }

    public final void showOptionWrapper() {
        thoughtLayout.setVisibility(GONE);
        optWrapperLayout.setVisibility(VISIBLE);
        question.setThoughtCoverShowing(false);
        ObjectAnimator objectAnimator = new ObjectAnimator();
        // Fades the option wrapper from transparent to opaque over 100 ms.
        objectAnimator = ObjectAnimator.ofFloat(optWrapperLayout, "alpha", 0f, 1f);
        objectAnimator.setDuration(100);
        objectAnimator.start();

        showOptionFastKeys();
    }

    /**
     * Reacts to live toggles; updateMixCheckMode reads the stored setting when a question is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMixCheckModeEvent(OnFlag event) {
        optionTextView.setTurnOnShowMixCheckMode(event.isOn());
    }

    public final void updateMixCheckMode() {
        if (ReciteSettings.getInstance().isLearnMixCheckMode()) {
            optionTextView.setTurnOnShowMixCheckMode(true);
        } else {
            optionTextView.setTurnOnShowMixCheckMode(false);
        }
    }
}
