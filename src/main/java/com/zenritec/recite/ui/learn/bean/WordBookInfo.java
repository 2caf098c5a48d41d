/*
 * Serializable word-book record with public fields, plus static converters to and from collection,
 * overview, study-plan and detail beans. Each converter copies a subset of fields into a fresh
 * object and leaves the rest at their defaults. isSystemList classifies a type code.
 */
package com.zenritec.recite.ui.learn.bean;

import app.collect.CollectBook;
import app.plan.StudyPlan;
import app.wordbook.OrderOption;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookTag;

import java.io.Serializable;
import java.util.List;

public class WordBookInfo implements Serializable {

    /**
     * Fixed at 0, so the stream version does not change as fields are added or removed.
     */
    private static final long serialVersionUID = 0L;

    public String id;

    public String name;

    public String salesUrl;

    public String coverUrl;

    public String description;

    public String unitInfo;

    public int type;

    public int wordCount;

    public int modelType; // 和type的值一样

    public int bookStatus;

    /**
     * Instances whose tagId is never set keep 4, and convert2WordBook passes that value into the
     * new tag.
     */
    public int tagId = 4;

    public String tagName = "";

    public String tableName;

    public String author;

    public int currentUnitId;

    /**
     * Starts at -1 rather than 0; no method here reads or sets it.
     */
    public int practiceRoomUnitId = -1;

    public boolean refreshList = false;

    public List<OrderOption> bookOrderDescribes;

    public int charged;

    public int flow;

    private int mCollectType;

    public int getCollectType() {
        return mCollectType;
    }

    public void setCollectType(int collectType) {
        mCollectType = collectType;
    }

    /**
     * 获取收藏词书的转换
     */
    public static CollectBook convert2Collect(WordBookInfo temp) {
        // Copies only id, name, word count, cover and description; tag, type and charge fields are
        // not carried over.
        CollectBook collectBook = new CollectBook();
        collectBook.word_list_book_id = temp.id;
        collectBook.word_list_name = temp.name;
        collectBook.setWordCount(temp.wordCount);
        collectBook.word_list_cover = temp.coverUrl;
        collectBook.description = temp.description;
        return collectBook;
    }

    public static WordBookOverview convert2WordBook(WordBookInfo temp) {
        WordBookOverview book = new WordBookOverview();
        book.id = temp.id;
        book.bookName = temp.name;
        book.wordCount = temp.wordCount;
        book.cover_url = temp.coverUrl;
        book.desc = temp.description;
        // Builds a new tag from tagId and tagName, so an instance whose tag was never set yields
        // tag id 4 with the default name.
        book.tag = new WordBookTag(temp.tagId, temp.tagName);
        book.charged = temp.charged;
        book.salesUrl = temp.salesUrl;
        return book;
    }


    public static WordBookInfo convertByPlan(StudyPlan plan) {
        WordBookInfo info = new WordBookInfo();
        // type and modelType both come from the plan's belong type. tagName, tableName and collect
        // type keep their defaults.
        info.type = plan.getBelong_type();
        info.modelType = plan.getBelong_type();
        info.id = plan.getBelong_id();
        info.coverUrl = plan.getThumbnail();
        info.name = plan.getName();
        info.wordCount = plan.getMyWordBookCount();
        info.description = plan.getDescription();
        info.tagId = plan.getTagId();
        return info;

    }
    /**
     * 选中的词书/单词本（BookDetailBean）转为 WordBookInfo，type 与 modelType 同取其类型.
     */
    public static WordBookInfo convertByDetailBean(BookDetailBean bean) {
        WordBookInfo info = new WordBookInfo();
        info.type = bean.type;
        info.modelType = bean.type;
        info.id = bean.id;
        info.coverUrl = bean.coverUrl;
        info.name = bean.name;
        info.wordCount = bean.wordCount;
        info.description = bean.description;
        info.tableName = bean.tableName;
        // author is filled from the bean's auther field, and the bean's collect type is copied as
        // well.
        info.author = bean.auther;
        info.tagId = bean.tagId;
        info.setCollectType(bean.getCollectType());
        return info;
    }

    /**
     * 根绝词书详情信息转化为WordBookInfo
     */
    public static WordBookInfo convertByBookDetailInfo(CollectBook temp) {
        WordBookInfo info = new WordBookInfo();
        // Both fields are fixed at 3, which isSystemList counts as a system list.
        info.type = 3;
        info.modelType = 3;
        info.id = temp.word_list_book_id;
        info.coverUrl = temp.word_list_cover;
        info.name = temp.word_list_name;
        info.setCollectType(temp.word_list_type);
        info.description = temp.description;


        try {
            // A null or non-numeric word_sizes throws NumberFormatException, which is caught here,
            // so wordCount stays 0. For example "120" gives 120 and "12a" gives 0.
            info.wordCount = Integer.parseInt(temp.word_sizes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public static boolean isSystemList(int type) {
        // True for non-negative codes except 1: 0 and 3 give true, while 1 and -1 give false.
        return type >= 0 && type != 1;
    }


}
