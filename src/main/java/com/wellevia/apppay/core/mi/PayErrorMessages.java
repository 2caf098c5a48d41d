/*
 * Turns a result code from the Xiaomi payment callback into a short Chinese description for logs
 * and error messages; codes without a case, such as -4003, get the unknown-error text.
 */
package com.wellevia.apppay.core.mi;

public class PayErrorMessages {
    public static String getPayMessage(int i) {
        StringBuilder sb2;
        String str;
        // The default branch sits among the cases, but Java still tries every exact case first, so
        // only unlisted codes reach it; -4006 yields the success text, not an error.
        switch (i) {
            case -4006:
                sb2 = new StringBuilder();
                sb2.append("");
                str = "支付成功";
                break;
            case -4005:
                sb2 = new StringBuilder();
                sb2.append("");
                str = "支付取消";
                break;
            case -4004:
                sb2 = new StringBuilder();
                sb2.append("");
                str = "重复支付";
                break;
            default:
                sb2 = new StringBuilder();
                sb2.append("");
                str = "未知错误";
                break;
            case -4002:
                sb2 = new StringBuilder();
                sb2.append("");
                str = "参数错误";
                break;
            case -4001:
                sb2 = new StringBuilder();
                sb2.append("");
                str = "缺失登录态";
                break;
            case -4000:
                sb2 = new StringBuilder();
                sb2.append("");
                str = "支付失败";
                break;
        }
        sb2.append(str);
        return sb2.toString();
    }
}
