/*
 * A single file record that is both a row of the helper_file_info table and a Gson JSON object,
 * with the same snake_case names used for columns and JSON keys. FileInfoDao_Impl reads and fills
 * the stored columns only through these getters and setters. Fields marked Ignore exist only in
 * JSON, so they are lost after a round trip through the table. FileInfoRepository.saveInfos keeps
 * lastPage from the stored copy when newer records arrive.
 */
package app.db.cache;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.base2.BaseModel;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "helper_file_info")
public class FileInfo extends BaseModel {
    /**
     * The primary key, marked non-null, so the table holds at most one row per file id. The
     * REPLACE insert overwrites an existing row with the same id, and the IGNORE insert skips the
     * new one.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "file_id")
    @SerializedName("file_id")
    private String fileId;

    @ColumnInfo(name = "file_code")
    @SerializedName("file_code")
    private String fileCode;

    @ColumnInfo(name = "file_status")
    @SerializedName("file_status")
    private int fileStatus;

    /**
     * Kept across refreshes: saveInfos copies the stored value onto an incoming record with the
     * same file id before writing. For example, a stored lastPage of 7 survives an incoming record
     * whose lastPage is 0.
     */
    @ColumnInfo(name = "last_page")
    @SerializedName("last_page")
    private int lastPage;

    /**
     * Ignore keeps this out of the table. It travels only through JSON, so a record read back from
     * the database has null here.
     */
    @Ignore
    @SerializedName("message")
    private String message;

    /**
     * JSON-only like message, so a record loaded from the table always reports false here.
     */
    @Ignore
    @SerializedName("annotation")
    private boolean annotation;

    /**
     * Also JSON-only; it is never written by the insert or update statements and reads back as
     * false.
     */
    @Ignore
    @SerializedName("translate")
    private boolean translate;

    /**
     * 解析页面
     */
    @ColumnInfo(name = "parsed_page")
    @SerializedName("parsed_page")
    private int parsedPage;

    @ColumnInfo(name = "total_page")
    @SerializedName("total_page")
    private int totalPage;


    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    @SerializedName("create_time")
    private long createTime;

    @ColumnInfo(name = "url")
    @SerializedName("url")
    private String url;

    public long getCreateTime() {
        return createTime;
    }

    public String getFileCode() {
        return fileCode;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public int getLastPage() {
        return lastPage;
    }

    public String getFileId() {
        return fileId;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public int getParsedPage() {
        return parsedPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isAnnotation() {
        return annotation;
    }

    public boolean isTranslate() {
        return translate;
    }

    public void setAnnotation(boolean annotation) {
        this.annotation = annotation;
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

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParsedPage(int parsedPage) {
        this.parsedPage = parsedPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTranslate(boolean translate) {
        this.translate = translate;
    }
}
