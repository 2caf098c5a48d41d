package com.zenritec.library.accountsdk.ainterface;

/**
 * Told by SilentModelReceiver when the library broadcasts its silent-mode action.
 */
public interface SilentNotify {
    void onSilentChanged();
}
