/*
 * A full-screen, bottom-aligned dialog base whose content can be dragged down and then either
 * dismissed or sprung back. onCreateView sizes the window, inflates the subclass layout and calls
 * the subclass hooks. It then installs a one-shot layout listener that records the scroll view's
 * screen top and the content height, plus a touch listener on touchView. Finger moves feed dragBy,
 * which drives scrollY negative so the content follows the finger down. On release the dialog
 * dismisses once the pull exceeds a third of the content height, and otherwise animates back to
 * scrollY 0.
 */
package com.zenritec.recite.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.autoscroll.VerticalAutoScrollView;
import com.torlalin.enviornment.utils.LogUtil;
import text.TextBuilder2;

public abstract class BottomScrollDialog extends DialogFragment {
    /**
     * Height of contentView captured after the first layout; the dismissal threshold is a third of
     * it.
     */
    public float contentHeight = 0f;
    public VerticalAutoScrollView scrollView;
    public View contentView, touchView;

    /**
     * Touch and position state in raw screen pixels; currentY starts at rootInitPosition and is
     * clamped so it never goes below it.
     */
    public float lastTouchY = 0f,
            currentTouchY = 0f,
            rootInitPosition = 0f,
            currentY = 0f;

    public int touchSlop;

    public final int getScreenY(View view){
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        return position[1];
    }

    public final void dragBy(float delta){
        currentY += delta;
        if (currentY < rootInitPosition){
            currentY = rootInitPosition;
        }
        LogUtil.error(TextBuilder2.newBuilder("rootInitPosition is -> ").append(rootInitPosition).toString());
        LogUtil.error("distance is -> " + delta);
        LogUtil.error("currentY is -> " + currentY);
        // 向下滑动
        float scrollY = scrollView.getScrollY();
        LogUtil.error("scrollY is -> " + scrollY);
        // An upward move while scrollY is already 0 or more means the content is at its resting
        // place, so nothing scrolls.
        if (scrollY >=0 && delta <0) {
            return;
        }

        // A downward delta scrolls by -delta, pulling scrollY negative; an upward delta scrolls
        // back at most to 0, e.g. scrollY -50 and delta -80 give dy = min(80, 50) = 50, ending at
        // 0.
        float dy = delta < 0 ? Math.min(-delta, -scrollY) : -delta;
        scrollView.scrollBy(0,(int)dy);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before the dialog is created so that it applies to it.
        setStyle(STYLE_NO_TITLE, R.style.TranslucentNoTitleDim);
        super.onCreate(savedInstanceState);
        // A recreated instance, e.g. after a configuration change, is dismissed at once instead of
        // being shown again.
        if (savedInstanceState != null) {
            dismiss();
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getDialog().getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.color_66000000));

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();        //获取dialog布局参数
        // The window fills the screen and anchors at the bottom; the inflated layout decides where
        // the content sits.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        setCancelable(true);

        getDialog().getWindow().setAttributes(params);                      //设置dialog布局
        View view = inflater.inflate(getLayoutRes(),container,false);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // initViews must assign scrollView, contentView and touchView, because setupLayoutListener
        // and setupTouchListener use them right after.
        initViews(view);

        setupViews();
        setupData();
        setupEvents();
        setupLayoutListener();
        setupTouchListener();

        return view;
    }

    public abstract void initViews(View view);

    public final void setupTouchListener() {
        touchSlop= ViewConfiguration.get(getContext()).getScaledTouchSlop();

        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Returning true for down and move keeps the gesture's later events coming
                        // to this listener.
                        lastTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        currentTouchY = event.getRawY();
                        dragBy(currentTouchY - lastTouchY);
                        lastTouchY = currentTouchY;
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Example: contentHeight 900 gives a 300 px threshold, so a pull to
                        // scrollY -320 dismisses while -200 animates back.
                        if (Math.abs(scrollView.getScrollY()) > contentHeight / 3){
                            dismiss();
                        }else {
                            // Scrolls by -scrollY so the animation ends at scrollY 0, e.g. from
                            // -200 with deltaY 200.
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

    public final void setupLayoutListener() {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Taken on the first layout pass, when size and screen position are known; the
                // listener removes itself so later layouts keep these values.
                rootInitPosition = getScreenY(scrollView);
                contentHeight = contentView.getHeight();
                currentY = rootInitPosition;
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public abstract void setupViews();
    public abstract int getLayoutRes();
    public abstract void setupData();
    public abstract void setupEvents();
}
