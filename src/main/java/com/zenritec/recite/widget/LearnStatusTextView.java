/*
 * Text view with two looks, enabled and disabled, each made of a background, a text color and fake
 * bold on or off. The looks are read from XML attributes with fallbacks and applied once at
 * construction; setWidgetEnabled reapplies them only when the state actually changes.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;

/**
 * 带选择，未选择状态的文字控件
 */
public class LearnStatusTextView extends AppCompatTextView {
    public boolean widgetEnabled = false;
    public int disabledBackground;
    public int enabledBackground;
    public int disabledTextColor;
    public int enabledTextColor;


    public LearnStatusTextView(Context context) {
        this(context, null);
    }

    public LearnStatusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearnStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LearnStatusTextView, defStyleAttr, 0);
        // Indexes are positions in the LearnStatusTextView styleable; when the attribute is absent
        // the widget starts enabled, overriding the field's false default.
        widgetEnabled = typedArray.getBoolean(4,true);

        // Each look falls back to a fixed drawable or color resource when its attribute is
        // missing.
        disabledBackground = typedArray.getResourceId(2,R.drawable.shape_filter_corner_8);
        enabledBackground = typedArray.getResourceId(0,R.drawable.bg_add_word_filter_item_selected);
        disabledTextColor = typedArray.getColor(3,ContextCompat.getColor(context, R.color.color_text_grey_lv1));
        enabledTextColor = typedArray.getColor(1, ContextCompat.getColor(context,R.color.color_6060e8));

        typedArray.recycle();

        applyEnabledStyle(widgetEnabled);
    }

    public final void applyEnabledStyle(boolean enabled) {
        if(enabled) {
            setBackgroundResource(enabledBackground);
            getPaint().setFakeBoldText(true);
            setTextColor(enabledTextColor);
        } else {
            setBackgroundResource(disabledBackground);
            getPaint().setFakeBoldText(false);
            setTextColor(disabledTextColor);
        }
    }


    public void setWidgetEnabled(Boolean value) {
        // A null argument counts as false; the comparison below unboxes it, so values are
        // compared, and restyling happens only on a change.
        Boolean old = value ;
        if(old == null) {
            old = false;
        }
        if(old != widgetEnabled) {
            widgetEnabled = old ;
            applyEnabledStyle(old);
        }
    }

    public boolean isWidgetEnabled(){
        return widgetEnabled;
    }


}
