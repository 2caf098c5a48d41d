/*
 * Describes one country's phone code entry (country, first letter, code, display code, a hot flag
 * and a rule) and carries it between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel must use the same field order. toApiMobileCode copies the entry into an
 * ASMobileCode.
 */
package com.wellevia.accountsdk.noui.httpbeans.mobilecode;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellevia.accountsdk.noui.apibeans.mobilecode.ASMobileCode;

public class MobileCode implements Parcelable {
    public String country;
    //大写字母
    public String firstLetter;
    // 手机号
    public String mobileCode;
    // 最终显示的手机号码号
    public String mobileCodeShow;
    //是否热门国家
    public boolean hotUse;
    // 校验规则
    public String rule;

    public MobileCode() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value into the wrong field.
     */
    public MobileCode(Parcel in) {
        country = in.readString();
        firstLetter = in.readString();
        mobileCode = in.readString();
        mobileCodeShow = in.readString();
        rule = in.readString();
        // The flag is stored as a byte. Any nonzero byte reads as true, so a written 1 comes back
        // as true.
        hotUse = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays of instances from
     * a Parcel.
     */
    public static final Creator<MobileCode> CREATOR = new Creator<MobileCode>() {
        @Override
        public MobileCode createFromParcel(Parcel in) {
            return new MobileCode(in);
        }

        @Override
        public MobileCode[] newArray(int size) {
            return new MobileCode[size];
        }
    };

    public String getCountry() {
        return country;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getMobileCodeShow() {
        return mobileCodeShow;
    }

    public String getRule() {
        return rule;
    }

    public boolean isHotUse() {
        return hotUse;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setHotUse(boolean hotUse) {
        this.hotUse = hotUse;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setMobileCodeShow(String mobileCodeShow) {
        this.mobileCodeShow = mobileCodeShow;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ASMobileCode toApiMobileCode() {
        // The local variable shadows the field of the same name, which is why the next lines use
        // this.mobileCode to read the field.
        ASMobileCode mobileCode = new ASMobileCode();
        mobileCode.setCountry(country);
        mobileCode.setFirstLetter(firstLetter);
        mobileCode.setMobileCode(this.mobileCode);
        mobileCode.setMobileCodeShow(mobileCodeShow);
        mobileCode.setHotUse(hotUse);
        return mobileCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(firstLetter);
        dest.writeString(mobileCode);
        dest.writeString(mobileCodeShow);
        dest.writeString(rule);
        dest.writeByte((byte) (hotUse ? 1 : 0));
    }
}
