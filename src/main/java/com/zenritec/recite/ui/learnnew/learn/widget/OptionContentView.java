/*
 * Shows an exam question's optional number and a vertical list of answer options. Each option is a
 * highlighted text view, with a tick on the right answer. Option views are created on demand
 * inside a container and reused on later calls, and surplus views are passed to ViewUtils.setGone.
 * The fromMoreSentence and forceDark flags choose sizes, colors and tick icons. They are read when
 * options are set or views are created, so set them first.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.ViewUtils;

import java.util.List;

import app.model2.WordExamQuestion;

import app.text2.TextSpanUtils;

public class OptionContentView extends LinearLayout {
    @BindView(R.id.option_number)
    public TextView mOptionNumber;
    @BindView(R.id.option_container)
    public LinearLayout mOptionContainer;

    public boolean fromMoreSentence;
    /**
     * 为true时使用深色背景下的配色
     */
    public boolean forceDark;

    public OptionContentView(Context context) {
        this(context, null);
    }

    public OptionContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the layout is inflated and the fields are bound before
        // any setter runs.
        init(context);
    }

    public WMTextListener wmTextListener;

    /**
     * 设置文本触摸监听
     */
    public void setWmTextListener(WMTextListener wmTextListener) {
        this.wmTextListener = wmTextListener;
    }

    /**
     * 设置文本对象
     * @param tvContent
     * @param data
     */
    public final void setOptionText(final TextView tvContent, String data, boolean showHookTag) {
        // Empty or null text leaves the view as it was, including its old text and touch listener.
        if (!TextUtils.isEmpty(data)) {
            int color;
            if (fromMoreSentence) {
                if (forceDark) {
                    color = R.color.color_F2F3F9;
                } else {
                    color = R.color.color_text_title_main;
                }
            } else {
                color = R.color.color_10CB7D;
            }
            int hookDrawableId = 0;
            if (showHookTag) {
                if (fromMoreSentence && forceDark) {
                    hookDrawableId = R.drawable.icon_answer_right_dark;
                } else {
                    hookDrawableId = R.drawable.icon_answer_right;
                }
            }
            // The text is trimmed before highlighting. The tick drawable id stays 0 when no tick
            // is wanted.
            TextSpanUtils.setHighlightedTextWithMark(tvContent, data.trim(), fromMoreSentence, color, true, hookDrawableId);
            // A null wmTextListener removes any touch listener the view had.
            tvContent.setOnTouchListener(wmTextListener);
        }
    }

    public void setForceDark(boolean forceDark) {
        this.forceDark = forceDark;
    }

    public void setFromMoreSentence(boolean fromMoreSentence) {
        this.fromMoreSentence = fromMoreSentence;
    }

    public void reset() {
    }

    /**
     * 设置文本样式
     */
    public final void applyTextColor(TextView tv) {
        tv.setTextColor(ResourceUtils.getColor(fromMoreSentence ? (forceDark ? R.color.color_F2F3F9_alpha_80 : R.color.color_text_title_main_alpha_80 ) :  R.color.color_text_title_main));
    }

    public final void applyTextSize(TextView tv) {
        if (fromMoreSentence) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            // getDimension returns pixels, hence COMPLEX_UNIT_PX. The other branch uses a fixed
            // 16sp.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.real_question_vp_tv_question_stem));
        }
    }

    public final TextView addOptionView(int index) {
        TextView tv = new TextView(getContext());
        // Size and color are applied only when a view is created, so a reused option view keeps
        // them even if the flags change later.
        applyTextSize(tv);
        applyTextColor(tv);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ScreenUtils2.dp2px(10);
        // Each new option spans the container width and sits 10dp below the previous one.
        mOptionContainer.addView(tv, lp);
        return tv;
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_option_content, this, true);
        ButterKnife.bind(this);
    }

    public final <T extends View> T getOrCreateOptionView(int index) {
        // Returns the existing child at index, or appends a new one at the end. Callers must
        // therefore ask for indices in order from 0, as both loops below do. The cast to T is
        // unchecked, and callers treat the result as a TextView.
        if (mOptionContainer.getChildCount() >= index + 1) {
            return (T) mOptionContainer.getChildAt(index);
        } else {
            return (T) addOptionView(index);
        }
    }

    /**
     * 设置题号、选项及正确答案
     * @param optionItems
     * @param answer
     */
    public void setOptions(String questionNumber, @NonNull List<WordExamQuestion.KeyValuePair> optionItems, String answer) {
        if (!TextUtils.isEmpty(questionNumber)) {
            applyTextSize(mOptionNumber);
            int color = R.color.color_text_grey_lv1;
            if (fromMoreSentence && forceDark) {
                color = R.color.color_text_grey_lv4_alpha_70;
            }
            mOptionNumber.setTextColor(ResourceUtils.getColor(color));
            // For example, questionNumber "3" shows as "3.".
            mOptionNumber.setText(questionNumber + ".");
            mOptionNumber.setVisibility(VISIBLE);
        } else {
            mOptionNumber.setVisibility(GONE);
        }
        // An empty or null list changes nothing, so earlier options stay as they were.
        if (!CollectionUtils.isEmpty(optionItems)) {
            int showCount = optionItems.size();
            // Walks the larger of the old child count and the new option count, so leftover views
            // from a longer earlier list are hidden. For example, with 5 children and 3 options,
            // indices 0 to 2 are filled and 3 and 4 go to setGone.
            int fillCount = Math.max(mOptionContainer.getChildCount(), showCount);
            for (int i = 0; i < fillCount; i++) {
                if (i < showCount) {
                    WordExamQuestion.KeyValuePair item = optionItems.get(i);
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    // Each option reads key, then ")", then value; for example, key A and value
                    // apple give "A)apple".
                    ssb.append(item.key);
                    ssb.append(")");
                    ssb.append(item.value);
                    // Only an option whose key equals answer exactly gets the tick. A null answer
                    // ticks none.
                    boolean isRightItem = answer != null && TextUtils.equals(answer, item.key);
                    TextView optionTv = getOrCreateOptionView(i);
                    optionTv.setVisibility(VISIBLE);
                    setOptionText(optionTv, ssb.toString(), isRightItem);
                } else {
                    View optionView = mOptionContainer.getChildAt(i);
                    ViewUtils.setGone(optionView);
                }
            }
        }
    }

    /**
     * 设置选项文本，不显示题号
     * @param options
     */
    public void setData(List<String> options) {
        if (!CollectionUtils.isEmpty(options)) {
            // Uses the same reuse scheme as setOptions, but with no number, key prefix or tick.
            mOptionNumber.setVisibility(GONE);
            int dataSize = options.size();
            int validCount = Math.max(dataSize, mOptionContainer.getChildCount());
            for (int i = 0; i < validCount; i++) {
                if (i < dataSize) {
                    String optionText = options.get(i);
                    TextView textView = getOrCreateOptionView(i);
                    textView.setVisibility(VISIBLE);
                    setOptionText(textView, optionText, false);
                } else {
                    View optionView = mOptionContainer.getChildAt(i);
                    ViewUtils.setGone(optionView);
                }
            }
        }
    }
}
