/*
 * Stores a helper-area website entry as a Room row in helper_web_info, keyed by the non-null
 * webUrl. The JSON keys "title" and "url" map to the columns web_name and web_url. createTime has
 * no @SerializedName, so Gson uses the field name createTime for it.
 */
package com.zenritec.recite.db.helper;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * @Desc：辅助区网址数据
 */
@Entity(tableName = "helper_web_info")
public class HelperWebInfo {

    /**
     * 网址名称
     */
    @SerializedName("title")
    @ColumnInfo(name = "web_name")
    public String webName;

    /**
     * 网址URL
     */
    @NonNull
    @PrimaryKey
    @SerializedName("url")
    @ColumnInfo(name = "web_url")
    public String webUrl;

    /**
     * 网址添加时间
     */
    @ColumnInfo(name = "create_time")
    public long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getWebName() {
        return webName;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

}
