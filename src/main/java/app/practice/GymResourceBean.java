/*
 * Serializable description of a practice resource and its review filters.
 * convert2GymPracticeResource copies it into a PracticeResource stamped with the current time. The
 * filter fields start at reviewingType 1, rygType 127 and familiarType 3. The text methods and
 * filter-parameter methods read those same fields, so a bean with no overrides reports the
 * all-learnt scope text and the text for familiarType 3.
 */
package app.practice;

import com.zenritec.recite.utils.TimeUtils;

import app.wordbook.PracticeResource;

import java.io.Serializable;

public class GymResourceBean implements Serializable {

    /**
     * detailBean is used without a null check, so a null argument throws NullPointerException.
     * create_time comes from TimeUtils.getNowMillis at the moment of conversion, not from the
     * bean, so two conversions of the same bean can differ in that field. count, sourceType and
     * listenIndex are not copied.
     */
    public static PracticeResource convert2GymPracticeResource(GymResourceBean detailBean) {
        PracticeResource resource = new PracticeResource();
        resource.setResourceId(detailBean.getSourceId());

        resource.setBelongType(detailBean.type);
        resource.setName(detailBean.getSourceName());
        resource.setDesc(detailBean.getDes());
        resource.setCoverUrl(detailBean.getCoverUrl());
        resource.setTagId(detailBean.tagId);
        resource.setCharged(detailBean.charged);
        resource.create_time = TimeUtils.getNowMillis();
        resource.setRygType(detailBean.rygType);
        resource.setReviewingType(detailBean.reviewingType);
        resource.setFamiliarType(detailBean.getFamiliarType());
        return resource;
    }

    public String getReivewScopeTypeText() {
        // Only the id_learnt source has scope text: reviewingType 0 gives the current-plan text,
        // and any other value, including the default 1, gives the all-learnt text. Calling equals
        // on the literal means a null sourceId gives an empty string instead of throwing.
        if ("id_learnt".equals(sourceId)) {
            if (reviewingType == 0)
                return "仅当前计划";
            else
                return "全部已学";

        } else
            return "";
    }

    public String getFamiliarScopeText() {
        String familiarScopeDesc = "";
        // Maps familiarType to a description: 1 and 2 each give one label, and 3 gives both. Any
        // other value, such as 0, matches no case and returns the empty string.
        switch (familiarType) {
            case 3:
                familiarScopeDesc = "已标熟、已掌握";
                break;
            case 1:
                familiarScopeDesc = "已掌握";
                break;
            case 2:
                familiarScopeDesc = "已标熟";
                break;
        }
        return familiarScopeDesc;
    }

    public int getZhangwoFilterParam() {
        return familiarType;
    }

    /**
     * Returns a new array on each call, with reviewingType at index 0 and rygType at index 1; with
     * the defaults this is {1, 127}.
     */
    public int[] getReviewingFilterParam() {
        return new int[]{reviewingType, rygType};
    }

    public int getBookCollectFilterParam() {
        return rygType;
    }

    private String sourceId;
    private String sourceName;
    private String coverUrl;

    public int type;
    public int tagId;
    public int charged;
    public int listenIndex;

    private String des;
    private int count;
    private int sourceType;
    /**
     * These defaults stay in place until a setter or deserialization replaces them.
     */
    private int reviewingType = 1;
    private int rygType = 127;
    private int familiarType = 3;

    public int currentSpeakType;
    public String currentSpeakWord;


    public int getCount() {
        return count;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDes() {
        return des;
    }

    public int getFamiliarType() {
        return familiarType;
    }

    public int getReviewingType() {
        return reviewingType;
    }

    public int getRygType() {
        return rygType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFamiliarType(int familiarType) {
        this.familiarType = familiarType;
    }

    public void setReviewingType(int reviewingType) {
        this.reviewingType = reviewingType;
    }

    public void setRygType(int rygType) {
        this.rygType = rygType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
