/*
 * Immutable upload request built through RequestBuilder2, which collects a user id, signature,
 * timestamp, word, and a file name together with its directory. build() passes the builder to the
 * private constructor, which copies each field once, so later changes to the builder do not affect
 * a request already built.
 */
package app.recite.model;

import android.text.TextUtils;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import okhttp3.MultipartBody;

public final class MultipartUploadRequest {

    private String userID;
    private String sig;
    private long timestamp;
    private String word;
    private String fileName;
    private String fileDir;


    public static final class RequestBuilder2 {
        private String userID;
        private String sig;
        private long timestamp;
        private String word;
        private String fileName;
        private String fileDir;

        /**
         * Sets the name and directory together only when both are non-empty, and TextUtils.isEmpty
         * treats null as empty; otherwise the earlier values stay. Example: file("a.wav", "")
         * leaves both fields unchanged.
         */
        public RequestBuilder2 file(String fileName, String fileDir) {
            if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(fileDir)) {
                this.fileName = fileName;
                this.fileDir = fileDir;
            }
            return this;
        }

        public MultipartUploadRequest build() {
            return new MultipartUploadRequest(this);
        }

        public RequestBuilder2 sig(String val) {
            sig = val;
            return this;
        }

        public RequestBuilder2 timestamp(long val) {
            timestamp = val;
            return this;
        }

        public RequestBuilder2 userID(String val) {
            userID = val;
            return this;
        }

        public RequestBuilder2 word(String val) {
            word = val;
            return this;
        }
    }

    private void createBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // add common params

        builder.addFormDataPart("timestamp", String.valueOf(TimeUtils.getNowMillis()));
        String uid = UserSession.getInstance().getUuid();
        builder.addFormDataPart("uid", uid);
    }

    /**
     * Private, so instances come only from RequestBuilder2.build().
     */
    private MultipartUploadRequest(RequestBuilder2 builder) {
        userID = builder.userID;
        sig = builder.sig;
        timestamp = builder.timestamp;
        word = builder.word;
        fileName = builder.fileName;
        fileDir = builder.fileDir;
    }
}
