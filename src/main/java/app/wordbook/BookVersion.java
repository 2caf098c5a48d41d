/*
 * Room entity for one row of book_version: a text id and its stored version number.
 */
package app.wordbook;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "book_version", primaryKeys = "id")
public class BookVersion {
    @NonNull
    public String id;
    public long version;
}
