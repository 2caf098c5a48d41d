/*
 * Presents a fill-in question: an English definition with its bold parts turned into blanks sits
 * above a list of word options. Answer callbacks from the option view are passed on to the answer
 * listener as question states. initViews must run before setData, because it installs the option
 * callbacks, the hint-cover callback and the parent view model that setData and onPrepareNext
 * read. setData then fills in the definition, the progress, the familiar button and the mix-check
 * mode for one question; onStartFamiliar and onCancelAction lock and restore touch on the options
 * and the text. While the view is attached to a window it is registered on the default RxBus, so
 * mix-check-mode events reach it on the main thread.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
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
import com.zenritec.recite.ui.learnnew.question.widget.BaseQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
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
import com.torlalin.enviornment.rxbus.RxBus;
import view2.GestureHandler;
import dormetia.DormeTiaBinder;
import listener.HintVisibilityCallback;

public class SceneEngMeaningSelectWordQuestionView extends WordWindowView {

    /**
     * Obtained only when the context is a BaseActivity, and then shared with other users of that
     * activity's view model; its isReview flag decides how question types are counted for the
     * progress title.
     */
    public ParentSimpleCardViewModel parentViewModel;

    /**
     * Vertical spacing in pixels, read from a dimension in initViews and added into the height
     * that updateScrollHeight computes.
     */
    public int voiceMargin;
    @BindView(R.id.option_text_view)
    public OptionTextQuestionView optionTextView;
    @BindView(R.id.title)
    public TitleQuestionView titleQuestionView;
    @BindView(R.id.sv_meaning_container)
    public EngMeaningScrollView scrollView;
    @BindView(R.id.tv_meaning_en)
    public TextView tvMeaningEn;
    @BindView(R.id.sv_meaning_container_ll)
    public LinearLayout meaningContainerLL;
    @BindView(R.id.v_fake1)
    public View vFake1;
    @BindView(R.id.v_fake2)
    public View vFake2;
    @BindView(R.id.fake_cover)
    public FrameLayout fakeCover;
    @BindView(R.id.v_left_dormeTia)
    public DormeTiaView leftDormeTiaView;
    @BindView(R.id.v_right_dormeTia)
    public DormeTiaView rightDormeTiaView;
    /**
     * Current question, stored by setData and read again by onPrepareNext to refresh the familiar
     * button and the progress.
     */
    public Question question;
    /**
     * Built in initViews around the hint text and icon inside fakeCover; a tap on the cover shows
     * them, and every setData call hides them again.
     */
    public HintVisibilityCallback questionCoverCallback;

    @BindView(R.id.root_view)
    public ConstraintLayout rootView;

    /**
     * Passed as the flag of every QuestionStateImpl this view creates, whatever the answer
     * outcome.
     */
    public final int defaultFlag = 128;

    public SceneEngMeaningSelectWordQuestionView(@NonNull Context context) {
        this(context, null);
    }

    public SceneEngMeaningSelectWordQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SceneEngMeaningSelectWordQuestionView(@NonNull Context context,
                                                 @Nullable AttributeSet attrs,
                                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_scene_eng_meaning_select_word_question;
    }

    /**
     * Called at the start of each non-null setData, so the title progress is reset and both cover
     * strips get the dark drawable before new content is shown.
     */
    @Override
    public void applyDarkTheme() {
        titleQuestionView.resetProgress();
        optionTextView.applyDarkTheme();
        vFake1.setBackgroundResource(R.drawable.fake_cover_dark);
        vFake2.setBackgroundResource(R.drawable.fake_cover_dark);
    }

    /**
     * Undoes onStartFamiliar: unlocks the options and reattaches the text touch listener.
     */
    @Override
    public void onCancelAction() {
        optionTextView.unlockTouch();
        tvMeaningEn.setOnTouchListener(textListener);
    }

    /**
     * Reloads the familiar button and recomputes the progress from the stored question's done
     * state, so setData must already have run with a non-null question.
     */
    @Override
    public void onPrepareNext() {
        if (familiarBtn != null) {
            familiarBtn.loadFamiliarState(question, true, true);
        }
        titleQuestionView.updateProgress(questionCount, answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), parentViewModel.isReview()));
    }

    @Override
    public void onStartFamiliar() {
        optionTextView.lockTouch();
        tvMeaningEn.setOnTouchListener(null);
    }

    /**
     * Advances the title progress by the given count; onFinish passes 1 after a right answer, and
     * onMasterStateChanged passes the current questionCount.
     */
    @Override
    public void onAnswerSelected(int questionCount) {
        titleQuestionView.advanceProgress(questionCount);
    }

    @Override
    public void initViews() {
        // parentViewModel is set only for a BaseActivity context; setData and onPrepareNext read
        // it, so they need such a context.
        if (getContext() instanceof BaseActivity) {
            parentViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(ParentSimpleCardViewModel.class);
        }
        voiceMargin = (int) ResourceUtils.getDimension2(R.dimen.summary_word_voice_margin);
        optionTextView.setUnknownBg(true);
        // The option view reports progress, continue and finish events; each one becomes a
        // QuestionStateImpl carrying defaultFlag and is handed to answerListener.
        optionTextView.setOptionSelectListener(new OptionTextQuestionView.OptionSelectListener() {
            @Override
            public void onProgress(int totalTime, int leftTime) {
                // When an answer starts, the state records totalTime as answeredTimes, the
                // familiar button is hidden for the rest of the question, and any pending gesture
                // subscription on the card view model is disposed so it no longer fires.
                BaseQuestionView.QuestionStateImpl state = new BaseQuestionView.QuestionStateImpl(false,
                        defaultFlag, 0);
                state.answeredTimes = totalTime;
                if (answerListener != null) {
                    answerListener.onAnswerStart(state);
                }
                if (familiarBtn != null) {
                    familiarBtn.setVisibility(View.GONE);
                }
                if (cardViewModel.getGestureDisposable() != null) {
                    cardViewModel.getGestureDisposable().dispose();
                }
            }

            @Override
            public void onRightAnswer(int times) {

            }

            @Override
            public void onContinue(boolean clickContinue, int answeredTimes) {
                if (answerListener != null) {

                    // Disabling the familiar button here and in onFinish stops a familiar click
                    // once the answer is being reported.
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    BaseQuestionView.QuestionStateImpl state = new BaseQuestionView.QuestionStateImpl(false,
                            defaultFlag, answeredTimes);
                    // A tap on continue submits the state; any other continue is reported as the
                    // end of the answer, and both carry selectRight false.
                    if (clickContinue) {
                        answerListener.onAnswerSubmit(state);
                    } else {
                        answerListener.onAnswerEnd(state);
                    }
                }
            }

            @Override
            public void onFinish(boolean selectRight, int answerTimes) {
                if (answerListener != null) {

                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }

                    // The right or wrong result is passed on unchanged; only a right answer
                    // advances the title progress, and then by exactly one.
                    BaseQuestionView.QuestionStateImpl state = new BaseQuestionView.QuestionStateImpl(selectRight,
                            defaultFlag, answerTimes);
                    answerListener.onAnswerEnd(state);
                    if (selectRight) {
                        onAnswerSelected(1);
                    }
                }
            }
        });

        TextView hintText = fakeCover.findViewById(R.id.tv_hint);
        ImageView hintIcon = fakeCover.findViewById(R.id.img_hint);
        // Learn mode 1 gets the scene hint icon and half-transparent white hint text; every other
        // mode gets the plain icon and the regular hint colour.
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            hintText.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_50));
            hintIcon.setImageResource(R.drawable.ic_charactor_scene);
        } else {
            hintText.setTextColor(ResourceUtils.getColor(R.color.text_hint_color));
            hintIcon.setImageResource(R.drawable.ic_charactor);
        }

        questionCoverCallback = new HintVisibilityCallback() {
            @Override
            public void hideHint() {
                hintText.setVisibility(View.GONE);
                hintIcon.setVisibility(View.GONE);
            }

            @Override
            public void showHint() {
                hintText.setVisibility(View.VISIBLE);
                hintIcon.setVisibility(View.VISIBLE);
            }
        };
        // Tapping the cover only shows the hint; hiding happens in setData.
        fakeCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionCoverCallback != null) questionCoverCallback.showHint();
            }
        });
    }

    @Override
    public View getQuestionView() {
        return tvMeaningEn;
    }

    @Override
    public int getWordViewPos() {
        // Vertical position of the cover, computed by ViewUtils relative to this view rather than
        // to the screen.
        return ViewUtils.computeBounds(fakeCover, this).y;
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
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lets the @Subscribe handler receive OnFlag events; onDetachedFromWindow
        // unregisters, so a detached view receives none.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int guideLineResId = R.id.v_guide_line;
        // Constraints and the option text config are reapplied for the new configuration; setData
        // also applies the same constraint.
        applyConstraint(rootView, guideLineResId);
        DormeTiaBinder.Companion.applyOptionTextConfig(newConfig, true, optionTextView,
                leftDormeTiaView, rightDormeTiaView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public boolean shouldAnimate() {
        return false;
    }

    @Override
    public void setBlurBg(int drawableId) {
    }

    @Override
    public void setBlurBg(Bitmap bitmap) {
    }

    /**
     * Runs through post() from setData so the text and title have been laid out and report real
     * sizes. For example, a text height of 300, voiceMargin 24 and title height 80 set the scroll
     * view to 404. When the content overflows, the height is left as it is.
     */
    private void updateScrollHeight() {
        if (!scrollView.isContentOverflow()) {
            int height = tvMeaningEn.getHeight();
            int h2 = titleQuestionView.getMeasuredHeight();
            scrollView.setHeight(height + voiceMargin + h2);
        }
    }

    // A non-zero state locks the options and advances the progress before passing it on
    public void onMasterStateChanged(FamiliarBtn.MasterClickListener listener, int state, boolean byClick) {
        if (state != 0) {
            optionTextView.lockTouch();
            onAnswerSelected(questionCount);
        }
        listener.onStateChanged(state, byClick);
    }

    @Override
    public void setData(Question question) {
        if (question == null) {
            // A null question only hides the view; the hint hiding, the constraint pass and the
            // tablet key binding below still run.
            setVisibility(GONE);
        } else {
            applyDarkTheme();
            this.question = question;
            optionTextView.setQuestion(question, 1);
            // Double taps on the whole view and on the meaning container both go to the same
            // doubleClickListener.
            GestureHandler.attach(this, null, doubleClickListener);
            GestureHandler.attach(meaningContainerLL, null, doubleClickListener);

            optionTextView.setFromEntryTest(false);
            // The labelled English meaning is preferred; when it is empty, the primary meaning is
            // used instead.
            String meaningEn = WordUtils.getMeaningEnLabel(question.mBaseWord);
            if (TextUtils.isEmpty(meaningEn)) {
                meaningEn = WordUtils.getMeaningEnPrimary(question.mBaseWord);
            }
            String prefix = buildMeaningText(question.mBaseWord, meaningEn);

            // The text is set with green highlighting, passing the same "___" marker that
            // buildMeaningText inserts.
            TextSpanUtils.setHighlightTextExcept(tvMeaningEn, prefix, null,
                    R.color.app_color_green,
                    true, false, "___");
            tvMeaningEn.setOnTouchListener(textListener);
            if (familiarBtn != null) {
                familiarBtn.setVisibility(View.VISIBLE);
                familiarBtn.loadFamiliarState(question, true, true);
            }
            titleQuestionView.updateProgress(questionCount,
                    answer.QuestionState.countSetTypes(question.mBaseWord.getQuestionDoneState(), parentViewModel.isReview()));
            post(() -> updateScrollHeight());
            refreshMixCheckMode();
            tvMeaningEn.setOnTouchListener(textListener);
            if (familiarBtn != null) {
                familiarBtn.setFamiliarRunnning(false);
            }
        }

        if (questionCoverCallback != null) {
            questionCoverCallback.hideHint();
        }
        int guideLineResId = R.id.v_guide_line;
        applyConstraint(rootView, guideLineResId);

        // 可以在 横屏平板 做快捷键操作
        boolean isLandscapeTablet = ScreenUtil.isLandscapeTablet();
        // On other screens the two key views keep whatever visibility they already have.
        if (isLandscapeTablet) {
            leftDormeTiaView.setVisibility(VISIBLE);
            rightDormeTiaView.setVisibility(VISIBLE);
            DormeTiaBinder.Companion.bindOptionTextKeys(true, optionTextView,
                    leftDormeTiaView, rightDormeTiaView);
        }
    }

    /**
     * Returns the meaning unchanged when either the meaning or the word's text is empty; otherwise
     * TextSpanUtils replaces its bold spans with "___", which turns the definition into a blank to
     * fill.
     */
    public final String buildMeaningText(Word wordSource, String meaning) {
        String res = meaning;
        if (!TextUtils.isEmpty(meaning) && !TextUtils.isEmpty(wordSource.getWord())) {
            res = TextSpanUtils.replaceBoldSpans(meaning, "___");
        }
        return res;
    }

    /**
     * 刷新是否打开 “混合模式开关”
     */
    public final void refreshMixCheckMode() {
        // Reads the stored setting on every setData; between questions, onChangeMixCheckModeEvent
        // updates the option view directly.
        if (ReciteSettings.getInstance().isLearnMixCheckMode()) {
            optionTextView.setTurnOnShowMixCheckMode(true);
        } else {
            optionTextView.setTurnOnShowMixCheckMode(false);
        }
    }

    /**
     * Applies the event's on/off flag on the main thread; the setting that refreshMixCheckMode
     * reads is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMixCheckModeEvent(OnFlag bean) {
        boolean isOn = bean.isOn();
        optionTextView.setTurnOnShowMixCheckMode(isOn);
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener onClickListener) {
        // familiarBtn must already be set, because it is dereferenced without a null check; master
        // clicks are routed through onMasterStateChanged before they reach the given listener.
        familiarBtn.setOnMasterClickListener((state, byClick) -> onMasterStateChanged(onClickListener, state, byClick));
    }

}
