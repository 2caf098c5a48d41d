// Stand-in for AndPermission 2.x (yanzhenjie; not served by the registry): only what this app calls.
package com.yanzhenjie.permission;

/** Receives the result of a request. */
public interface Action<T> {
    void onAction(T data);
}
