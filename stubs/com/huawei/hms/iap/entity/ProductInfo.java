// Stand-in for Huawei HMS IAP (not served by the registry): only what this app calls.
package com.huawei.hms.iap.entity;

/** A product on sale (none is ever listed here). */
public class ProductInfo {
}
