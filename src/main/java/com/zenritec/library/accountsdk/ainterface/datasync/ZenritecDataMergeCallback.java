package com.zenritec.library.accountsdk.ainterface.datasync;

import java.util.Map;

/**
 * 合并数据回调
 */
public interface ZenritecDataMergeCallback {
    /**
     * void merge
     * @param dataDic  map
     * @param timeStamp string
     * @param isRegister
     */
    void mergeWithData(Map dataDic, String timeStamp, boolean isRegister);
}
