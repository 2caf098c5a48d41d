// Stand-in for RxPermissions 2 (tbruyelle; not served by the registry): only what this app calls.
package com.tbruyelle.rxpermissions2;

/** The answer for one permission: granted, or refused (and whether to explain before asking again). */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
