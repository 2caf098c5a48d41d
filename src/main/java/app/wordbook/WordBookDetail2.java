/*
 * Room entity storing Word data in word_book_detail, keyed by id, with four inherited columns
 * excluded.
 */
package app.wordbook;

import androidx.room.Entity;

import question.Word;

@Entity(tableName = "word_book_detail", primaryKeys = "id", ignoredColumns = {"origin_id", "origin_type", "tag_id", "version"})
public class WordBookDetail2 extends Word{

}
