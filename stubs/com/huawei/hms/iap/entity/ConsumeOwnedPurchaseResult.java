// Stand-in for Huawei HMS IAP (not served by the registry): only what this app calls.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
