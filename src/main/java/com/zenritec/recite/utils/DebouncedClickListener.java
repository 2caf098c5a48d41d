/*
 * Click listener base class that forwards a click to onDebouncedClick unless the same view id was
 * handled within the last 1000 ms; a different id always passes and restarts the window. The state
 * lives in the instance, so views sharing one listener share it.
 */
package com.zenritec.recite.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Description:用于防止重复点击
 */

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    // 默认防抖间隔1000毫秒
    public static final int MIN_CLICK_INTERVAL = 1000;
    public int lastViewId = -1;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.uptimeMillis();
        int id = v.getId();
        if (lastViewId != id) {
            lastViewId = id;
            lastClickTime = currentTime;
            onDebouncedClick(v);
            return;
        }
        long timeSinceLastClick = currentTime - lastClickTime;
        // Exactly 1000 ms is still dropped: after a handled click at 5000, a click at 6000 is
        // ignored and one at 6001 passes; dropped clicks never extend the window.
        if (timeSinceLastClick < 0 || timeSinceLastClick > MIN_CLICK_INTERVAL) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
