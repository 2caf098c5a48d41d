/*
 * Reports how the recommended-apps view ended: closed by the user, or an entry passed with a go-to
 * flag.
 */
package com.zenritec.library.accountsdk.ainterface;

import com.zenritec.library.accountsdk.bean.operation.RecommandBean;

public interface IHSelectRecommendCallback {
    //关闭的回调
    void manualCancel();
    //跳转地址的回调
    void gotoDownload(RecommandBean.En en, boolean isGoto);
}
