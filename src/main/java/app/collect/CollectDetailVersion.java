/*
 * Room row mapping a non-null id, its primary key, to one stored version number.
 */
package app.collect;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

@Entity(primaryKeys = "id", tableName = "collect_detail_version")
public class CollectDetailVersion implements Serializable {
    @NonNull
    public String id;
    /**
     * 数据版本
     */
    public long version;

}
