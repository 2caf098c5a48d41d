package com.zenritec.recite.db.cedict;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One row per id; version is a primitive and reads 0 when unset.
 */
@Entity(
        tableName = "book_version",
        primaryKeys = "id"
)
public class WordBookVersion {
    @NonNull
    public String id;
    public int version;
}
