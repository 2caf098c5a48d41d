/*
 * WebView that reports scrolling and drags to listeners set by its host. A gesture detector and
 * onScrollChanged both report the current scrollY to the ScrollListener. onTouchEvent tracks raw
 * finger Y to tell a drag from a tap and, on lift or cancel, reports the drag distance and the end
 * of the touch. All three listeners are optional and skipped when null.
 */
package com.zenritec.recite.webview.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 触发webview 滑动 对宿主activity的监听
 */
public class ObservableBridgeWebView extends BridgeWebView {

  public ScrollListener scrollListener;

  public DragUpListener dragUpListener;

  public TouchUpListener touchUpListener;

  //滚动手势监听
  public GestureDetector gestureDetector;
  //滑动阈值,系统触摸最小滑动间距
  public int touchSlop;
  //记录手指触摸滑动的最后一次位置
  public float lastTouchY;
  //一次滑动手势中,是否满足拖动规则
  public boolean dragging = false;

  public void setDragUp(DragUpListener dragUpListener) {
    this.dragUpListener = dragUpListener;
  }

  public void setScrollListener(
      ScrollListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  public void setTouchUp(TouchUpListener touchUpListener) {
    this.touchUpListener = touchUpListener;
  }

  public interface ScrollListener {

    void onGestureScroll();

    void onScrollYChanged(float scrollY);

  }

  public interface DragUpListener {

    void onDragUp(float yOffset);

  }

  public interface TouchUpListener {

    void onTouchUp();

  }

  public ObservableBridgeWebView(Context context) {
    super(context);
    initGestureDetector(context);
  }


  public ObservableBridgeWebView(Context context, AttributeSet arrts) {
    super(context, arrts);
    initGestureDetector(context);
  }

  public ObservableBridgeWebView(Context context, AttributeSet arrts, int defStyle) {
    super(context, arrts, defStyle);
    initGestureDetector(context);
  }

  public final void initGestureDetector(Context context) {
    //获取系统滑动阈值
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    // Each scroll gesture step reports a scroll and the current scrollY; returning the default
    // result leaves the event to the rest of onTouchEvent.
    gestureDetector = new GestureDetector(context,
        new GestureDetector.SimpleOnGestureListener() {
          //滚动手势
          @Override
          public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scrollListener != null) {
              scrollListener.onGestureScroll();
              scrollListener
                  .onScrollYChanged(getScrollY());
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
          }

        });
  }

  @Override
  public boolean onCheckIsTextEditor() {
    try {
      // If the WebView's own check throws, the view is treated as a text editor.
      return super.onCheckIsTextEditor();
    } catch (Exception e) {
      e.printStackTrace();
      return true;
    }
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);

    if (scrollListener != null) {
      scrollListener.onScrollYChanged((float) t);
    }
  }


  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // Only events the detector reports as handled skip drag tracking and the WebView itself.
    if (gestureDetector.onTouchEvent(event)) {
      return true;
    }

    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      lastTouchY = event.getRawY();
      dragging = false;
    } else if (action == MotionEvent.ACTION_MOVE) {
      // A drag starts once the finger moves more than touchSlop from its last recorded Y; after
      // that, lastTouchY follows every move.
      final float activeY = event.getRawY();
      //判断手指是否达到滑动阈值
      if (Math.abs(activeY - lastTouchY) > touchSlop && !dragging) {
        dragging = true;
      }
      if (dragging) {
        lastTouchY = activeY;
      }
    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      //滑动手势结束,回调拖动距离与抬起事件
      if (dragging && dragUpListener != null) {
        // The offset is measured from the last move, not the down point: with touchSlop 24, a down
        // at 1000, moves to 1030 and 1050, and an up at 1052, onDragUp gets 2.
        dragUpListener.onDragUp(event.getRawY() - lastTouchY);
      }
      if (touchUpListener != null) {
        // Fires on every lift or cancel, whether or not the touch was a drag.
        touchUpListener.onTouchUp();
      }
      dragging = false;
    }
    return super.onTouchEvent(event);
  }

}
