/*
 * The same pull-down gesture as the dialog base, built as a scroll view subclass. init inflates
 * the subclass layout into this view, runs the subclass hooks, and installs a one-shot layout
 * listener and a touch listener on touchView. Moves on touchView scroll the content. On release, a
 * pull larger than a third of the view height calls onScrollRelease, while a smaller one animates
 * back to scrollY 0.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.zenritec.recite.widget.autoscroll.VerticalAutoScrollView;
import com.torlalin.enviornment.utils.LogUtil;
import text.TextBuilder2;

public abstract class BottomScrollView extends VerticalAutoScrollView {
    public Context context;
    /**
     * inflate with attachToRoot true returns the root, so this ends up referring to this view
     * itself.
     */
    public VerticalAutoScrollView scrollView;
    public View touchView;

    public float lastTouchY = 0f,
            currentTouchY = 0f,
            currentY = 0f,
            rootInitPosition = 0f,
            contentHeight = 0f;

    public int touchSlop;

    public BottomScrollView(Context context) {
        this(context, null);
    }

    public BottomScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init runs inside the constructor, so the subclass hooks execute before the subclass's
        // own field initializers and constructor body.
        init(context);
    }

    public abstract int getLayoutId();

    public abstract void setupViews();

    public abstract void setupEvents();

    /**
     * Order matters: setupViews or setupEvents must set touchView before setupTouchListener uses
     * it.
     */
    public void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        scrollView = (VerticalAutoScrollView) layoutInflater.inflate(getLayoutId(), this, true);
        setupViews();
        setupLayoutListener();
        setupEvents();
        setupTouchListener();
    }

    public final void setupLayoutListener() {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootInitPosition = getScreenY(scrollView);
                // The release threshold is a third of this height, e.g. 600 px gives 200.
                contentHeight = scrollView.getHeight();
                currentY = rootInitPosition;
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public final void dragBy(float delta) {
        currentY += delta;
        if (currentY < rootInitPosition) {
            currentY = rootInitPosition;
        }
        LogUtil.error(TextBuilder2.newBuilder("rootInitPosition is -> ").append(rootInitPosition).toString());
        LogUtil.error("distance is -> " + delta);
        LogUtil.error("currentY is -> " + currentY);
        // 向下滑动
        float scrollY = scrollView.getScrollY();
        LogUtil.error("scrollY is -> " + scrollY);
        // An upward move is ignored once scrollY is 0 or more, so from there the content cannot be
        // pushed above its resting place.
        if (scrollY >= 0 && delta < 0) {
            return;
        }

        // Unlike the dialog's version, an upward move while pulled down scrolls by the whole delta
        // with no stop at 0, e.g. scrollY -30 and delta -50 end at 20.
        scrollView.scrollBy(0, (int) -delta);
    }

    public final void setupTouchListener() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        currentTouchY = event.getRawY();
                        dragBy(currentTouchY - lastTouchY);
                        lastTouchY = currentTouchY;
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Past a third of contentHeight the subclass decides the outcome through
                        // onScrollRelease; otherwise the scroll animates back to 0.
                        if (Math.abs(scrollView.getScrollY()) > contentHeight / 3) {
                            onScrollRelease();
                        } else {
                            int deltaY = 0 - scrollView.getScrollY();
                            LogUtil.error(TextBuilder2.newBuilder("auto scroll getScrollX() ").append(scrollView.getScrollX()).append(" getScrollY ").append(scrollView.getScrollY()).append(" deltaY is->").append(deltaY).toString());
                            scrollView.getmScroller().startScroll(scrollView.getScrollX(), scrollView.getScrollY(), 0, deltaY);

                            //调用 invalidate() 会调用draw() 的重载方法draw(Canvas)，再之后会调用computeScroll()。
                            scrollView.postInvalidate();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 滚动被释放时的回调，调用出作出反应
     */
    public abstract void onScrollRelease();

    /**
     * Top edge of the view on screen in pixels, taken from the y slot that getLocationOnScreen
     * fills.
     */
    public final int getScreenY(View view) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        return position[1];
    }
}
