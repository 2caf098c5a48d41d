/*
 * Detects when the soft keyboard opens and closes by comparing the window's visible height with a
 * closed-keyboard height, and reports each change to two optional listeners. setGlobalListener
 * registers a global layout listener on the activity's decor view. Each layout pass updates
 * screenBottom, softVisible and lastHeight. setIncludeEditText records which EditText has focus,
 * so keyboard changes are reported against that view, and focus changes while the keyboard is up
 * are reported as show or hide. removeGlobalListener needs the same activity to unregister the
 * listener.
 */
package com.zenritec.recite.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class SoftObservableFrameLayout extends FrameLayout {

    /**
     * Largest visible-frame bottom seen so far. It is 0 before the first layout pass and only
     * grows. Minus the status bar height, it gives the visible height when the keyboard is closed.
     */
    public double screenBottom;

    /**
     * Visible height from the previous layout pass, and callbacks fire only when the new height
     * differs from it. It starts at 0, so the first pass reports whichever state it finds.
     */
    public int lastHeight;

    /**
     * Set by the layout listener, and focus changes reach softStatusListener only while this is
     * true.
     */
    public boolean softVisible = false;

    public SoftStatusListener softStatusListener;
    /**
     * 当前获得焦点的输入框
     */
    public View focusedView;

    public KeyboardListener keyboardListener;

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Receives keyboard changes paired with the focused view. The layout listener skips it while
     * no tracked view has focus.
     */
    public interface SoftStatusListener {
        void onSoftShow(View view);

        void onSoftHide(View view);
    }

    /**
     * Receives every detected keyboard change, whether or not a tracked view has focus.
     */
    public interface KeyboardListener {
        void onKeyboardOpened(int keyboardHeight);

        void onKeyboardClosed();
    }

    public SoftObservableFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public SoftObservableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoftObservableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * Replaces any focus listener already set on editText. Gaining focus while the keyboard is up
     * reports onSoftShow for that field, and losing focus reports onSoftHide.
     */
    public void setIncludeEditText(EditText editText) {
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedView = v;
                    if (softVisible && softStatusListener != null) {
                        softStatusListener.onSoftShow(v);
                    }
                } else {
                    focusedView = null;
                    if (softVisible && softStatusListener != null) {
                        softStatusListener.onSoftHide(v);
                    }
                }
            }
        });
    }
    /**
     * Unregisters only the listener stored by the latest setGlobalListener call, and does nothing
     * if none was set.
     */
    public void removeGlobalListener(Activity activity) {
        if (globalLayoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }
    /**
     * Each call builds a new listener and overwrites the stored reference.
     */
    public void setGlobalListener(Activity activity) {
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The visible display frame leaves out the area the keyboard covers, so its height
                // shrinks while the keyboard is open.
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                //这里适配手机底部以为导航栏高度
                if (screenBottom < rect.bottom) {
                    screenBottom = rect.bottom;
                }
                // A height equal to the closed height means the keyboard is closed, and any other
                // height counts as open. For example, a screenBottom of 2340 with a 140 status bar
                // gives 2200, so 2200 is closed and 1400 is open.
                if (height  ==  screenBottom - ScreenUtils2.getStatusBarHeight(activity)) {
                    if (lastHeight != height) {
                        LogUtil.debug("SoftObservableFrameLayout keyboard 收起");
                        softVisible = false;
                        if (softStatusListener != null && focusedView != null) {
                            softStatusListener.onSoftHide(focusedView);
                        }
                        if (keyboardListener != null) {
                            keyboardListener.onKeyboardClosed();
                        }
                    }
                } else {
                    if (lastHeight != height) {
                        LogUtil.debug("SoftObservableFrameLayout keyboard 展开");
                        softVisible = true;
                        if (softStatusListener != null && focusedView != null) {
                            softStatusListener.onSoftShow(focusedView);
                        }
                        if (keyboardListener != null) {
                            // Reported height is the drop from the closed height. For example,
                            // 2200 closed and 1400 now gives 800.
                            keyboardListener.onKeyboardOpened((int) (screenBottom - ScreenUtils2.getStatusBarHeight(activity)) - height);
                        }
                    }
                }
                // Stored on every pass, so repeated layouts at the same height report nothing.
                lastHeight = height;
            }
        };
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void setSoftStatusListener(SoftStatusListener softStatusListener) {
        this.softStatusListener = softStatusListener;
    }
}
