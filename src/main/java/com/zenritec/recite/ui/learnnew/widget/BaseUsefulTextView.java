/*
 * Text view that shows a colored label with one icon, styled from a familiar state and a dark
 * flag. applyStateStyleSide picks one of three color and icon pairs and passes it to
 * applyTextStyleSide, which sets the text color and places the icon on the left or the right. The
 * two-argument methods always use the right side.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;

public class BaseUsefulTextView extends AppCompatTextView {

    public boolean useful;

    public BaseUsefulTextView(@NonNull Context context) {
        super(context);
    }

    public BaseUsefulTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseUsefulTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyTextStyle(int textColor, int iconDrawable) {
        applyTextStyleSide(textColor, iconDrawable, false);
    }

    /**
     * Both branches set the same text color and differ only in the icon slot. The icon goes in the
     * left slot when openLeft is true, otherwise in the right slot, and the other three slots are
     * passed null.
     */
    public void applyTextStyleSide(int textColor, int iconDrawable, boolean openLeft) {
        if (openLeft) {
            setTextColor(ResourceUtils.getColor(textColor));
            ViewUtils.setCompoundDrawablesSafe(this, ResourceUtils.getDrawable(iconDrawable), null, null, null);
        } else {
            setTextColor(ResourceUtils.getColor(textColor));
            ViewUtils.setCompoundDrawablesSafe(this, null, null, ResourceUtils.getDrawable(iconDrawable), null);
        }
    }

    public void applyStateStyle(int familiarState, boolean Learndark) {
        applyStateStyleSide(familiarState, Learndark, false);
    }

    public void applyStateStyleSide(int familiarState, boolean Learndark, boolean openLeft) {
        // familiarState 1 takes priority over Learndark, so such a view gets the green color and
        // mark icon even in dark mode. Any other state gets the dark or grey pair, chosen by
        // Learndark.
        if (familiarState == 1) {
            applyTextStyleSide(R.color.app_color_green, R.drawable.sentence_userful_mark_icon, openLeft);
        } else if (Learndark) {
            applyTextStyleSide(R.color.color_99ffffff, R.drawable.sentence_useful_dark, openLeft);
        } else {
            applyTextStyleSide(R.color.color_text_grey_lv1, R.drawable.sentence_useful_icon, openLeft);
        }
    }
}
