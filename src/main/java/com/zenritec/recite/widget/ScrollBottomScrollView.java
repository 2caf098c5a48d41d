/*
 * A ScrollView that notifies a listener whenever a scroll leaves it at or past the bottom of its
 * content. It also replaces the base class's private top and bottom edge-glow objects through
 * reflection, and that replacement runs on every setOverScrollMode call.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;
import android.widget.ScrollView;

import com.zenritec.recite.R;

import java.lang.reflect.Field;

public class ScrollBottomScrollView extends ScrollView {

    private OnScrollBottomListener scrollBottomListener;

    public ScrollBottomScrollView(Context context) {
        this(context, null);
    }

    public void applyEdgeGlowColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Class<?> scrollViewClazz = Class.forName("android.widget.ScrollView");
                // Looks up the platform's private field by name; if the field is missing or
                // blocked, the exception is caught and printed and the glows stay as they were.
                Field field = scrollViewClazz.getDeclaredField("mEdgeGlowTop");
                // 私有字段需先设为可访问再读取
                field.setAccessible(true);
                // Both glows are replaced only when the base class already holds a top glow, and
                // only the top one receives the color.
                if (field.get(this) != null) {
                    EdgeEffect edgeEffect = new EdgeEffect(getContext());
                    edgeEffect.setColor(getResources().getColor(R.color.color_339BBDFF));
                    field.set(this, edgeEffect);

                    field = scrollViewClazz.getDeclaredField("mEdgeGlowBottom");
                    field.setAccessible(true);
                    edgeEffect = new EdgeEffect(getContext());
                    field.set(this, edgeEffect);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setScrollBottomListener(OnScrollBottomListener scrollBottomListener) {
        this.scrollBottomListener = scrollBottomListener;
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The bottom is reached when the scroll offset plus the visible height reaches the content
        // range; with a range of 2000 and a height of 800, this fires at t = 1200 and again on
        // each later change that stays there.
        if (t + getHeight() >= computeVerticalScrollRange()) {
            if (scrollBottomListener != null) {
                scrollBottomListener.onScrollBottom();
            }
        }
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        super.setOverScrollMode(overScrollMode);
        applyEdgeGlowColor();
    }

    public interface OnScrollBottomListener {
        public void onScrollBottom();
    }
}
