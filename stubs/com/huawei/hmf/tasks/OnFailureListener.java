// Stand-in for Huawei HMS (hmf tasks; not served by the registry): only what this app calls.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
