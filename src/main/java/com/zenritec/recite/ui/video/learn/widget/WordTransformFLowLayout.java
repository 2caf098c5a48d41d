/*
 * Lays children out left to right in rows that wrap when the width runs out. onMeasure measures
 * every child, packs them greedily into FlowLine rows kept in lines, and sums the row heights and
 * vertical spacing for its own height. onLayout then walks the same lines from top to bottom, so
 * it depends on the rows built by the last measure pass. A child's optional divider view is shown
 * when the child joins an existing row and hidden when it starts a new row.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zenritec.recite.R;

import java.util.ArrayList;
import java.util.List;

public class WordTransformFLowLayout extends ViewGroup {

    private List<FlowLine> lines = new ArrayList<>();
    private int availableWidth;
    private FlowLine currentLine;
    private float horizontalSpacing;
    private float verticalSpacing;

    public WordTransformFLowLayout(Context context) {
        this(context, null);
    }

    public WordTransformFLowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordTransformFLowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute index 1 gives the horizontal spacing and index 0 the vertical spacing; both
        // default to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.s2);
        horizontalSpacing = typedArray.getDimension(1, 0);
        verticalSpacing = typedArray.getDimension(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The l, t, r, b bounds are ignored and placement starts inside the padding.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            FlowLine flowLine = lines.get(i);
            flowLine.layoutViews(top, left);
            top += flowLine.lineHeight;
            // Vertical spacing goes only between rows, not after the last one.
            if (i != lines.size() - 1) {
                top += verticalSpacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are rebuilt on each measure pass so repeated passes do not pile up stale lines.
        lines.clear();
        currentLine = null;
        int waitMeasureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The size is taken from the spec whatever its mode, and the padding is removed to get the
        // row width.
        availableWidth = waitMeasureWidth - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The child is measured first so canAddView sees its measured width.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (currentLine == null) {
                currentLine = new FlowLine(availableWidth, horizontalSpacing);
                currentLine.addView(child);
                lines.add(currentLine);
            } else {
                View divider = child.findViewById(R.id.divider);
                if (currentLine.canAddView(child)) {
                    if (divider != null) {
                        divider.setVisibility(VISIBLE);
                    }
                    // The child is measured again after its divider visibility is set, before
                    // addView reads its size.
                    measureChild(child, widthMeasureSpec, heightMeasureSpec);
                    currentLine.addView(child);
                } else {
                    currentLine = new FlowLine(availableWidth, horizontalSpacing);
                    if (divider != null) {
                        divider.setVisibility(INVISIBLE);
                    }
                    measureChild(child, widthMeasureSpec, heightMeasureSpec);
                    currentLine.addView(child);
                    lines.add(currentLine);

                }
            }
        }
        int waitMeasureHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < lines.size(); i++) {
            waitMeasureHeight += lines.get(i).lineHeight;
        }
        // Adds spacing between rows. For example, three 40 px rows, no padding and spacing 8 give
        // 120 + 2 * 8 = 136.
        waitMeasureHeight = (int) (verticalSpacing * Math.max(lines.size() - 1, 0) + waitMeasureHeight);
        setMeasuredDimension(waitMeasureWidth, waitMeasureHeight);
    }

    /**
     * One row: it tracks its views, their summed width with spacing, and the tallest height.
     */
    public class FlowLine {

        private List<View> views = new ArrayList<>();
        private int lineWidth;
        private int lineHeight;
        private int maxWidth;
        private float spacing;

        public FlowLine(int maxWidth, float spacing) {
            this.maxWidth = maxWidth;
            this.spacing = spacing;
        }

        public void addView(View view) {
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            if (views.size() == 0) {
                // A first view wider than the row counts as exactly maxWidth, so an oversized
                // child still gets a row to itself.
                if (width > maxWidth) {
                    lineWidth = maxWidth;
                    lineHeight = height;
                } else {
                    lineWidth = width;
                    lineHeight = height;
                }
            } else {
                // Later views add their width plus one spacing, and the row height grows to the
                // tallest view.
                this.lineWidth += (width + spacing);
                lineHeight = lineHeight > height ? lineHeight : height;
            }
            views.add(view);

        }

        public boolean canAddView(View view) {
            if (views.size() == 0) {
                return true;
            }
            // The view fits only if its width is at most maxWidth - lineWidth - spacing. For
            // example, 300 - 200 - 10 leaves room for up to 90 px.
            if (view.getMeasuredWidth() > (maxWidth - lineWidth - spacing)) {
                return false;
            }
            return true;
        }

        public void layoutViews(int top, int left) {
            for (View view : views) {
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                // Each view is re-measured exactly at its measured size, and the left edge then
                // moves by its width plus spacing. An oversized first child is placed at its full
                // width.
                view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                view.layout(left, top, left + view.getMeasuredWidth(), top + height);
                left += (view.getMeasuredWidth() + spacing);
            }
        }
    }
}
