/*
 * Holds storage access values and a target location that Gson fills from the JSON keys key_id,
 * key_secret, security_token, bucket_name and endpoint, plus a nested apply_result object. The
 * Java names differ from those keys, so the SerializedName annotations decide both reading and
 * writing. Renaming a field leaves the format unchanged, but editing an annotation changes it.
 * Every field has a getter, and applyResult has no setter.
 */
package com.zenritec.recite.ui.learn.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActAuth implements Serializable {
    @SerializedName("key_id")
    public String accessKeyId;
    @SerializedName("key_secret")
    public String accessKeySecret;
    @SerializedName("security_token")
    public String securityToken;
    @SerializedName("bucket_name")
    public String bucketName;
    @SerializedName("endpoint")
    public String endPoint;
    /**
     * Filled from the nested apply_result object. It stays null when the key is absent.
     */
    @SerializedName("apply_result")
    public ApplyResult applyResult;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public ApplyResult getApplyResult() {
        return applyResult;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

}
