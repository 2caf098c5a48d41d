/*
 * Room entity for word_book_detail, holding a Word tagged with the id of the book it belongs to.
 * It is keyed by word plus book_id, so the same word appears at most once per book. book_id is
 * indexed for the per-book queries, and origin_id and origin_type are not stored.
 */
package com.zenritec.recite.db.cedict;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

import com.zenritec.recite.db.learn.word.Word;

// 某个单词书对应的单词, 带单词书ID
@Entity(
        tableName = "word_book_detail",
        primaryKeys = {"word", "book_id"},
        indices = {@Index(value = {"book_id"})},
        ignoredColumns = {"origin_id", "origin_type"}
)
public class WordBookDetail extends Word {

    @ColumnInfo(name = "book_id")
    @NonNull
    public String bookId = "";

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String book_id) {
        this.bookId = book_id;
    }
}
