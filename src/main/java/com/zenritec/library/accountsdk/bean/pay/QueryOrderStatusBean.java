/*
 * Holds the parsed order-status reply. result.status is an int that stays 0 when the reply leaves
 * it out, so a missing value never reads as paid.
 */
package com.zenritec.library.accountsdk.bean.pay;

import com.zenritec.library.accountsdk.bean.BaseResult;

/**
 * Answer of QueryOrderTask: the order's pay status (1 = paid).
 */
public class QueryOrderStatusBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
