/*
 * Carries a failure's code, message, exception source and request URL and can travel in an Android
 * Parcel. The Parcel constructor reads the four fields in the order writeToParcel writes them;
 * changing one side alone would load values into the wrong fields.
 */
package com.zenritec.library.accountsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FailMessage implements Parcelable {
    /**
     * Starts at -100, the code ErrorCode maps to its unknown-error message, until setCode is
     * called.
     */
    int code = -100;
    String message;

    /**
     * 保存异常的信息来源，用于打印等场景
     * */
    String exceptionSource;

    /**
     * 该操作时的请求地址，用于打印等场景
     * */
    String url;

    public FailMessage() {
    }

    protected FailMessage(Parcel in) {
        code = in.readInt();
        message = in.readString();
        exceptionSource = in.readString();
        url = in.readString();
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor, as Parcelable requires.
     */
    public static final Creator<FailMessage> CREATOR = new Creator<FailMessage>() {
        @Override
        public FailMessage createFromParcel(Parcel in) {
            return new FailMessage(in);
        }

        @Override
        public FailMessage[] newArray(int size) {
            return new FailMessage[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExceptionSource() {
        return exceptionSource;
    }

    public void setExceptionSource(String exceptionSource) {
        this.exceptionSource = exceptionSource;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Prints only code and message; exceptionSource and url are left out.
     */
    @Override
    public String toString() {
        return "FailMessage{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is code, message, exceptionSource, url, matching the Parcel constructor.
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(exceptionSource);
        dest.writeString(url);
    }
}
