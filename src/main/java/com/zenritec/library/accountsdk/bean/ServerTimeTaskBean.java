/*
 * Models the server-time response: a BaseResult with a Result holding currenttime.
 */
package com.zenritec.library.accountsdk.bean;

public class ServerTimeTaskBean extends BaseResult {

    private Result result;

    @Override
    public boolean isSuccess() {
        // Tightens success. The parent's check must pass, result must exist and currenttime must
        // be positive, so a reply with currenttime 0 counts as failed.
        return super.isSuccess() && result!=null && result.getCurrenttime() > 0;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {
        private int currenttime;

        public int getCurrenttime() {
            return currenttime;
        }

        public void setCurrenttime(int currenttime) {
            this.currenttime = currenttime;
        }
    }
}
