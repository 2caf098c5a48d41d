/*
 * Makes a ViewPager whose height follows its tallest page: each child is measured first, and when
 * the pager's height is AT_MOST, the largest child height replaces the height limit passed to
 * ViewPager's own measurement.
 */
package com.zenritec.recite.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 处理 ViewPager 包含多个高度不一致的 View ，解决 ViewPager 的内部填充子 View 的问题
 */
public class MyViewPager extends ViewPager {
    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: an AT_MOST spec of 1000px with pages of 300px and 450px becomes AT_MOST 450px, so
     * the pager is 450px tall; under EXACTLY or UNSPECIFIED, or when no child has height, the
     * original spec is passed through.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 获取子 View 的数量
        int childCount = getChildCount();
        // 保存视图的最大高度
        int childMaxHeight = 0;

        // 循环遍历子 View 并进行测量
        for (int i = 0; i < childCount; i++) {
            // 测量子View时需要减去 viewpager 的 padding_top padding_bottom
            View childView = getChildAt(i);
            ViewGroup.LayoutParams viewPagerLayoutParams = childView.getLayoutParams();
            // Children get the pager's width spec unchanged and a height spec built from their own
            // layout height, with the pager's vertical padding taken out of the available space.
            childView.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec,  getPaddingTop() + getPaddingBottom() , viewPagerLayoutParams.height));
            int mMeasureHeight = childView.getMeasuredHeight();
            // 取子视图中的最大高度
            if (mMeasureHeight > childMaxHeight) {
                childMaxHeight = mMeasureHeight;
            }
        }

        // 获取测量模式
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // 设置当前视图的度量尺寸
        super.onMeasure(widthMeasureSpec, childMaxHeight > 0 && mode == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(childMaxHeight, mode) : heightMeasureSpec);

    }
}
