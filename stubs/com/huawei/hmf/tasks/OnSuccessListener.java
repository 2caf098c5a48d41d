// Stand-in for Huawei HMS (hmf tasks; not served by the registry): only what this app calls.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
