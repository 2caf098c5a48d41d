/*
 * Abstract card view that shows one past-exam example sentence and its answer options. setData
 * fills the title, English sentence, translation, theme and option view from a Question, and
 * initViews turns the option view's callbacks into answer-state objects for the inherited answer
 * listener. The subclass type picks the mode: SentenceWordExamView shows the translation and uses
 * option mode 1, while other subclasses hide it behind a show-meaning button and use mode 0.
 * initViews registers the view with RxBus and onDetachedFromWindow unregisters it. Every bound
 * view is dereferenced directly, so binding must happen before initViews or setData runs.
 */
package com.zenritec.recite.ui.learnnew.question;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.widget.SoundView;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.FamiliarBtn;
import com.torlalin.enviornment.utils.ViewUtils;

import com.torlalin.enviornment.rxbus.RxBus;
import exam.SentenceMeaningExamView;
import exam.SentenceWordExamView;
import view2.GestureHandler;
import view2.SingleTapListener;
import app.learn.view.WordWindowView;
import app.question.Question;
import app.recite.model.ExampleSentence;
import app.text.filter.ExampleTextHelper;
import app.text2.TextSpanUtils;
import app.model2.WordExampleItem;

public abstract class BaseOldExamView extends WordWindowView {

    @BindView(R.id.sv_meaning_con)
    public NestedScrollView svMeaningCon;
    @BindView(R.id.opt_wrapper)
    public FrameLayout optWrapper;
    @BindView(R.id.tv_old_exam_title)
    public TextView tvOldExamTitle;
    @BindView(R.id.img_tts)
    public SoundView mSoundView;
    @BindView(R.id.tv_old_exam_eng)
    public TextView tvOldExamEng;
    @BindView(R.id.tv_old_exam_chn)
    public TextView tvOldExamChn;
    @BindView(R.id.option_text_view)
    public OptionTextQuestionView optionTextView;
    @BindView(R.id.ll_old_exam_container)
    public LinearLayout mContainer;

    /**
     * Null until the first non-null setData; onPrepareNext and the option view's progress callback
     * read it afterwards.
     */
    public Question currentQuestion;


    public BaseOldExamView(@NonNull Context context) {
        super(context);
    }

    public BaseOldExamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public BaseOldExamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean shouldAnimate() {
        // Always false for every subclass that does not override it.
        return false;
    }

    // 题型标记，随作答信息一起回传
    public int viewFlag;

    /**
     * Acts only on pad devices: it insets the scroll content by the horizontal offset on both
     * sides and fixes the option wrapper's width to the content width. Phones keep their layout.
     * setData and onConfigurationChanged both call it, so a rotation recomputes the padding.
     */
    public void applyAdaptivePadding() {
        if (ScreenUtil.isPadDevice()) {
            svMeaningCon.setPadding(ScreenUtil.getHorizontalOffset(), 0,
                    ScreenUtil.getHorizontalOffset(), 0);
            optWrapper.getLayoutParams().width = ScreenUtil.getContentWidth();
        }
    }

    /**
     * Reads the setting on every call; setData calls it, so a changed setting takes effect on the
     * next question.
     */
    public final void updateMixCheckMode() {
        if (ReciteSettings.getInstance().isLearnMixCheckMode()) {
            optionTextView.setTurnOnShowMixCheckMode(true);
        } else {
            optionTextView.setTurnOnShowMixCheckMode(false);
        }
    }

    /**
     * Builds the audio URL from the question's word and the English label with its HTML tags
     * stripped, passing 4 as the last argument, then hands it to the sound view's playOrStop.
     */
    private void playExampleSound(Question question, ExampleSentence exampleSentence, View view) {
        String level = question.mBaseWord.getWord();
        String txt = ExampleTextHelper.stripHtmlTags(exampleSentence.getExampleEnLabel());
        mSoundView.playOrStop(WordUtils.buildWordAudioUrl(level, txt, 4));
    }

    /**
     * Reveals the translation that setData hides for every subclass except SentenceWordExamView.
     */
    private void showChineseMeaning(View view) {
        tvOldExamChn.setVisibility(View.VISIBLE);
    }

    /**
     * setData calls this when the learn mode equals 1 and applyNormalTheme otherwise. Both methods
     * restyle the same option view, sound icon and three text views, so switching either way
     * overrides the whole look.
     */
    @Override
    public void applyDarkTheme() {
        optionTextView.applyDarkTheme();
        mSoundView.useDarkIcon();
        tvOldExamChn.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80));
        tvOldExamEng.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80));
        tvOldExamTitle.setTextColor(ResourceUtils.getColor(R.color.txt_show_meaning_dark));
    }

    @Override
    public void applyNormalTheme() {
        optionTextView.applyNormalTheme();
        mSoundView.useLightIcon();

        tvOldExamChn.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
        tvOldExamEng.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_alpha_90));
        tvOldExamTitle.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
    }

    /**
     * Undoes the lock set by onStartFamiliar or onMasterStateChanged.
     */
    @Override
    public void onCancelAction() {
        optionTextView.unlockTouch();
    }

    @Override
    public void onStartFamiliar() {
        optionTextView.lockTouch();
    }

    /**
     * Empty here; onMasterStateChanged calls it with questionCount so subclasses can react to a
     * familiar choice.
     */
    @Override
    public void onAnswerSelected(int question) {
    }


    @Override
    public void onPrepareNext() {
        // Refreshes the familiar button from the question set by the last setData.
        if (familiarBtn != null) {
            familiarBtn.loadState(this.currentQuestion);
        }
    }


    @Override
    public int getOptionViewHeight() {
        return optionTextView.getHeight();
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDetachedFromWindow.
        RxBus.getDefault().register(this);
        // 32768 for SentenceMeaningExamView and 16384 for every other subclass; each state object
        // sent below carries this value.
        this.viewFlag = this instanceof SentenceMeaningExamView ? 32768 : 16384;
        optionTextView.setFromEntryTest(false);
        optionTextView.hideCover();

        optionTextView.setOptionSelectListener(new OptionTextQuestionView.OptionSelectListener() {
            @Override
            public void onProgress(int progress, int mValue) {
                // Starting to answer reports a not-right state with the progress count as
                // answeredTimes, hides the familiar button and disposes any pending gesture
                // subscription.
                QuestionStateImpl answerInfo = new QuestionStateImpl(false, viewFlag, mValue);
                answerInfo.answeredTimes = progress;
                answerListener.onAnswerStart(answerInfo);

                // For the meaning exam this re-renders the English label with every
                // htmlToSpannable flag false, replacing the version that setData rendered with the
                // first flag true.
                if (currentQuestion != null
                        && BaseOldExamView.this instanceof SentenceMeaningExamView) {
                    tvOldExamEng.setText(TextSpanUtils.htmlToSpannable(currentQuestion.getWordOldExam().getExampleEnLabel(), false, false, false));
                }

                if (familiarBtn != null) {
                    familiarBtn.setVisibility(View.GONE);
                }

                if (cardViewModel.getGestureDisposable() != null){
                    cardViewModel.getGestureDisposable().dispose();
                }
            }

            @Override
            public void onRightAnswer(int mValue) {
                // Each end callback disables the familiar button so it can't change state after
                // the answer is settled.
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    // Uses the two-argument constructor, so no option value is reported for a
                    // right answer.
                    QuestionStateImpl eventMsg = new QuestionStateImpl(viewFlag, true);
                    answerListener.onAnswerEnd(eventMsg);
                }
            }

            @Override
            public void onFinish(boolean isRightAnswer, int mValue) {
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl answerInfo = new QuestionStateImpl(isRightAnswer, viewFlag, mValue);
                    answerListener.onAnswerEnd(answerInfo);
                }
            }

            @Override
            public void onContinue(boolean isClickContinue, int mValue) {
                if (answerListener != null) {
                    if (familiarBtn != null) {
                        familiarBtn.setEnabled(false);
                    }
                    QuestionStateImpl info = new QuestionStateImpl(false, viewFlag, mValue);

                    // An explicit continue tap submits the answer; any other continue only ends
                    // it. Both report a not-right state.
                    if (isClickContinue) {
                        answerListener.onAnswerSubmit(info);
                    } else {
                        answerListener.onAnswerEnd(info);
                    }
                }

            }
        });
        optionTextView.setShowMeaningClickListener(view -> {
            showChineseMeaning(view);
        });

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyAdaptivePadding();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    public void setSkipVisible(int visible) {
        optionTextView.setSkipVisible(visible);
    }

    @Override
    public void setData(Question question) {
        if (question == null) {
            return;
        }
        applyAdaptivePadding();
        this.currentQuestion = question;
        // True only when the host context is a ReviewActivity that reports a gym source.
        boolean hasGymSource = (getContext() instanceof ReviewActivity)
                && ((ReviewActivity) getContext()).hasGymSource();

        ExampleSentence exampleSentence = question.getWordOldExam();
        // One tap handler is shared by the card, the container and the sound view, so a tap on any
        // of them plays the example sentence.
        SingleTapListener handler = view -> playExampleSound(question, exampleSentence, view);

        GestureHandler.attach(this, handler, doubleClickListener);
        GestureHandler.attach(mContainer, handler, doubleClickListener);

        // The English text gets the inherited text listener instead of the tap handler.
        tvOldExamEng.setOnTouchListener(textListener);
        GestureHandler.attach(mSoundView, handler, doubleClickListener);

        String origin = exampleSentence.getOrigin();
        // Without an origin the title is a fixed gym-source label or the label for the example
        // type. With an origin, the origin itself becomes the title.
        if (TextUtils.isEmpty(origin)) {
            if (hasGymSource) {
                tvOldExamTitle.setText("高频考义例句");
            } else {
                tvOldExamTitle.setText(WordExampleItem.getLabelText(exampleSentence.getType()));
            }
        } else {
            SpannableString specialText = new SpannableString(origin);
            int start = 0;
            int end = 0;
            // The three-character prefixes begin with the same two characters as the 考研 check, so
            // they are tested first. For example, an origin starting with 考研一 bolds characters 0
            // to 3, one starting with 四级 bolds 0 to 2, and any other origin bolds nothing.
            if (origin.startsWith("考研一") || origin.startsWith("考研二")) {
                start = 0;
                end = 3;
            } else if (origin.startsWith("考研") || origin.startsWith("四级") || origin.startsWith("六级")) {
                start = 0;
                end = 2;
            }

            // end stays 0 when no prefix matched, and in that case no span is added.
            if (end > 0) {
                specialText.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tvOldExamTitle.setText(specialText);
        }
        tvOldExamChn.setText(exampleSentence.getExampleCn());
        if (familiarBtn != null) {
            // Resets the familiar button for the new question and makes it visible again after
            // onProgress hid it.
            familiarBtn.setFamiliarRunnning(false);
            familiarBtn.setVisibility(View.VISIBLE);
            familiarBtn.loadFamiliarState(question, true, true);
        }
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            applyDarkTheme();
        } else {
            applyNormalTheme();
        }

        updateMixCheckMode();

        // Word exam: translation shown, English merged from adjacent style spans, option mode 1,
        // no show-meaning button. Every other subclass: translation hidden until the show-meaning
        // click, option mode 0.
        if (this instanceof SentenceWordExamView) {
            ViewUtils.setVisible(tvOldExamChn);
            tvOldExamEng.setText(TextSpanUtils.mergeAdjacentStyleSpans(exampleSentence.getExampleEnLabel()));
            optionTextView.setQuestion(question, 1);
            optionTextView.setShowMeaningVisibility(false);
        } else {
            tvOldExamEng.setText(TextSpanUtils.htmlToSpannable(exampleSentence.getExampleEnLabel(), true, false, false));
            ViewUtils.setGone(tvOldExamChn);
            optionTextView.setShowMeaningVisibility(true);
            optionTextView.setQuestion(question, 0);
        }
    }

    @Override
    public void setMasterViewListener(FamiliarBtn.MasterClickListener listener) {
        if (familiarBtn != null) {
            // Without a familiar button the listener is never attached.
            familiarBtn.setOnMasterClickListener((type, unFamiliar) -> onMasterStateChanged(listener, type, unFamiliar));
        }
    }

    // 熟知状态变化时锁定选项，再交给外部监听
    void onMasterStateChanged(FamiliarBtn.MasterClickListener listener, int type, boolean unFamiliar) {
        // Type 0 is only forwarded. Any other type first locks the options and calls
        // onAnswerSelected, then forwards.
        if (type != 0) {
            optionTextView.lockTouch();
            onAnswerSelected(questionCount);
        }
        listener.onStateChanged(type, unFamiliar);
    }

}
