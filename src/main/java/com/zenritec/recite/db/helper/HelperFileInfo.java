/*
 * Holds a helper-area file record that is both a Room row in helper_file_info and a Gson-mapped
 * object. Each field uses the same snake_case name for its column and its JSON key, so a parsed
 * server object can be stored directly. Extending BaseResponse lets the same type be read as a
 * network response. fileId is the non-null primary key.
 */
package com.zenritec.recite.db.helper;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.net.bean.BaseResponse;

/**
 * @Desc：辅助区文件数据
 */
@Entity(tableName = "helper_file_info")
public class HelperFileInfo extends BaseResponse {

    /**
     * 文件ID
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "file_id")
    @SerializedName("file_id")
    public String fileId;

    /**
     * Has no doc comment of its own. It is stored and serialized under file_code, like the other
     * fields.
     */
    @ColumnInfo(name = "file_code")
    @SerializedName("file_code")
    public String fileCode;

    /**
     * 文件URL
     */
    @ColumnInfo(name = "url")
    @SerializedName("url")
    public String url;

    /**
     * 文件创建时间
     */
    @ColumnInfo(name = "create_time")
    @SerializedName("create_time")
    public long createTime;

    /**
     * 文件状态
     */
    @ColumnInfo(name = "file_status")
    @SerializedName("file_status")
    public int fileStatus;

    /**
     * 文件总页数
     */
    @ColumnInfo(name = "total_page")
    @SerializedName("total_page")
    public int totalPage;

    /**
     * 文件已处理页数
     */
    @ColumnInfo(name = "parsed_page")
    @SerializedName("parsed_page")
    public int parsedPage;

    /**
     * 文件阅读到第几页
     */
    @ColumnInfo(name = "last_page")
    @SerializedName("last_page")
    public int lastPage;

    /**
     * The getters and setters only read and write the public fields and do no checking. Nothing
     * here keeps parsedPage or lastPage within totalPage, so callers must keep those ranges
     * themselves.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getFileCode() {
        return fileCode;
    }

    public String getFileId() {
        return fileId;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getParsedPage() {
        return parsedPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getUrl() {
        return url;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    /**
     * HelperFileInfoDaoProxy.insertAll overwrites this value on incoming records with the stored
     * value for the same fileId, so the reading position survives a list refresh.
     */
    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public void setParsedPage(int parsedPage) {
        this.parsedPage = parsedPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
