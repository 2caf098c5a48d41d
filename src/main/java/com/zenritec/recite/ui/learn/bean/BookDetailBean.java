package com.zenritec.recite.ui.learn.bean;

import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * A word book or word list chosen as a practice or listening source: DetailBean plus the chosen
 * range (scope and time texts) and the word lists that range selects.
 */
public class BookDetailBean extends DetailBean {
    public static final long serialVersionUID = 0;

    /** Id of the bean holding the user's mastered words. */
    public static final String FAMILIAR_ID = "ic_master";

    /** Word-state range, e.g. "全部" or "今日新学,今日已复习". */
    public String scope;
    /** Time range, e.g. "今天", "一周内", "一月内". */
    public String time;
    public String familiarScope;
    public String reviewScope;
    public int rygScope;
    public int tagId;

    public List<Word> mTodayLearnWord = new ArrayList<>();
    public List<Word> mTodayReviewWord = new ArrayList<>();
    public List<Word> mLearntMasterWord = new ArrayList<>();
    public List<Word> mBookOrCollectWord = new ArrayList<>();

    public BookDetailBean() {
    }

    // A copy of the book's meta data, chosen range and tag; the word lists start empty.
    public BookDetailBean(BookDetailBean other) {
        copyMeta(other, this);
        copyFilterParam(other);
        tagId = other.tagId;
    }

    public BookDetailBean(int type, String id) {
        super(type, id);
    }

    /**
     * The mastered-words source, under the same id and name as PracticeResource.createMastered.
     */
    public static BookDetailBean createFamiliarBean() {
        BookDetailBean bean = new BookDetailBean();
        bean.id = FAMILIAR_ID;
        bean.name = "已掌握";
        return bean;
    }

    /**
     * Takes over the chosen range of another bean; the word lists stay as they are.
     */
    public void copyFilterParam(BookDetailBean other) {
        if (other == null) {
            return;
        }
        scope = other.scope;
        time = other.time;
        familiarScope = other.familiarScope;
        reviewScope = other.reviewScope;
        rygScope = other.rygScope;
    }

    public static BookDetailBean convertByBookDetailInfo(Collect detailInfo) {
        BookDetailBean bean = new BookDetailBean();
        copyMeta(DetailBean.convertByBookDetailInfo(detailInfo), bean);
        return bean;
    }

    public static BookDetailBean convertByPlan(Plan plan) {
        BookDetailBean bean = new BookDetailBean();
        copyMeta(DetailBean.convertByPlan(plan), bean);
        return bean;
    }

    /**
     * The word list (collect) this bean stands for, e.g. to delete it.
     */
    public static Collect convert2Collect(DetailBean bean) {
        Collect collect = new Collect();
        collect.word_list_book_id = bean.id;
        collect.word_list_name = bean.name;
        collect.word_list_cover = bean.coverUrl;
        collect.word_list_type = bean.getCollectType();
        collect.description = bean.description;
        collect.word_sizes = String.valueOf(bean.wordCount);
        return collect;
    }

    private static void copyMeta(DetailBean from, BookDetailBean to) {
        to.mCollectType = from.mCollectType;
        to.id = from.id;
        to.type = from.type;
        to.name = from.name;
        to.coverUrl = from.coverUrl;
        to.wordCount = from.wordCount;
        to.description = from.description;
        to.tableName = from.tableName;
        to.auther = from.auther;
    }
}
