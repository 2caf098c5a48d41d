/*
 * Shows a word's memory state as a text label with a red, yellow or green icon to its left.
 * bindMemoryNumberData stores the review info and hides the view when it is null. Otherwise it
 * passes the info's last wrong count and memory number to updateTagContent, which picks the text
 * color, label and icon.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;

import app.review.WordReviewInfo;

public class MemoryNumberTagTextView extends AppCompatTextView {
    /**
     * The info last passed to bindMemoryNumberData. It is null when the view was hidden.
     */
    public WordReviewInfo memoryNumberData;

    public MemoryNumberTagTextView(@NonNull Context context) {
        this(context, null);
    }

    // Text color depends on the learn mode setting
    public void applyThemeTextColor() {
        // Learn mode 1 uses the main title color; every other mode uses the same color as the
        // non-dark case below.
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
        } else {
            setTextColor(ResourceUtils.getColor(R.color.question_wrong_tip_color));
        }
    }

    public void applyDarkTextColor(boolean forceDark) {
        // forceDark gives white text.
        if (forceDark) {
            setTextColor(ResourceUtils.getColor(R.color.white));
        } else {
            setTextColor(ResourceUtils.getColor(R.color.question_wrong_tip_color));
        }
    }

    public final void updateTagContent(long lastWrongCount, int memoryNumber, boolean inDialog, boolean forceDark) {
        String string;
        // -1 is treated as a memory number of 10
        int number = memoryNumber == -1 ? 10 : memoryNumber;
        int iconRes = 0;
        // In a dialog the color follows the learn mode and forceDark is ignored; elsewhere
        // forceDark decides the color.
        if (inDialog) {
            applyThemeTextColor();
        } else {
            applyDarkTextColor(forceDark);
        }
        // Below 60 is red, 80 and above is green, and 60 to 79 is yellow. For example, 55 with two
        // or more recent wrongs reads always_wrong, 55 with one reads review_overdue, 70 reads
        // soon_forget and 85 reads basic_know. An input of -1 becomes 10 and so is red.
        if (number < 60) {
            if (lastWrongCount >= 2) {
                string = LearnApp.getInstance().getString(R.string.always_wrong);
            } else {
                string = LearnApp.getInstance().getString(R.string.review_overdue);
            }
            iconRes = R.drawable.icon_memory_number_red;
        } else if (number >= 80) {
            string = LearnApp.getInstance().getString(R.string.basic_know);
            iconRes = R.drawable.icon_memory_number_green;
        } else {
            string = LearnApp.getInstance().getString(R.string.soon_forget);
            iconRes = R.drawable.icon_memory_number_yellow;
        }
        if (iconRes != 0) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), iconRes);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(drawable, null, null, null);
        }
        setText(string);
    }

    public void bindMemoryNumberData(WordReviewInfo wordReviewInfo, boolean inDialog, boolean forceDark) {
        this.memoryNumberData = wordReviewInfo;
        // A null info hides the tag with GONE, so it takes no space, and skips the text update.
        if (wordReviewInfo == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        updateTagContent(wordReviewInfo.getAnkiData().getLastReviewWrongCount_know(), wordReviewInfo.getMemoryNumber(), inDialog, forceDark);
    }

    public WordReviewInfo getMemoryNumberData() {
        return this.memoryNumberData;
    }

    public MemoryNumberTagTextView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // Passes 0 as the default style attribute, so no theme text view style is applied by
        // default.
        super(context, attributeSet, 0);
    }

    public MemoryNumberTagTextView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
