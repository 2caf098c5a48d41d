// Stand-in for AndPermission 2.x (yanzhenjie; not served by the registry): only what this app calls.
package com.yanzhenjie.permission;

import android.content.Context;

/** Explains a request to the user before it goes on (executor.execute()) or is dropped (executor.cancel()). */
public interface Rationale<T> {
    void showRationale(Context context, T data, RequestExecutor executor);
}
