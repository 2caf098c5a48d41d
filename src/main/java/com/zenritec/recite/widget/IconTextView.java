/*
 * Composite widget that inflates an image behind a text label, fills both from XML attributes or
 * setters, and picks the label background from two flags, know and selected. Every setter stores
 * its value in a field and then calls refreshIcons, which pushes the stored fields onto the two
 * child views. An optional TouchAnimator sees each touch event before normal dispatch, and square
 * mode forces the measured height to match the width.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;

import com.zenritec.recite.widget.touchaniView.DefaultTouchAnimator;
import com.zenritec.recite.widget.touchaniView.TouchAnimator;

public class IconTextView extends RelativeLayout {

    /**
     * Sentinel meaning no text color was given; it is the default for the color attribute, and
     * refreshIcons skips setTextColor while textColor equals it.
     */
    public int defaultTextColor = -1000;
    @BindView(R.id.bg)
    public ImageView mBg;
    @BindView(R.id.tv)
    public TextView mTv;
    public String text;
    public float textDimension;
    public int textColor;
    public int resourceId;
    public boolean touchAniEnabled = false;
    public boolean squareMode = false;
    public boolean selected = false;
    public boolean know = false;

    /**
     * Background drawables for the label; knowUnselectedRes points at the same drawable as
     * familiarUnselectedRes, so the know flag only changes the look when selected is true.
     */
    public int familiarUnselectedRes = R.drawable.icon_familiar_unselected;
    public int familiarSelectedRes = R.drawable.icon_familiar_selected;
    public int knowUnselectedRes = R.drawable.icon_familiar_unselected;
    public int knowSelectedRes = R.drawable.icon_know_selected;


    public TouchAnimator touchEventAniCallback = new DefaultTouchAnimator();
    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The numeric indexes are positions in the IconTextView styleable array, and the array is
        // recycled in finally even if a read throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);
        try {
            text = typedArray.getString(1);
            textDimension = typedArray.getDimension(4, 0.0F);
            textColor = typedArray.getColor(3, defaultTextColor);
            resourceId = typedArray.getResourceId(0, 0);
            squareMode = typedArray.getBoolean(5, false);
            flagEnabled = typedArray.getBoolean(2, false);
        } finally {
            typedArray.recycle();
        }
        // Runs after the attributes are read because refreshIcons, called from initView, applies
        // them to the child views.
        initView();
    }

    public boolean flagEnabled;
    public Integer colorFilter;//染色

    public final void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_icon_text, this);
        // Binding fills mBg and mTv, which refreshIcons dereferences, so refreshIcons must come
        // after this call.
        ButterKnife.bind(this);

        refreshIcons();

    }


    public void updateState(boolean selected, boolean know, int resourceId) {
        this.selected = selected;
        this.know = know;
        this.resourceId = resourceId;
        refreshIcons();
    }

    public TouchAnimator getTouchEventAniCallback() {
        return touchEventAniCallback;
    }

    public void setTouchEventAniCallback(TouchAnimator touchEventAniCallback) {
        this.touchEventAniCallback = touchEventAniCallback;
    }

    public void setEnableTouchAni(boolean enableTouchAni) {
        this.touchAniEnabled = enableTouchAni;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        TouchAnimator callback = this.touchEventAniCallback;
        // The animator sees the event first and its outcome is ignored; the returned value comes
        // only from normal dispatch.
        if(callback != null && touchAniEnabled) {
            callback.onTouch(this, ev);
        }

        boolean b = super.dispatchTouchEvent(ev);
        return b;
    }



    /**
     * Each value is applied only when it looks set: resourceId above 0, non-null text, a color
     * other than the sentinel, a size above 0. Clearing a value, for example setText(null), leaves
     * the previously shown text in place.
     */
    public final void refreshIcons() {
        if(resourceId > 0){
            mBg.setImageResource(resourceId);
        }
        if(text != null) {
            mTv.setText(text);
        }
        if(textColor != defaultTextColor) {
            mTv.setTextColor(textColor);
        }
        if(textDimension > 0) {
            mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textDimension);
        }
        if(!know) {
            if(selected) {
                mTv.setBackgroundResource(familiarSelectedRes);
            } else {
                mTv.setBackgroundResource(familiarUnselectedRes);
            }
        } else {
            if(selected) {
                mTv.setBackgroundResource(knowSelectedRes);
            } else {
                mTv.setBackgroundResource(knowUnselectedRes);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //正方形模式下高度与宽度一致
        if(this.squareMode) {
            // After a normal pass, measures again with both specs EXACTLY at the measured width,
            // so a 120px-wide result becomes 120 by 120.
            int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            super.onMeasure(newWidthMeasureSpec, newWidthMeasureSpec);
        }
    }

    /**
     * 设置图标染色
     */
    public void setColorFilter(int color){
        colorFilter = color;
        // Tint is applied only for resource 0 or img_unmaster_dark; any other icon gets its filter
        // removed, though the color is still stored in colorFilter.
        if(resourceId == 0 || resourceId == R.drawable.img_unmaster_dark){
            mBg.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }else {
            clearColorFilter();
        }

    }

    /**
     * 清除染色
     */
    public void clearColorFilter(){
        mBg.setColorFilter(null);
    }

    public void clearTint(){
        // Only resets the stored color; a filter already set on mBg stays until clearColorFilter.
        colorFilter = null;
    }

    public void setResourceId(int resId) {
        resourceId = resId;
        refreshIcons();
    }

    public void setText(String value) {
        text = value;
        refreshIcons();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        refreshIcons();
    }

}
