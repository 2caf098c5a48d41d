/*
 * Room entity for a word inside a word book, reusing Word's columns minus the ignored ones; rows
 * are keyed by word, book and unit together.
 */
package app.wordbook;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

import question.Word;

/**
 * 单词书中的单词
 */
@Entity(
        tableName = "word_book_detail",
        indices = {@Index("book_id")},
        primaryKeys = {"word", "book_id", "unit"},
        ignoredColumns = {"origin_id", "origin_type", "source", "deleted", "tag_id", "version"}
)
public class WordBookDetail extends Word {
    /**
     * 所属的单词书
     */
    @ColumnInfo(name = "book_id")
    @NonNull
    public String bookId = "";
    /**
     * 单词所属的词本单元
     */
    @ColumnInfo(name = "unit", defaultValue = "0")
    @NonNull
    public int unit = 0;

    public WordBookDetail() {

    }

    // Copies the word's fields through Word; bookId stays empty and unit stays 0 until the caller
    // sets them.
    public WordBookDetail(Word word) {
        super(word);
    }


    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
}
