// Stand-in for AndPermission 2.x (yanzhenjie; not served by the registry): only what this app calls.
package com.yanzhenjie.permission.bridge;

/** Runs one BridgeRequest on a worker thread (the app never creates a request, so this has nothing to run). */
public final class RequestExecutor implements Runnable {
    private final BridgeRequest request;

    public RequestExecutor(BridgeRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
    }
}
