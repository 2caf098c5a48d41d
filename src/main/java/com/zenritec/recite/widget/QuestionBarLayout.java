/*
 * Bar above a question that shows a label for the question type, a status indicator row and a
 * collect icon. Construction inflates the layout, binds the views, registers with the default
 * RxBus and gives the collect icon its two drawables, and onDetachedFromWindow unregisters.
 * setQuestion stores the question and type, then refreshes the label and hands the base word's
 * text to the collect icon. A tap on the collect icon becomes a CollectWordEvent posted on the
 * bus.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.img.CollectImageView;

import com.torlalin.enviornment.rxbus.RxBus;
import app.event.CollectWordEvent;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.db.learn.word.Word;
import throttle.ClickThrottle;

/**
 *  答题状态栏
 */
public class QuestionBarLayout extends RelativeLayout {

    @BindView(R.id.tv_question_type)
    public TextView mTvQuestionType;

    @BindView(R.id.view_question_status)
    public QuestionStatusView mViewQuestionStatus;

    @BindView(R.id.iv_collect)
    public CollectImageView mIvCollect;

    /**
     * The last question passed to setQuestion, which may be null.
     */
    public Question question;

    /**
     * The raw type code chosen by the caller, read only through updateQuestionTypeText.
     */
    public int questionType;

    public QuestionBarLayout(Context context) {
        this(context, null, 0);
    }

    public QuestionBarLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_question_bar, this);
        ButterKnife.bind(this);
        // Paired with unregister in onDetachedFromWindow. This runs once per instance, from the
        // constructor.
        RxBus.getDefault().register(this);
        mIvCollect.setResIdsAndShowUncollected(R.drawable.icon_study_collect, R.drawable.icon_tools_collect);
    }

    public void updateQuestionTypeText() {
        setQuestionTextByType(this.questionType);
    }

    /**
     * Some codes share a label: 2 and 8, and 16 and 32. Any code not listed, such as 0 or 64,
     * falls to english_into_chinese. For example, setQuestion(q, 32) shows picture_choose_words,
     * while setQuestion(q, 64) shows english_into_chinese.
     */
    private void setQuestionTextByType(int questionType) {
        String questionTypeText;
        switch (questionType) {
            case 2:
            case 8:
                questionTypeText = getResources().getString(R.string.chinese_into_english);
                break;
            case 256:
                questionTypeText = getResources().getString(R.string.chn_spell_eng);
                break;
            case 4:
                questionTypeText = getResources().getString(R.string.listen_choose_words);
                break;
            case 16:
            case 32:
                questionTypeText = getResources().getString(R.string.picture_choose_words);
                break;
            case 128:
                questionTypeText = getResources().getString(R.string.meaning_select_words);
                break;
            case 512:
                questionTypeText = getResources().getString(R.string.meaning_speech_words);
                break;
            default:
                questionTypeText = getResources().getString(R.string.english_into_chinese);
                break;
        }
        mTvQuestionType.setText(questionTypeText);
    }

    public void setQuestion(Question question, int questionType) {
        this.question = question;
        this.questionType = questionType;
        // With a null question both fields are still overwritten, but the label and the collect
        // word keep whatever the previous question set.
        if (question == null) {
            return;
        }
        updateQuestionTypeText();

        if (this.question != null) {
            Word baseWord = this.question.mBaseWord;
            // If the question has no base word, the collect icon keeps its previous word.
            if (baseWord != null) {
                mIvCollect.setWord(baseWord.getWord());
            }
        }
    }

    public void refreshQuestionStatus() {
        // Only delegates; which icons change depends on which indicators are visible at that
        // moment.
        this.mViewQuestionStatus.refreshIndicators();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }
    @OnClick(R.id.iv_collect)
    public void onViewClicked() {
        // Posts only when ClickThrottle.isWithinInterval() returns false. The CollectWordEvent is
        // built with no arguments, while the icon's own word was set earlier in setQuestion.
        if(!ClickThrottle.isWithinInterval())
        {
            RxBus.getDefault().post(new CollectWordEvent());
        }
    }
}
