// Stand-in for AndPermission 2.x (yanzhenjie; not served by the registry): only what this app calls.
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();

    void cancel();
}
