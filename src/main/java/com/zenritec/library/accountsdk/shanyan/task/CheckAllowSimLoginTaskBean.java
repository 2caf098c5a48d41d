package com.zenritec.library.accountsdk.shanyan.task;

import com.zenritec.library.accountsdk.bean.BaseResult;

/**
 * Answer of CheckAllowSimLoginTask: whether SIM one-tap login is enabled (1).
 */
public class CheckAllowSimLoginTaskBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private int enable;

        public int getEnable() {
            return enable;
        }
    }
}
