// Stand-in for Huawei HMS IAP (not served by the registry): only what this app calls.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

/**
 * Huawei in-app billing is not rebuilt here: the environment is never ready and every request fails
 * with an IapApiException, so nothing is ever bought or owned (unpaid).
 */
public class IapClient {
    public static final int NOT_AVAILABLE = -1;

    private static <T> Task<T> unavailable() {
        return Task.forException(new IapApiException(new Status(NOT_AVAILABLE, "HMS IAP not available")));
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return unavailable();
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        return unavailable();
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return unavailable();
    }

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        return unavailable();
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return unavailable();
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req) {
        return unavailable();
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return unavailable();
    }

    /** No purchase screen ever runs, so any result is a failure. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(NOT_AVAILABLE);
    }
}
