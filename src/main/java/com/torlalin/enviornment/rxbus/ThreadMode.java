/*
 * Enumerates three thread modes: the current thread, the main thread and a new thread.
 */
package com.torlalin.enviornment.rxbus;

public enum ThreadMode {
    CURRENT_THREAD,

    MAIN,

    NEW_THREAD
}
