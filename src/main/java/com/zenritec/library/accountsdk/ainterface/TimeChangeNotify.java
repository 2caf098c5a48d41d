package com.zenritec.library.accountsdk.ainterface;

/**
 * Told by TimeChangeReceiver when the library broadcasts its time-changed action.
 */
public interface TimeChangeNotify {
    void onTimeChanged();
}
