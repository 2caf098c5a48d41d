/*
 * Parcelable holder for the result of a payment: result code, time, amount, order id, message,
 * originalInfo and a third-party order id. All values are strings, set through setters or read
 * back from a Parcel, and the class does no parsing or checking of them.
 */
package com.zenritec.library.accountsdk.bean.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 支付结果的自定义实体
 */
public class PayResultMessage implements Parcelable {
    String code;
    String time;
    String amount;// 金钱数量
    String orderId;
    String msg;
    String originalInfo;
    String thirdOrder;

    public PayResultMessage() {
    }

    /**
     * Reads thirdOrder before originalInfo, matching writeToParcel, even though the fields are
     * declared the other way round. Keep both methods in step when adding or moving a field.
     */
    protected PayResultMessage(Parcel in) {
        code = in.readString();
        time = in.readString();
        amount = in.readString();
        orderId = in.readString();
        msg = in.readString();
        thirdOrder = in.readString();
        originalInfo = in.readString();
    }

    public static final Creator<PayResultMessage> CREATOR = new Creator<PayResultMessage>() {
        @Override
        public PayResultMessage createFromParcel(Parcel in) {
            return new PayResultMessage(in);
        }

        @Override
        public PayResultMessage[] newArray(int size) {
            return new PayResultMessage[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalInfo() {
        return originalInfo;
    }

    public String getThirdOrder() {
        return thirdOrder;
    }

    public String getTime() {
        return time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginalInfo(String originalInfo) {
        this.originalInfo = originalInfo;
    }

    /**
     * The parameter is named orderId, but the value goes to thirdOrder, not to the orderId field.
     */
    public void setThirdOrder(String orderId) {
        this.thirdOrder = orderId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings in the order the Parcel constructor reads them: code, time, amount,
     * orderId, msg, thirdOrder, originalInfo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(time);
        dest.writeString(amount);
        dest.writeString(orderId);
        dest.writeString(msg);
        dest.writeString(thirdOrder);
        dest.writeString(originalInfo);
    }
}
