/*
 * Shows a word's memory-curve stage as a coloured label with a matching left icon. bindInfo stores
 * the review info and hides the view when it is null. Otherwise it passes the last wrong-review
 * count and the memory number to updateTagView. updateTagView picks the text colour, then the
 * label and icon from the number's band. isThemeColor chooses whether the colour follows the
 * learn-mode setting or the highlight flag. Label strings come from the application instance, not
 * the view's own context.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import app.review.WordReviewInfo;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;

/**
 * describe: 表示记忆曲线阶段标签
 */
public class MemoryNumberTagTextView extends AppCompatTextView {

    /**
     * Last info given to bindInfo, null included; getNumberInfo returns it as is.
     */
    private WordReviewInfo numberInfo;

    public MemoryNumberTagTextView(@NonNull Context context) {
        this(context, null);
    }

    public MemoryNumberTagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MemoryNumberTagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 更新标签视图
     * 60以下 ： 屡次不会 或则 复习到期
     * 60-80 :即将遗忘
     * 80以上 ： 基本掌握
     */
    private void updateTagView(long lastReviewWrongCount, int learnProgress, boolean isThemeColor, boolean isHighlight) {
        int learnProgress2 = learnProgress;
        // A progress of -1 is treated as 10, which falls below 60, so it always gets the red icon
        // and an overdue or always-wrong label.
        if (learnProgress == -1) {
            learnProgress2 = 10;
        }
        String tipText = null;
        int drawableId = 0;
        if (isThemeColor) {
            setThemeTextColor();
        } else {
            // 高亮显示
            setHighlightTextColor(isHighlight);
        }
        // Bands: below 60 is red, 80 and up is green, and 60 to 79 is yellow. For example, 70
        // gives the yellow soon_forget label. Below 60, two or more wrong reviews switch the text
        // from review_overdue to always_wrong.
        if (learnProgress2 < 60) {
            if (lastReviewWrongCount >= 2) {
                tipText = LearnApp.getInstance().getString(R.string.always_wrong);
            } else {
                tipText = LearnApp.getInstance().getString(R.string.review_overdue);
            }
            drawableId = R.drawable.icon_memory_number_red;
        } else if (learnProgress2 >= 80) {
            tipText = LearnApp.getInstance().getString(R.string.basic_know);
            drawableId = R.drawable.icon_memory_number_green;
        } else {
            tipText = LearnApp.getInstance().getString(R.string.soon_forget);
            drawableId = R.drawable.icon_memory_number_yellow;
        }
        // Each branch above sets drawableId. Bounds are set by hand because setCompoundDrawables,
        // unlike the WithIntrinsicBounds variant, does not size the drawable, and it would not be
        // drawn at its natural size.
        if (drawableId != 0) {
            Drawable drawable = ContextCompat.getDrawable(getContext(),drawableId);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            setCompoundDrawables(drawable,null,null,null);
        }
        setText(tipText);
    }

    public void setThemeTextColor() {
        // Only learn mode 1 gets the title colour. Every other value uses the tip colour, the same
        // colour as an unhighlighted tag.
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
        } else {
            setTextColor(ResourceUtils.getColor(R.color.question_wrong_tip_color));
        }
    }

    public void setHighlightTextColor(boolean isHighlight) {
        if (isHighlight) {
            setTextColor(ResourceUtils.getColor(R.color.white));
        } else {
            setTextColor(ResourceUtils.getColor(R.color.question_wrong_tip_color));
        }

    }

    public WordReviewInfo getNumberInfo() {
        return numberInfo;
    }

    /**
     * The info is stored before the null check, so getNumberInfo returns null after a null bind. A
     * non-null info must also have non-null anki data, since getAnkiData() is dereferenced.
     */
    public void bindInfo(WordReviewInfo memoryNumberInfo, boolean isThemeColor, boolean isHighlight) {
        this.numberInfo = memoryNumberInfo;
        if (memoryNumberInfo == null) {
            this.setVisibility(GONE);
            return;
        }else {
            this.setVisibility(VISIBLE);
        }
        updateTagView(memoryNumberInfo.getAnkiData().getLastReviewWrongCount_know(),memoryNumberInfo.getMemoryNumber(),
                isThemeColor,isHighlight);
    }
}
