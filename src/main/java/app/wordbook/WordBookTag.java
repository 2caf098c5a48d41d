/*
 * Serializable Room entity for word_book_tag rows, each holding an int id and a name.
 */
package app.wordbook;

import androidx.room.Entity;
import androidx.room.Ignore;

import java.io.Serializable;

@Entity(tableName = "word_book_tag", primaryKeys = "id")
public class WordBookTag implements Serializable {

    public int id;
    public String name;


    @Ignore
    public WordBookTag(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public WordBookTag(){

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
