/*
 * Callback receiving the list of SkuDetails produced by a query.
 */
package com.zenritec.library.accountsdk.ainterface.pay;

import com.zenritec.library.accountsdk.bean.pay.google.SkuDetails;

import java.util.List;

public interface ZenriTecQuerySkuCallback {
    void onResult(List<SkuDetails> skuDetails);
}
