/*
 * Scroll view that reports reaching the bottom to one registered listener and recolors its
 * overscroll glow. Each scroll change compares the bottom edge of the viewport with the content
 * height and calls the listener when they meet. The callback therefore repeats on every scroll
 * event while the bottom stays reached. Each call to setOverScrollMode also tries to swap in new
 * edge-effect objects, using reflection on the platform ScrollView's private glow fields.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;
import android.widget.ScrollView;

import com.zenritec.recite.R;

import java.lang.reflect.Field;

public class BottomNotifyScrollView extends ScrollView {

    public OnScrollBottomListener scrollBottomListener;

    public BottomNotifyScrollView(Context context) {
        super(context, null, 0);
    }

    public BottomNotifyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public BottomNotifyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollBottomListener(OnScrollBottomListener scrollBottomListener) {
        this.scrollBottomListener = scrollBottomListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // t is the new top scroll offset, so the bottom test below adds the view height to it. For
        // example, a 500 px tall view over 1500 px of content counts as at the bottom once t
        // reaches 1000.
        super.onScrollChanged(l, t, oldl, oldt);
        //判断ScrollView滚动到底部的条件
        if (getHeight() + t >= computeVerticalScrollRange()) {
            //ScrollView滚动到底部
            if (scrollBottomListener != null) {
                scrollBottomListener.onScrollToBottom();
            }
        }
    }

    // 设置边缘渐变效果的颜色
    public void applyEdgeGlowColor() {
       try {
           // The fields are looked up on the platform class itself because getDeclaredField does
           // not search superclasses. A missing field or an access failure ends in the catch,
           // which only prints the stack trace.
           Class<?> scrollViewClass = Class.forName("android.widget.ScrollView");
           Field mEdgeGlowTopField = scrollViewClass.getDeclaredField("mEdgeGlowTop");
           mEdgeGlowTopField.setAccessible(true);
           Object mEdgeGlowTop = mEdgeGlowTopField.get(this);
           if (mEdgeGlowTop != null) {
               // The top effect is given the color resource. The bottom effect set below is a new
               // EdgeEffect with no color call.
               EdgeEffect edgeEffect = new EdgeEffect(getContext());
               edgeEffect.setColor(getResources().getColor(R.color.color_339BBDFF)); // 设置颜色
               mEdgeGlowTopField.set(this, edgeEffect);
               // 同样可以设置底部的边缘效果
               Field mEdgeGlowBottomField = scrollViewClass.getDeclaredField("mEdgeGlowBottom");
               mEdgeGlowBottomField.setAccessible(true);
               mEdgeGlowBottomField.set(this, new EdgeEffect(getContext()));
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        super.setOverScrollMode(overScrollMode);
        // Runs after super so the glow replacement follows each mode change. A null top glow field
        // leaves both glows as they were.
        applyEdgeGlowColor();
    }

    public interface OnScrollBottomListener {
        void onScrollToBottom();
    }
}
