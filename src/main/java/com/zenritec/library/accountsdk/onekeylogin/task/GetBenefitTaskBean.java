/*
 * Models the JSON answer of the benefit tasks: the BaseResult fields plus a result object that
 * carries an array of BenefitBean entries.
 */
package com.zenritec.library.accountsdk.onekeylogin.task;

import com.zenritec.library.accountsdk.bean.BaseResult;
import com.zenritec.library.accountsdk.onekeylogin.bean.BenefitBean;

/**
 * Answer of the benefit tasks: the user's benefits.
 */
public class GetBenefitTaskBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * The benefit array keeps the order the server sent it in, and it is null if the field is
     * missing from the JSON.
     */
    public class Result {
        private BenefitBean[] benefit;

        public BenefitBean[] getBenefit() {
            return benefit;
        }
    }
}
