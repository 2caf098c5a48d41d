/*
 * Collects the values for an audio form (user ID, signature, timestamp, word, and a file's name
 * and directory) through the nested Builder. Each Builder setter returns the same builder, so
 * calls chain before build(). The private constructor copies each builder field once, so later
 * builder calls do not change a built instance. The same builder can also produce several
 * instances.
 */
package com.zenritec.recite.net.bean;

import android.text.TextUtils;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import okhttp3.MultipartBody;

public final class FormAudioBody {

    public String userID;
    public String sig;
    public long timestamp;
    public String word;

    public String fileDir;

    public String fileName;

    private FormAudioBody(Builder builder) {
        userID = builder.userID;
        sig = builder.sig;
        timestamp = builder.timestamp;
        word = builder.word;
        fileName = builder.fileName;
        fileDir = builder.fileDir;

    }

    private void createBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("timestamp", String.valueOf(TimeUtils.getNowMillis()));
        builder.addFormDataPart("uid", UserSession.getInstance().getUid());

    }

    public static final class Builder {

        public String userID;
        public String sig;
        public long timestamp;
        public String word;

        public String fileDir;

        public String fileName;

        public Builder() {
        }

        public FormAudioBody build() {
            return new FormAudioBody(this);
        }

        /**
         * Stores the pair only when both name and dir are non-empty. For example, file("a.m4a",
         * "") or file(null, "/x") changes neither field, so a fresh builder keeps both null and an
         * earlier valid pair is kept.
         */
        public Builder file(String name, String dir) {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(dir)) {
                fileName = name;
                fileDir = dir;
            }
            return this;
        }

        public Builder sig(String sig) {
            this.sig = sig;
            return this;
        }

        public Builder timestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder userID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder word(String word) {
            this.word = word;
            return this;
        }
    }
}
