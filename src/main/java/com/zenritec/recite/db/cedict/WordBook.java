/*
 * Room entity for the word_book_overview table, with one row per word book; Gson also reads it
 * from JSON through the SerializedName and JsonAdapter annotations. Its id is the primary key and
 * also names the book's own detail table through getBookTableName. convert2DetailBean copies the
 * display fields into a DetailBean.
 */
package com.zenritec.recite.db.cedict;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;


import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.ui.learn.bean.DetailBean;
import com.zenritec.recite.utils.json.VersionTypeAdapter;

import java.io.Serializable;

@Entity(tableName = "word_book_overview")
public class WordBook implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after the class changes, as
     * long as the field changes stay compatible.
     */
    public static final long serialVersionUID = -6444573291770684521L;

    /**
     * Both the JSON key and the column name are book_name, and the field defaults to empty so the
     * non-null column always has a value.
     */
    @SerializedName("book_name")
    @ColumnInfo(name = "book_name")
    @NonNull
    public String bookName = "";

    public String author;

    public String download_url;

    @ColumnInfo(name = "word_count")
    @SerializedName("word_count")
    public int wordCount = 0;

    /**
     * Primary key; inserting a book whose id already exists replaces that row under the DAO's
     * REPLACE strategy.
     */
    @PrimaryKey
    @NonNull
    public String id;

    public String cover_url;

    public String desc = "";

    /**
     * Parsed by VersionTypeAdapter instead of Gson's default string handling, and it must be
     * non-null before insert.
     */
    @JsonAdapter(VersionTypeAdapter.class)
    @NonNull
    public String version;

    /**
     * A nullable sort key; getAllByMenu orders by order_menu_1 first and then by bottom_order.
     */
    @ColumnInfo(name = "bottom_order")
    public Integer bottom_order;

    @ColumnInfo(name = "order_menu_1")
    public Integer order_menu_1;

    /**
     * Menu group name; getAllMenus returns its distinct values ordered by order_menu_1.
     */
    @ColumnInfo(name = "menu_1")
    public String menu_1;

    public String md5_code;

    /**
     * Read on its own by getIsShowDefaultOrderById; as a primitive int it is 0 when unset.
     */
    public int show_default_sort;

    public Integer level = 0;
    public String source;
    public String recommendation;

    public Object tag;

    public WordBook() {
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String book_id) {
        this.id = book_id;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public String getRecommendation() {
        return recommendation;
    }

    @NonNull
    public String getVersion() {
        return version;
    }

    public void setVersion(@NonNull String version) {
        this.version = version;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public Integer getBottom_order() {
        return bottom_order;
    }

    public void setBottom_order(Integer bottom_order) {
        this.bottom_order = bottom_order;
    }

    public Integer getOrder_menu_1() {
        return order_menu_1;
    }

    public void setOrder_menu_1(Integer order_menu_1) {
        this.order_menu_1 = order_menu_1;
    }

    public String getMenu_1() {
        return menu_1;
    }

    public void setMenu_1(String menu_1) {
        this.menu_1 = menu_1;
    }

    public String getMd5_code() {
        return md5_code;
    }

    public void setMd5_code(String md5_code) {
        this.md5_code = md5_code;
    }

    public int getShow_default_sort() {
        return show_default_sort;
    }

    public void setShow_default_sort(int show_default_sort) {
        this.show_default_sort = show_default_sort;
    }

    /**
     * Builds the name of a book's own detail table by wrapping the argument; for example, "42"
     * gives word_book_42_detail.
     */
    public static String getBookTableName(String bookId) {
        return "word_book_" + bookId + "_detail";
    }

    /**
     * type is always set to 1, and tableName is derived from the id, so the bean points at this
     * book's detail table; the other fields are copied as they stand, nulls included.
     */
    public static DetailBean convert2DetailBean(WordBook book) {
        DetailBean convertBean = new DetailBean();
        convertBean.id = book.getId();
        convertBean.coverUrl = book.cover_url;
        convertBean.name = book.getBookName();
        convertBean.tableName = getBookTableName(book.getId());
        convertBean.wordCount = book.getWordCount();
        convertBean.type = 1;
        convertBean.description = book.getDesc();
        return convertBean;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
