/*
 * Adds to the gym resource a filter kind derived from its source. It also converts between itself
 * and BookDetailBean in both directions. The conversions are not exact inverses: the review and
 * familiar scopes turn into text one way and are parsed back from that text the other way.
 * convert2GymBean also copies the detail type into the source type.
 */
package com.zenritec.recite.cache.bean;

import com.zenritec.recite.ui.learn.bean.BookDetailBean;

import app.practice.GymResourceBean;

/**
 * 练习资源范围Bean: the gym resource plus the filter kind and the conversions to and from the
 * book detail that the resource pickers show.
 */
public class GymScopeBean extends GymResourceBean {

    /**
     * Filter kind by source, as the pickers switch on it: 4 learnt words, 5 familiar words,
     * 6 word book, 7 collect list, 0 none.
     */
    public int getFilterType() {
        // The source id checks come first, so a learnt or familiar source gives 4 or 5 whatever
        // its type.
        if ("id_learnt".equals(getSourceId())) {
            return 4;
        }
        if (BookDetailBean.FAMILIAR_ID.equals(getSourceId())) {
            return 5;
        }
        if (type == 1) {
            return 6;
        }
        if (type == 3) {
            return 7;
        }
        return 0;
    }

    public static BookDetailBean convert2DetailBean(GymScopeBean bean) {
        BookDetailBean detailBean = new BookDetailBean();
        detailBean.type = bean.type;
        detailBean.id = bean.getSourceId();
        detailBean.name = bean.getSourceName();
        detailBean.coverUrl = bean.getCoverUrl();
        detailBean.description = bean.getDes();
        detailBean.wordCount = bean.getCount();
        detailBean.tagId = bean.tagId;
        detailBean.reviewScope = bean.getReivewScopeTypeText();
        detailBean.familiarScope = bean.getFamiliarScopeText();
        detailBean.rygScope = bean.getRygType();
        return detailBean;
    }

    public static GymScopeBean convert2GymBean(BookDetailBean detailBean) {
        GymScopeBean bean = new GymScopeBean();
        bean.type = detailBean.type;
        bean.setSourceType(detailBean.type);
        bean.setSourceId(detailBean.id);
        bean.setSourceName(detailBean.name);
        bean.setCoverUrl(detailBean.coverUrl);
        bean.setDes(detailBean.description);
        bean.setCount(detailBean.wordCount);
        bean.tagId = detailBean.tagId;
        if (detailBean.reviewScope != null) {
            // Only that exact text gives reviewing type 0 and any other non-null text gives 1;
            // null leaves the bean's default.
            bean.setReviewingType("仅当前计划".equals(detailBean.reviewScope) ? 0 : 1);
        }
        if (detailBean.familiarScope != null) {
            boolean mastered = detailBean.familiarScope.contains("已掌握");
            boolean familiar = detailBean.familiarScope.contains("已标熟");
            // Bit flags: text containing 已掌握 sets 1 and 已标熟 sets 2, so both give 3 and neither
            // gives 0.
            bean.setFamiliarType((mastered ? 1 : 0) | (familiar ? 2 : 0));
        }
        // A rygScope of 0 leaves the bean's own rygType untouched.
        if (detailBean.rygScope != 0) {
            bean.setRygType(detailBean.rygScope);
        }
        return bean;
    }
}
