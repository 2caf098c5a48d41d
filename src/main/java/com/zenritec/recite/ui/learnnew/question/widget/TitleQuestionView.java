/*
 * Holds the question area's title row and its per-question progress bar, and decides whether that
 * bar is shown. updateProgress is the entry point: it hides the bar for certain learn flows of a
 * hosting BaseLearnActivity, or when there is at most one question, and otherwise shows the bar
 * with the given counts. advanceProgress then adds answered questions, but only while the bar is
 * visible and has more than one question, so a bar that updateProgress hid stays hidden. The other
 * methods turn the title into a listening hint and switch the bar between its dark and light
 * modes.
 */
package com.zenritec.recite.ui.learnnew.question.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.utils.ReciteSettings;

/**
 * 类名称：题目问题
 * <p>
 * 功能说明：问题区title + 进度条视图
 * <p>
 */
public class TitleQuestionView extends FrameLayout {
    /**
     * Codes for the styleMode attribute; TYPE_0 is used when the attribute is absent.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public int contentGravity = Gravity.CENTER;

    @BindView(R.id.img_icon)
    public ImageView imgIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_title_container)
    public ConstraintLayout imgTitleContainer;
    @BindView(R.id.progress_normal)
    public NormalQuestionProgressView mProgressView;
    @BindView(R.id.title_root)
    public ConstraintLayout mTitleRoot;

    public int styleMode;

    public TitleQuestionView(@NonNull Context context) {
        this(context, null);
    }

    public TitleQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before inflation. Calling recycle in finally releases the TypedArray
        // even if the read throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleQuestionView);
        try
        {
            // Index 0 is the first attribute of the TitleQuestionView styleable.
            styleMode = typedArray.getInt(0, TYPE_0);
        } finally
        {
            typedArray.recycle();
        }
        initView();
    }

    public final void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title_question, this);
        ButterKnife.bind(this);
    }


    public void advanceProgress(int count)
    {
        // With one question or a hidden bar there is nothing to advance, so flows that
        // updateProgress hid do not reappear here.
        if (mProgressView.getQuestionCount() > 1 && mProgressView.getVisibility() == VISIBLE)
        {
            // The sum is capped at the question count. For example, with 5 questions, 4 answered
            // and count 2, the sum is 6 and the bar shows 5 of 5.
            int answeredCount = mProgressView.getAnsweredCount() + count;
            mProgressView.updateProgress(mProgressView.getQuestionCount(), Math.min(answeredCount, mProgressView.getQuestionCount()));
        }
    }

    public void showListenHint()
    {
        // The container is made visible first, in case the layout starts with it hidden.
        imgTitleContainer.setVisibility(VISIBLE);
        imgIcon.setImageResource(R.drawable.icon_listen_learn_sounds);
        tvTitle.setText("听单词选中文");
    }

    public void updateProgress(int questionCount, int answeredQuestionCount)
    {
        // Flow checks apply only when the view sits in a BaseLearnActivity; in any other context
        // only the question count decides.
        if (getContext() instanceof BaseLearnActivity)
        {
            // Flows 32768 and 2097152 never show the bar, whatever the count.
            if(((BaseLearnActivity) getContext()).getLearnFlow2() == 32768 ||
                    ((BaseLearnActivity) getContext()).getLearnFlow2() == 2097152)
            {
                mProgressView.setVisibility(GONE);
                return ;
            }

            boolean isSubjectiveFlow = (((BaseLearnActivity) getContext()).getLearnFlow2() == 16384
                    || ((BaseLearnActivity) getContext()).getLearnFlow2() == 1048576);
            // Flows 16384 and 1048576 hide the bar only while the subjective-learn setting is on;
            // with the setting off they fall through to the count check.
            if (ReciteSettings.getInstance().isSubjectiveLearnEnabled()
                    && isSubjectiveFlow)
            {
                mProgressView.setVisibility(GONE);
                return ;
            }
        }

        // Zero or one question gets no bar. For example, questionCount 1 hides it, while 3 shows
        // it with the answered count passed on unchanged.
        if (questionCount <= 1)
        {
            mProgressView.setVisibility(GONE);
        } else
        {
            mProgressView.setVisibility(VISIBLE);
            mProgressView.updateProgress(questionCount, answeredQuestionCount);
        }
    }

    public void resetProgress()
    {
        // Puts the progress bar into its dark mode; restoreProgress below switches it back to
        // light mode.
        mProgressView.applyDarkMode();
    }

    public void restoreProgress()
    {
        mProgressView.applyLightMode();
    }

    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
    }
}
