/*
 * Wraps an SDK call's outcome as a Parcelable: a success flag, a FailMessage for the failure case
 * and a ResultMessage for the success case. Both payloads start null, and nothing in this class
 * ties them to the flag, so callers set whichever one matches.
 */
package com.zenritec.library.accountsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SDK得封装，成功或者失败都使用此对象返回
 */
public class SdkResult implements Parcelable {
    /**
     * 是否成功
     */
    boolean success = false;
    /**
     * 统一回调封装，失败情况使用
     */
    FailMessage failMessage = null;
    /**
     * 不同功能点包含得不同的结果,成功情况下使用这个对象封装
     */
    ResultMessage resultMessage = null;

    public SdkResult() {
    }

    protected SdkResult(Parcel in) {
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        success = in.readByte() != 0;
        failMessage = in.readParcelable(FailMessage.class.getClassLoader());
        resultMessage = in.readParcelable(ResultMessage.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        // writeParcelable records a null marker when a payload is null, so either message can be
        // absent and reads back as null.
        dest.writeParcelable(failMessage, flags);
        dest.writeParcelable(resultMessage, flags);
    }

    public static final Creator<SdkResult> CREATOR = new Creator<SdkResult>() {
        @Override
        public SdkResult createFromParcel(Parcel in) {
            return new SdkResult(in);
        }

        @Override
        public SdkResult[] newArray(int size) {
            return new SdkResult[size];
        }
    };

    public FailMessage getFailMessage() {
        return failMessage;
    }

    public ResultMessage getResultMessage() {
        return resultMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setFailMessage(FailMessage failMessage) {
        this.failMessage = failMessage;
    }

    public void setResultMessage(ResultMessage resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
