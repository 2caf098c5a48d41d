/*
 * Where product data comes from, as integer codes: PLATFORM 0, APP 1.
 */
package com.wellevia.apppay.open;

/**
 * 商品列表来源
 */
public enum ProductFrom {
    /**
     * 从平台拉取商品
     */
    PLATFORM(0),

    /**
     * 由app提供商品信息
     */
    APP(1),
    ;

    public int from;
    ProductFrom(int from) {
        this.from = from;
    }
}
