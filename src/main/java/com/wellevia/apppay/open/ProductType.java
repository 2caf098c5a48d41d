/*
 * Product kinds as integer codes: CONSUMABLE 0, NON_CONSUMABLE 1.
 */
package com.wellevia.apppay.open;

/**
 * 商品种类枚举定义
 */
public enum ProductType {
    /**
     * 消耗品
     */
    CONSUMABLE (0),

    /**
     * 非消耗品
     */
    NON_CONSUMABLE(1),
    ;

    public int type;

    ProductType(int type) {
        this.type = type;
    }
}
