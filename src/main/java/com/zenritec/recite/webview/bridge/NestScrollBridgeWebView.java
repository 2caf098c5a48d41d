/*
 * WebView that takes part in nested scrolling as a child: vertical moves are offered to a
 * scrolling parent before and after the page scrolls, and only moves the parent leaves alone reach
 * the WebView. totalOffset keeps later events in the coordinates the gesture started in, even
 * after the view has moved. The NestedScrollingChild methods all delegate to nestedHelper.
 */
package com.zenritec.recite.webview.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestScrollBridgeWebView extends ObservableBridgeWebView {
  //支持嵌套滚动的WebView
  public int lastY;

  public final int[] consumedDelta = new int[2];
  public final int[] offsetInWindow = new int[2];
  /**
   * Sum of vertical window shifts during the current gesture; reset on each ACTION_DOWN.
   */
  public int totalOffset;

  public NestedScrollingChildHelper nestedHelper = new NestedScrollingChildHelper(this);


  public NestScrollBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }
  public NestScrollBridgeWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }
  public NestScrollBridgeWebView(Context context) {
    super(context);
    init();
  }
  public final void init() {
    nestedHelper = new NestedScrollingChildHelper(this);
    setNestedScrollingEnabled(true);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean result = false;
    try {
      MotionEvent trackedEvent = MotionEvent.obtain(event);
      int action = MotionEventCompat.getActionMasked(event);
      if (action == MotionEvent.ACTION_DOWN) {
        totalOffset = 0;
      }
      int y = (int) event.getY();
      // Every event is shifted by the shift so far, so a view moved by its parent still sees
      // steady finger positions.
      event.offsetLocation(0, totalOffset);
      switch (action) {
        case MotionEvent.ACTION_DOWN: {
          lastY = y;
          startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
          result = super.onTouchEvent(event);
          break;
        }
        case MotionEvent.ACTION_MOVE: {
          // Positive dy means the finger moved up; for example, moving from y 500 to 480 gives dy
          // 20.
          int dy = lastY - y;
          // The array named offsetInWindow sits in the helper's consumed slot and consumedDelta
          // sits in its window-offset slot, so offsetInWindow[1] is what the parent took and
          // consumedDelta[1] is how far this view moved.
          if (dispatchNestedPreScroll(0, dy, offsetInWindow, consumedDelta)) {
            dy -= offsetInWindow[1];
            trackedEvent.offsetLocation(0, consumedDelta[1]);
            totalOffset += consumedDelta[1];
          }
          int oldY = getScrollY();
          lastY = y - consumedDelta[1];
          // Page scroll is clamped at the top: with scrollY 10 and dy -30, the page takes -10 and
          // the remaining -20 goes to the parent as unconsumed.
          int newScrollY = Math.max(0, oldY + dy);
          dy -= (newScrollY - oldY);
          if (dispatchNestedScroll(0, newScrollY - oldY, 0, dy, consumedDelta)) {
            lastY -= consumedDelta[1];
            trackedEvent.offsetLocation(0, consumedDelta[1]);
            totalOffset += consumedDelta[1];
          }
          // The WebView sees the move only when the parent's pre-scroll consumption and the last
          // window shift are both zero.
          if(offsetInWindow[1] == 0 && consumedDelta[1]==0){
            result = super.onTouchEvent(trackedEvent);
            trackedEvent.recycle();
          }
          break;
        }
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
        // A second finger also ends the nested scroll.
        case MotionEvent.ACTION_POINTER_DOWN:
          stopNestedScroll();
          result = super.onTouchEvent(event);
          break;
        default:
          result = super.onTouchEvent(event);
          break;
      }
    }catch (Exception e){
    }
    return result;
  }
  // nested helper managed
  @Override public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
    return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
  }
  @Override public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
    return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
  }
  @Override public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
    return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
  }
  @Override public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
    return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
  }
  @Override public boolean hasNestedScrollingParent() {
    return nestedHelper.hasNestedScrollingParent();
  }
  @Override public boolean isNestedScrollingEnabled() {
    return nestedHelper.isNestedScrollingEnabled();
  }
  @Override public void setNestedScrollingEnabled(boolean enabled) {
    nestedHelper.setNestedScrollingEnabled(enabled);
  }
  @Override public boolean startNestedScroll(int axes) {
    return nestedHelper.startNestedScroll(axes);
  }
  @Override public void stopNestedScroll() {
    nestedHelper.stopNestedScroll();
  }
}
