package com.zenritec.library.accountsdk.bean.operation;

import com.zenritec.library.accountsdk.bean.BaseResult;

/**
 * Answer of CheckRegionTask: the region of the network the device is on.
 */
public class CheckRegionBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String region;

        public String getRegion() {
            return region;
        }
    }
}
