/*
 * Gives one shape to a word list or book, whatever its source. It can be built from a Collect
 * entry or a Plan, and turned into a WordBook. Alongside the metadata it carries four word lists,
 * and the count getters report their sizes, treating a null list as 0. equals and hashCode use
 * only id, type, name and wordCount, so beans that differ in cover, description or word lists are
 * equal.
 */
package com.zenritec.recite.ui.learn.bean;

import com.zenritec.recite.db.cedict.WordBook;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.Word;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailBean implements Serializable {
    /**
     * Fixed at 0, so instances serialized earlier stay readable while the field layout remains
     * compatible.
     */
    public static final long serialVersionUID = 0;
    public int mCollectType;
    public List<Word> mToLearnList = new ArrayList<>();
    public List<Word> mKnowMasterWord = new ArrayList<>();
    public String id;
    public int type;
    public String name;
    public String coverUrl;
    public int wordCount;
    public String description;
    public String tableName;
    public String auther;
    public List<Word> mMasterWord = new ArrayList<>();
    public List<Word> mReviewWord = new ArrayList<>();

    public DetailBean() {
    }

    public DetailBean(int type, String id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Copies only the metadata. The new bean's four word lists start empty rather than sharing the
     * source's lists.
     */
    public DetailBean(DetailBean detailBean) {
        mCollectType = detailBean.mCollectType;
        this.id = detailBean.id;
        this.type = detailBean.type;
        this.name = detailBean.name;
        this.coverUrl = detailBean.coverUrl;
        this.wordCount = detailBean.wordCount;
        this.description = detailBean.description;
        this.tableName = detailBean.tableName;
        this.auther = detailBean.auther;
    }

    /**
     * Carries over id, name, word count, cover and description. Type, collect type, table name and
     * author are not copied.
     */
    public static WordBook convert2WordBook(DetailBean detailBean) {
        WordBook wordBook = new WordBook();
        wordBook.setId(detailBean.id);
        wordBook.setBookName(detailBean.name);
        wordBook.setWordCount(detailBean.wordCount);
        wordBook.setCover_url(detailBean.coverUrl);
        wordBook.setDesc(detailBean.description);
        return wordBook;
    }

    /**
     * Beans built from Collect always have type 3. word_sizes is text, so if it does not parse
     * (for example null or "12a"), the stack trace is printed and wordCount stays 0.
     */
    public static DetailBean convertByBookDetailInfo(Collect detailInfo) {
        DetailBean bean = new DetailBean();
        bean.type = 3;
        bean.id = detailInfo.word_list_book_id;
        bean.coverUrl = detailInfo.word_list_cover;
        bean.name = detailInfo.word_list_name;
        bean.setCollectType(detailInfo.word_list_type);
        bean.description = detailInfo.description;
        try {
            bean.wordCount = Integer.parseInt(detailInfo.word_sizes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Also type 3, but the count comes from the caller and the collect type stays 0.
     */
    public static DetailBean convertByBookInfo(Collect detailInfo, int count) {
        DetailBean bean = new DetailBean();
        bean.id = detailInfo.word_list_book_id;
        bean.type = 3;
        bean.description = detailInfo.description;
        bean.coverUrl = detailInfo.word_list_cover;
        bean.wordCount = count;
        bean.name = detailInfo.word_list_name;
        return bean;
    }

    /**
     * Type and id come from the plan's belong fields. Collect type, table name and author are left
     * unset.
     */
    public static DetailBean convertByPlan(Plan plan) {
        DetailBean detailBean = new DetailBean();
        detailBean.type = plan.getBelong_type();
        detailBean.id = plan.getBelong_id();
        detailBean.coverUrl = plan.getThumbnail();
        detailBean.name = plan.getName();
        detailBean.wordCount = plan.getWord_count();
        detailBean.description = plan.getDescription();
        return detailBean;
    }

    /**
     * True for any non-negative collect type except 1. For example, 0 and 2 give true, while 1 and
     * -1 give false.
     */
    public static boolean isSystemList(int collectType) {
        if (collectType >= 0 && collectType != 1) {
            return true;
        }
        return false;
    }

    public int getReviewingCount() {
        return mReviewWord != null ? mReviewWord.size() : 0;
    }

    public int getToLearnCount() {
        return mToLearnList != null ? mToLearnList.size() : 0;
    }

    public int getMasterCount() {
        return mMasterWord != null ? mMasterWord.size() : 0;
    }

    public int getCollectType() {
        return mCollectType;
    }

    public void setCollectType(int collectType) {
        mCollectType = collectType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a subclass instance never equals a DetailBean.
        if (o == null || DetailBean.class != o.getClass()) return false;

        DetailBean bean = (DetailBean) o;

        if (type != bean.type) return false;
        if (wordCount != bean.wordCount) return false;
        if (id != null ? !id.equals(bean.id) : bean.id != null) return false;
        return name != null ? name.equals(bean.name) : bean.name == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + type;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + wordCount;
        return result;
    }
}
