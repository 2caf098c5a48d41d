/*
 * Listener that receives the new region as a string through regionChanged.
 */
package com.zenritec.library.accountsdk.ainterface;

public interface RegionChangeNotify {
    /**
     * 地区改变方法回调
     * @param region
     */
    void regionChanged(String region);
}
