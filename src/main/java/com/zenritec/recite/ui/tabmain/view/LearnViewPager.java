/*
 * Forces the pager to an exact height derived from the screen, not from its pages, and ignores the
 * incoming height spec.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.widget.viewpager.FixedViewPager;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class LearnViewPager extends FixedViewPager {
    public LearnViewPager(@NonNull Context context) {
        super(context);
    }

    public LearnViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Screen height minus a 300dp allowance and the status bar. For example, an 800dp screen
        // with a 24dp status bar gives 476dp, while a 650dp screen gives 326dp, which is raised to
        // the 388dp floor below.
        int minHeight = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils2.dp2px(300.0F) - ScreenUtils2.getStatusBarHeight(getContext());
        if (minHeight < ScreenUtils2.dp2px(388.0F)) {
            minHeight = ScreenUtils2.dp2px(388.0F);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY));
    }

}
