/*
 * Clickable label with an icon that cycles through a list of states and reports each new state
 * index to a SwitchListener. Enabled and disabled looks come from the same attributes as
 * LearnStatusTextView, while the text and text size come from this view's own styleable.
 * applyEnabledStyle rewrites text and size from the stored fields on every call, so setText keeps
 * the field in step to survive later restyling. The icon is hidden while disabled, so its click
 * cannot cycle states until the widget is enabled again.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;

import java.util.List;

/**
 * 点击后变化状态
 *
 */
public class LearnStatusTextViewDecorate extends ConstraintLayout {
    public boolean enabled = false;
    public int disabledBackground;
    public int enabledBackground;
    public int disabledTextColor;
    public int enabledTextColor;
    public float textSize;
    public String text;
    /**
     * Index into stateData, not one of its values; only the list's size is read in this class.
     */
    public int currentState = 0; //当前状态值
    public List<Integer> stateData;
    public SwitchListener switchListener;
    public View rootView;
    public TextView textView;
    public ImageView iconView;



    public interface SwitchListener{
        void onStateSwitched(int state);
    }

    public LearnStatusTextViewDecorate(Context context) {
        this(context, null);
    }

    public LearnStatusTextViewDecorate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearnStatusTextViewDecorate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this view as parent attaches the layout, so the returned root is this
        // view and the children are found under it.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_filter_switch_text, this);
        textView = rootView.findViewById(R.id.tv);
        iconView = rootView.findViewById(R.id.img);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LearnStatusTextView, defStyleAttr, 0);
        enabled = typedArray.getBoolean(4,true);

        disabledBackground = typedArray.getResourceId(2,R.drawable.shape_disable_corner_15);
        enabledBackground = typedArray.getResourceId(0,R.drawable.shape_enable_corner_14);
        disabledTextColor = typedArray.getColor(3,ContextCompat.getColor(context, R.color.color_aaaeb9));
        enabledTextColor = typedArray.getColor(1, ContextCompat.getColor(context,R.color.color_7d62e3));

        typedArray.recycle();

        TypedArray typedArrayDecorate = context.obtainStyledAttributes(attrs, R.styleable.LearnStatusTextViewDecorate, defStyleAttr, 0);
        // Read as whole pixels and later applied with COMPLEX_UNIT_PX, so no further scaling
        // happens.
        textSize = typedArrayDecorate.getDimensionPixelSize(1, 0);
        text = typedArrayDecorate.getString(0);

        typedArrayDecorate.recycle();

        applyEnabledStyle(enabled);

        //icon点击事件，切换到下一个状态
        iconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is ignored without a listener or with no states; otherwise the index
                // advances first and the listener receives the new value.
                if (switchListener != null && stateData != null && stateData.size() > 0){
                    nextState();
                    switchListener.onStateSwitched(currentState);
                }
            }
        });

    }

    public final void applyEnabledStyle(boolean enabled) {
        if(enabled) {
            setBackgroundResource(enabledBackground);
            textView.setTextColor(enabledTextColor);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            iconView.setVisibility(VISIBLE);
        } else {
            setBackgroundResource(disabledBackground);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(disabledTextColor);
            iconView.setVisibility(GONE);
        }
        // Text and size are rewritten on each call, so text given to setText before a style switch
        // is restored from the field.
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * 设置textview 文字
     * @param str
     */
    public void setText(String str) {
        this.text = str;
        textView.setText(str);
    }


    public void setWidgetEnabled(Boolean value) {
        Boolean old = value ;
        if(old == null) {
            old = false;
        }
        if(old != enabled) {
            enabled = old ;
            applyEnabledStyle(old);
        }
    }

    public boolean isWidgetEnabled(){
        return enabled;
    }

    public final void nextState(){
        if (stateData != null && stateData.size() > 0) {
            // Wraps to 0 past the end: with three states, 2 becomes 0; an out-of-range index such
            // as 5, set through setCurrentState, also becomes 0 on the next step.
            currentState += 1;
            if (currentState >= stateData.size()) {
                currentState = 0;
            }
        }
    }



    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public void setStateData(List<Integer> stateData) {
        this.stateData = stateData;
    }

    public void setmSwitch(SwitchListener mSwitch) {
        this.switchListener = mSwitch;
    }

    public CharSequence getText(){
        return textView.getText();
    }
}
