/*
 * Keeps each key's last run time in a lazily created map, so calls under different keys throttle
 * independently while the no-key overload shares one fixed key.
 */
package com.zenritec.library.accountsdk.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/***
 * throttleFirst 在规定时间内，第一次操作后，丢弃该段时间内的其他操作。
 */
public class ThrottleEventUtil {

    private Map<String, Long> lastMillisTimeMap;

    private final String COMMON_THROTTLE_KEY = "common_throttle_key";

    public synchronized void throttleFirst(int duration, TimeUnit timeUnit, Runnable operation) {
        throttleFirst(COMMON_THROTTLE_KEY, duration, timeUnit, operation);
    }

    /**
     * A key never seen counts as last run at 0, so its first call runs. With duration 500 ms, a
     * run at 1000 drops a call at 1400 and allows one at 1500; dropped calls do not move the
     * window. The operation runs on the caller's thread while the lock is held, and a null
     * operation still starts a window.
     */
    public synchronized void throttleFirst(String keyStr, int duration, TimeUnit timeUnit, Runnable operation) {
        if (lastMillisTimeMap == null) {
            lastMillisTimeMap = new HashMap<>();
        }
        long lastMillisTime;
        Long lastMillisTimeObj = lastMillisTimeMap.get(keyStr);
        if (lastMillisTimeObj == null) {
            lastMillisTimeObj = 0L;
        }
        lastMillisTime = lastMillisTimeObj;
        long thresholdDurationMillis = timeUnit.toMillis(duration);
        long currentMillisTime = System.currentTimeMillis();
        if (currentMillisTime - lastMillisTime >= thresholdDurationMillis) {
            lastMillisTimeMap.put(keyStr, System.currentTimeMillis());
            if (operation != null) {
                operation.run();
            }
        }
    }


}
