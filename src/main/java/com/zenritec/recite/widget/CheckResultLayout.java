/*
 * Shows the summary after a study or review session. The constructor inflates and binds the
 * layout. setData then stores the word list and elapsed time, and updateViews fills the title,
 * time, accuracy and count labels and measures the brief text. The state field picks between learn
 * and review texts. setState refreshes nothing, so call it before setData. dispatchTouch hands
 * touches to the inner container.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.List;

import app.question.PlanWord;
import app.review.ResultWord;

public final class CheckResultLayout extends ConstraintLayout {

    /**
     * Only Type.TODAY_LEARN_WORD (0x20) selects the learn texts in updateViews; any other value
     * selects the review texts.
     */
    public int state = Type.TODAY_LEARN_WORD;

    private static class Type {
        private static final int TODAY_LEARN_WORD = 0x20;
    }

    public List<PlanWord> words; // 学习的单词
    public long learnTimeMillis; // 学习时长

    /**
     * This and bottomOffset are filled once in setupViews, from 50 and 87 passed through
     * ScreenUtils2.dp2pxWithContext.
     */
    public int topOffset;

    public int bottomOffset;

    /**
     * 屏宽
     */
    public int screenWidth;

    /**
     * Both paints are white, anti-aliased and centre-aligned, sized from 60 and 18; in this class
     * only subtitlePaint is read, when updateViews measures the brief text.
     */
    public TextPaint titlePaint;
    public TextPaint subtitlePaint;

    /**
     * 简介文字
     */
    public String titleText;

    /**
     * 背诵的单词数
     */
    public int wordCount;
    /**
     * 平均字宽
     */
    public int charSpacing;

    public float progressValue;

    public float maxValue = 60f;

    /**
     * 简介文字总宽度
     */
    public int textWidth;

    @BindView(R.id.txt_learn_word_title)
    public TextView mTxtLearnWordTitle;

    @BindView(R.id.txt_learn_time_title)
    public TextView mTxtTimeTitle;

    @BindView(R.id.txt_learn_time_length)
    public TextView mTxtTimeLength;

    @BindView(R.id.txt_accuracy_rate)
    public TextView mTxtAccuracyRate;

    @BindView(R.id.to_review)
    public TextView mToReview;

    @BindView(R.id.to_rest)
    public TextView mToRest;

    @BindView(R.id.txt_count)
    public TextView mTxtCount; //单词数量

    @BindView(R.id.status_bar)
    public View mStatusBar;

    @BindView(R.id.container)
    public ConstraintLayout mContainer;


    public CheckResultLayout(Context context) {
        this(context, null);
    }

    public CheckResultLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every instance runs setupViews during construction.
     */
    public CheckResultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    public final void setupViews() {
        // Inflating with this as the root attaches layout_check_result's views as children, which
        // ButterKnife.bind needs next to find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_check_result, this);

        ButterKnife.bind(this);

        setBackgroundResource(R.drawable.bg_check_result);

        topOffset = ScreenUtils2.dp2pxWithContext(getContext(), 50f);
        bottomOffset = ScreenUtils2.dp2pxWithContext(getContext(), 87f);

        titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setColor(ContextCompat.getColor(getContext(), R.color.white_ffffff));
        titlePaint.setTextSize(ScreenUtils2.dp2pxWithContext(getContext(), 60f));
        titlePaint.setTextAlign(Paint.Align.CENTER);

        subtitlePaint = new TextPaint();
        subtitlePaint.setAntiAlias(true);
        subtitlePaint.setStyle(Paint.Style.FILL);
        subtitlePaint.setColor(ContextCompat.getColor(getContext(), R.color.white_ffffff));
        subtitlePaint.setTextSize(ScreenUtils2.dp2pxWithContext(getContext(), 18f));
        subtitlePaint.setTextAlign(Paint.Align.CENTER);

        // mStatusBar is set only by the bind above, so this must stay after it; the height is
        // written straight into the existing layout params.
        mStatusBar.getLayoutParams().height = ScreenUtils2.getStatusBarHeight(getContext());
    }

    /**
     * A word counts as correct when it is a ResultWord with WordUtils.isLearnBit17Set true, or
     * otherwise when its wrong count is zero or below. A ResultWord without that bit still counts
     * if its wrong count is zero. The percentage is truncated: 2 of 3 gives 66.66 and so "66%". A
     * null or empty list returns "0%" before the division, so total is never zero.
     */
    public final String accuracyText() {
        if(words==null||words.isEmpty()){
            return "0%";
        }
        int total = words.size();
        int correct = 0;
        for (PlanWord word : words) {
            if (word instanceof ResultWord && WordUtils.isLearnBit17Set(word)) {
                correct ++ ;
            } else if (word.getWrong_count() <= 0) {
                correct ++ ;
            }
        }
        return (int) (correct * 1.0 / total * 100) + "%";
    }

    public final void setData(List<PlanWord> words, long learnTimeMillis) {
        this.words = words;
        this.learnTimeMillis = learnTimeMillis;

        updateViews();
    }

    /**
     * Reads state, words and learnTimeMillis as they stand, so call it after changing any of them.
     */
    public final void updateViews() {
        String brief = "";
        String title = null;
        String timeTitle = null;
        if (state == Type.TODAY_LEARN_WORD) {
            brief = getContext().getString(R.string.learn_brief);
            title = "学习单词";
            timeTitle = "学习时长";
        } else {
            brief = getContext().getString(R.string.review_brief);
            title = "复习单词";
            timeTitle = "复习时长";
        }

        mTxtLearnWordTitle.setText(title);
        mTxtTimeTitle.setText(timeTitle);

        mTxtTimeLength.setText(TimeUtils.formatMillisAsMinutes(learnTimeMillis));
        mTxtAccuracyRate.setText(accuracyText());

        // A null brief becomes empty here, so the measuring below never gets null.
        titleText = TextUtils.isEmpty(brief) ? "" : brief;
        wordCount = words != null ? words.size() : 0;


        mTxtCount.setText(String.valueOf(wordCount));

        textWidth = (int) subtitlePaint.measureText(titleText); //计算出字体的总宽度
        // Average width per character of the brief: 200px over 10 characters gives 20. For an
        // empty brief, 0f/0 is NaN and the int cast turns it into 0, so nothing is thrown.
        charSpacing = (int) (textWidth * 1f / titleText.length());
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        invalidate();
    }

    /**
     * Rounds half of total upward: 5 gives 3, 4 gives 2, 0 gives 0.
     */
    public final int halve(int total) {
        return (int) Math.ceil(total * 1f / 2f);
    }

    public void setProgress(float percent) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Returns whether the inner container consumed the event.
     */
    public boolean dispatchTouch(MotionEvent ev){
       return  mContainer.dispatchTouchEvent(ev);
    }

    /**
     * Only stores the value; the labels change on the next updateViews or setData call.
     */
    public final void setState(int state) {
        this.state = state;
    }

}
