/*
 * Gson-mapped bundle of object-storage access values: bucket, key id, key secret, security token
 * and endpoint, plus a nested FileApplyResult. The JSON keys differ from the field names, for
 * example key_id for accessKeyId and endpoint for endPoint. Editing an annotation changes what
 * gets parsed.
 */
package com.zenritec.recite.ui.learn.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Oss配置信息
 */
public class OssStsInfo implements Serializable {
    /**
     * bucket name
     */
    @SerializedName(value = "bucket_name")
    private String bucketName;
    /**
     * access key id
     */
    @SerializedName(value = "key_id")
    private String accessKeyId;
    /**
     * access key secret
     */
    @SerializedName(value = "key_secret")
    private String accessKeySecret;
    /**
     * security token
     */
    @SerializedName(value = "security_token")
    private String securityToken;
    /**
     * end point
     */
    @SerializedName(value = "endpoint")
    private String endPoint;

    /**
     * Has no setter, so only Gson or reflection fills it; each of the other five fields has a
     * getter and a setter.
     */
    @SerializedName(value = "apply_result")
    private FileApplyResult applyResult;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public FileApplyResult getApplyResult() {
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

    /**
     * The setters store values as given and check nothing.
     */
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
