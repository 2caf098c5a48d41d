/*
 * Measures children into rows that wrap when the next child would pass the available width, then
 * places each row under the previous one. onMeasure rebuilds the list of Line objects on every
 * pass and sizes the view to the sum of row heights plus gaps. onLayout reuses those rows, so it
 * depends on the preceding measure pass. A child holding a view with the divider id has that
 * divider shown when it joins a row and hidden when it starts one.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zenritec.recite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 按行依次排列子View的流式布局
 */
public class WordTransformFLowLayout extends ViewGroup {

    public float horizontalSpace;
    public float verticalSpace;

    public WordTransformFLowLayout(Context context) {
        this(context, null);
    }

    public WordTransformFLowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordTransformFLowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WordTransformFLowLayout);
        // Styled attribute index 1 is the gap between items in a row and index 0 is the gap
        // between rows. Both default to 0.
        horizontalSpace = typedArray.getDimension(1, 0);
        verticalSpace = typedArray.getDimension(0, 0);
        typedArray.recycle();
    }

    /**
     * One row. It tracks the width taken so far, the tallest child and the children in order.
     */
    public class Line {
        public int usedWidth;
        public int lineHeight;
        public List<View> views = new ArrayList<>();
        public int maxWidth;
        public float itemSpace;

        public Line(int maxWidth, float itemSpace) {
            this.maxWidth = maxWidth;
            this.itemSpace = itemSpace;
        }

        /**
         * The first child's width is capped at the row width, so an oversized first child fills
         * the row. Each later child adds its width plus itemSpace, and the row height becomes the
         * tallest child.
         */
        public void addView(View childView) {
            int curWidth = childView.getMeasuredWidth();
            int curLineHeight = childView.getMeasuredHeight();
            //如果是第一个内容
            if (views.size() == 0) {
                if (curWidth > maxWidth) {
                    //如果内容过长，直接填满一行
                    usedWidth = maxWidth;
                    lineHeight = curLineHeight;
                } else {
                    //内容不长，直接填充
                    usedWidth = curWidth;
                    lineHeight = curLineHeight;
                }
            } else {
                usedWidth = (int) (usedWidth + curWidth + itemSpace);
                lineHeight = curLineHeight > lineHeight ? curLineHeight : lineHeight;
            }
            views.add(childView);
        }

        /**
         * An empty row takes any child, so every row has at least one child. For example, with
         * maxWidth 300, usedWidth 200 and itemSpace 10, there are 90 pixels left: an 80-wide child
         * fits, but a 100-wide one does not.
         */
        public boolean canFit(View view) {
            if (views.size() == 0) {
                return true;
            }
            int curWidth = view.getMeasuredWidth();
            if (curWidth > (maxWidth - usedWidth - itemSpace)) {
                return false;
            } else {
                return true;
            }
        }

        public void layoutViews(int top, int left) {
            for (View view : views) {
                int curWidth = view.getMeasuredWidth();
                int curHeight = view.getMeasuredHeight();
                // Re-measures each child exactly at its current measured size before placing it.
                view.measure(MeasureSpec.makeMeasureSpec(curWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(curHeight, MeasureSpec.EXACTLY));
                //获取处理后的View宽度
                curWidth = view.getMeasuredWidth();
                view.layout(left, top, left + curWidth, top + curHeight);
                // The float gap is added to an int, so a fractional part is dropped at each step.
                left += curWidth + itemSpace;
            }
        }
    }

    public List<Line> lines = new ArrayList<>();
    public Line curLine;
    public int lineMaxWidth;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The variable named curLeft starts at the top padding and carries the vertical offset,
        // passed as top. curTop holds the left padding, passed as left.
        int curTop = getPaddingLeft();
        int curLeft = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            line.layoutViews(curLeft, curTop);
            curLeft += line.lineHeight;
            if (i != lines.size() - 1) {
                // The row gap is added only between rows, which matches the height worked out in
                // onMeasure.
                curLeft += verticalSpace;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //布局清空，重新计算
        lines.clear();
        // Rows are rebuilt from scratch on every measure pass.
        curLine = null;
        int curViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        lineMaxWidth = curViewWidth - getPaddingLeft() - getPaddingRight();
        for (int i = 0, len = getChildCount(); i < len; i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            if (curLine == null) {
                curLine = new Line(lineMaxWidth, horizontalSpace);
                curLine.addView(view);
                lines.add(curLine);
            } else {
                // The very first child is never checked for a divider, so its divider keeps
                // whatever visibility it had.
                View flag = view.findViewById(R.id.divider);
                if (curLine.canFit(view)) {
                    if (flag != null) {
                        flag.setVisibility(VISIBLE);
                    }
                    // Measured again after the divider visibility change, so the row uses the
                    // updated size.
                    measureChild(view, widthMeasureSpec, heightMeasureSpec);
                    curLine.addView(view);
                } else {
                    curLine = new Line(lineMaxWidth, horizontalSpace);
                    if (flag != null) {
                        flag.setVisibility(INVISIBLE);
                    }
                    measureChild(view, widthMeasureSpec, heightMeasureSpec);
                    curLine.addView(view);
                    lines.add(curLine);
                }
            }
        }
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < lines.size(); i++) {
            height += lines.get(i).lineHeight;
        }
        // For example, three rows 40 high with an 8 gap and no padding give 120 + 16 = 136. With
        // no children, the height is the padding alone.
        height += Math.max(lines.size() - 1, 0) * verticalSpace;
        // The width is always the full spec size, whatever the measure mode.
        setMeasuredDimension(curViewWidth, height);
    }

}
