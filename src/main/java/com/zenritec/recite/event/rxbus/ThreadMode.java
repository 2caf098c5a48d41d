/*
 * Three choices for the thread a callback runs on: the current thread, the main thread or a new
 * thread.
 */
package com.zenritec.recite.event.rxbus;

/**
 * 回调线程类型
 */
public enum ThreadMode {
    CURRENT_THREAD,
    MAIN,
    NEW_THREAD
}
