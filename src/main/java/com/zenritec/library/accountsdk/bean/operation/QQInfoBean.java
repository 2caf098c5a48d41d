/*
 * Response wrapper that adds an IHQQInfo payload, in the result field, to the fields inherited
 * from BaseResult.
 */
package com.zenritec.library.accountsdk.bean.operation;

import com.zenritec.library.accountsdk.bean.BaseResult;
import com.zenritec.library.accountsdk.bean.IHQQInfo;

public class QQInfoBean extends BaseResult {

    private IHQQInfo result;

    public IHQQInfo getResult() {
        return result;
    }

    public void setResult(IHQQInfo result) {
        this.result = result;
    }

}
