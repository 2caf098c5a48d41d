package com.wellevia.accountsdk.noui.apicallbacks;

import com.wellevia.accountsdk.noui.apibeans.mobilecode.ASMobileCode;

import java.util.List;

/**
 * The country calling codes the account server accepts. On failure, the server's (or ASApiErrorLocal's) code and message.
 */
public interface ASOnMobileCodesGetCallback {

    void onMobileCodesGet(List<ASMobileCode> mobileCodes);

    void onFail(int code, String msg);
}
