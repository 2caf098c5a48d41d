// Stand-in for AndPermission 2.x (yanzhenjie; not served by the registry): only what this app calls.
package com.yanzhenjie.permission.bridge;

/** A permission request waiting for the system dialog (the app never creates one). */
public final class BridgeRequest {
}
