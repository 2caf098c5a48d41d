/*
 * A visited web page stored in helper_web_info and keyed by its URL. Its JSON keys, url and title,
 * differ from its column names. Because the class is Serializable, instances can also be passed as
 * Java-serialized objects.
 */
package app.db.cache;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "helper_web_info")
public class WebInfo implements Serializable {
    /**
     * The primary key. A second record with the same URL conflicts with the stored one.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "web_url")
    @SerializedName("url")
    private String webUrl;

    @ColumnInfo(name = "web_name")
    @SerializedName("title")
    private String webName;

    /**
     * Has no SerializedName, so Gson uses the field name createTime. The column drives the
     * newest-first order in WebInfoDao.findAll.
     */
    @ColumnInfo(name = "create_time")
    private long createTime;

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
