package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

import wxpay.PayInfo;

/**
 * Page request with an order to pay or to poll (order number, pay type, loading flag).
 */
public class OrderPayInfo extends PayInfo implements Serializable {
}
