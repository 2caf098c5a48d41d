/*
 * Parcelable record of one DNS lookup: how long it took and the address it returned. The Parcel
 * constructor and writeToParcel must read and write the fields in the same order, long then
 * string.
 */
package com.zenritec.library.accountsdk.bean.net;

import android.os.Parcel;
import android.os.Parcelable;

public class IHNSLookup implements Parcelable {

    long lookupTime;
    String ip;

    public IHNSLookup() {
    }

    /**
     * Takes an int time that widens to the long field. Use setLookupTime for values beyond int
     * range.
     */
    public IHNSLookup(int lookupTime, String ip) {
        this.lookupTime = lookupTime;
        this.ip = ip;
    }

    /**
     * Read order mirrors writeToParcel. Changing one without the other corrupts the unparcelled
     * object.
     */
    protected IHNSLookup(Parcel in) {
        lookupTime = in.readLong();
        ip = in.readString();
    }

    public static final Creator<IHNSLookup> CREATOR = new Creator<IHNSLookup>() {
        @Override
        public IHNSLookup createFromParcel(Parcel in) {
            return new IHNSLookup(in);
        }

        @Override
        public IHNSLookup[] newArray(int size) {
            return new IHNSLookup[size];
        }
    };

    public String getIp() {
        return ip;
    }

    public long getLookupTime() {
        return lookupTime;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLookupTime(long lookupTime) {
        this.lookupTime = lookupTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(lookupTime);
        dest.writeString(ip);
    }
}
