/*
 * Room row of the collect_detail_version table pairing a string id with an integer version.
 */
package com.zenritec.recite.db.learn.collect;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "collect_detail_version", primaryKeys = {"id"})
public class CollectVersion
{
    @NonNull
    public String id;
    public int version;
}
