/*
 * Image view that shows an expanded or collapsed indicator as its background, choosing the
 * drawable pair by a theme value read once at construction. The constructor reads the themeMode
 * theme attribute into themeType, then reads the initial expanded flag from the first styleable
 * attribute, which defaults to false. It sets no background itself; a drawable appears only once
 * setExpand is called.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zenritec.recite.R;

public class ExpandIndicatorView extends AppCompatImageView {

    public boolean expanded;
    public int themeType;


    public ExpandIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // If resolving the attribute throws, the exception is swallowed and themeType stays 0.
        try {
            TypedValue  typedValue = new TypedValue();
            this.getContext().getTheme().resolveAttribute(R.attr.themeMode, typedValue, true);
            themeType = typedValue.data;
        } catch (Exception e) {
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandIndicatorView);
        expanded = typedArray.getBoolean(0, false);

        typedArray.recycle();
    }

    /**
     * 改变打开状态
     *
     * @param expand
     */
    public void setExpand(boolean expand) {
        expanded = expand;
        // Only themeType 1 selects the first pair; any other value, including 0 after a failed
        // lookup, uses the service indicator drawables.
        if (themeType == 1) {
            setBackgroundResource(expand ? R.drawable.icon_fold_video_down : 2131231579);
        } else {
            setBackgroundResource(expand ? R.drawable.bg_service_expand_indicator : R.drawable.bg_service_expand_indicator_packup);
        }
    }

}
