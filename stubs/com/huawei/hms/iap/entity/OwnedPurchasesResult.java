// Stand-in for Huawei HMS IAP (not served by the registry): only what this app calls.
package com.huawei.hms.iap.entity;

import java.util.Collections;
import java.util.List;

/** Owned purchases (never any here). */
public class OwnedPurchasesResult {
    public List<String> getInAppPurchaseDataList() {
        return Collections.emptyList();
    }

    public List<String> getInAppSignature() {
        return Collections.emptyList();
    }

    public String getContinuationToken() {
        return null;
    }
}
