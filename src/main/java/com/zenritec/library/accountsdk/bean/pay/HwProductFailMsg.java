/*
 * Parcelable record of a product that failed, holding its product number, an int code and a
 * message. The fields are public as well as exposed through getters and setters, so both routes
 * write the same state. writeToParcel and the Parcel constructor share one field order: productNo,
 * code, msg.
 */
package com.zenritec.library.accountsdk.bean.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class HwProductFailMsg implements Parcelable {
    public String productNo;
    public int code;
    public String msg;

    public HwProductFailMsg() {
    }

    /**
     * Reads in the exact order writeToParcel writes. Any added field must go into both methods at
     * the same position.
     */
    protected HwProductFailMsg(Parcel in) {
        productNo = in.readString();
        code = in.readInt();
        msg = in.readString();
    }

    public static final Creator<HwProductFailMsg> CREATOR = new Creator<HwProductFailMsg>() {
        @Override
        public HwProductFailMsg createFromParcel(Parcel in) {
            return new HwProductFailMsg(in);
        }

        @Override
        public HwProductFailMsg[] newArray(int size) {
            return new HwProductFailMsg[size];
        }
    };

    public HwProductFailMsg(String productNo, int code, String msg) {
        this.productNo = productNo;
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productNo);
        dest.writeInt(code);
        dest.writeString(msg);
    }
}
