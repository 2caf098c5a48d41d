/*
 * Holds WeChat Pay request fields, which Gson can fill from JSON and WxPayHandler copies into a
 * PayReq; the setters allow filling them by hand instead.
 */
package wxpay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayInfo extends pay.PayInfo implements Serializable {
    private String noncestr;
    /**
     * package is a Java keyword, so the JSON key is mapped onto packInfo; the other fields rely on
     * their names matching the JSON keys.
     */
    @SerializedName("package")
    private String packInfo;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    @Override
    public void setOrderNo(String orderNo) {
        // orderNo is inherited from pay.PayInfo, and this override writes it directly.
        this.orderNo = orderNo;
    }

    public String getNonceStr() {
        return noncestr;
    }

    public String getPackageInfo() {
        return packInfo;
    }

    public String getPartnerId() {
        return partnerid;
    }

    public String getPrepayId() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setNonceStr(String nonceStr) {
        this.noncestr = nonceStr;
    }

    public void setPackageInfo(String packageInfo) {
        this.packInfo = packageInfo;
    }

    public void setPartnerId(String partnerId) {
        this.partnerid = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayid = prepayId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
