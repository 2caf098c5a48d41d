package com.zenritec.library.accountsdk.bean.feedback;

import com.zenritec.library.accountsdk.bean.BaseResult;

/**
 * Answer of FeedbackCheckTask: hasnew is 1 when there is a new reply.
 */
public class FeedbackTaskBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private int hasnew;

        public int getHasnew() {
            return hasnew;
        }
    }
}
