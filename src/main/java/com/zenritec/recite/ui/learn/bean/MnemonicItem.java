/*
 * Model for one memory-aid card about a word. The constructor is private, so items are created
 * only through the nested Builder. build copies the Builder's type, names, resource id, word, like
 * counts, feedback state, content id and two untyped payloads into the new item. getItemType
 * returns type, so it serves as the view type for a multi-item adapter. Counts, feedback state,
 * payloads and the next link can still be changed after build.
 */
package com.zenritec.recite.ui.learn.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import question.Word;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MnemonicItem implements Serializable, MultiItemEntity {
    /**
     * The codes are neither contiguous nor in declaration order (16 is declared before 13), so
     * refer to them by name and do not assume a sequence.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_ASSOCIATE = 3;// 词根联想
    public static final int TYPE_AFFIX = 4;
    public static final int TYPE_NOTE = 6; // 单词备注
    public static final int TYPE_TRIANGLE = 7; // 三角形
    public static final int TYPE_ARTFUL = 8;// 巧用记忆
    public static final int TYPE_FUNNY = 9;// 谐音记忆
    public static final int TYPE_IMAGE = 10;// 图片记忆
    public static final int TYPE_INSPIRATION = 11;// 词源妙记
    public static final int TYPE_PHRASE_EXAMPLE = 12;// 短语延伸
    public static final int TYPE_LEGITIMACY_AND_INSPIRATION = 16;// 话剧小剧场 + 词源妙记
    public static final int TYPE_LEGITIMACY = 13;// 划重点 话剧小剧场

    public static final int TYPE_EXAMPLE_VIDEO = 14;
    public static final int TYPE_THEATRE_VIDEO = 15;
    public static final int TYPE_NEBULA = 17; // 星云特效

    public static final int TYPE_WORD_VIDEO = 18; // 单词介绍视频

    /**
     * Fixed, so the serialization stream version does not change when members are edited.
     */
    private static final long serialVersionUID = -8279132476092038501L;
    private String mnemonicName;
    private String mnemonicName2;//联想类型副标题
    private int type;
    private int resID;
    /**
     * Both payloads are typed Object, so nothing here ties their runtime class to type.
     */
    private Object mnemonicInfo;
    /**
     * The Builder never sets this; only setNext links items, and null ends the chain.
     */
    private MnemonicItem next;
    private Object mnemonicBean;
    private Word basicWordInfo;
    private String contentId;
    private int likeCount;
    private int unlikeCount;
    /**
     * The constructor overwrites this with the Builder's value, so new items get the Builder's own
     * default of 2. The two defaults must match.
     */
    private int originState = 2; // 2不反馈，0未反馈，1已反馈

    /**
     * Has no members and is discarded after compilation, so it checks nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MnemonicType {

    }

    /**
     * Copies all eleven Builder fields; a field added to the Builder is lost unless it is also
     * copied here.
     */
    private MnemonicItem(Builder builder) {
        type = builder.type;
        mnemonicInfo = builder.mnemonicInfo;
        mnemonicName = builder.mnemonicName;
        resID = builder.resID;
        basicWordInfo = builder.basicWordInfo;
        likeCount = builder.likeCount;
        unlikeCount = builder.unlikeCount;
        originState = builder.originState;
        mnemonicName2 = builder.mnemonicName2;
        mnemonicBean = builder.mnemonicBean;
        contentId = builder.contentId;
    }

    /**
     * Each call starts from fresh defaults, for example likes 0 and originState 2.
     */
    public static Builder createBuilder() {
        return new Builder();
    }


    public Word getBasicWordInfo() {
        return basicWordInfo;
    }

    public int getType() {
        return type;
    }

    public Object getMnemonicInfo() {
        return mnemonicInfo;
    }

    public String getMnemonicName() {
        return mnemonicName;
    }

    public int getResID() {
        return resID;
    }

    public MnemonicItem getNext() {
        return next;
    }

    public void setNext(MnemonicItem next) {
        this.next = next;
    }

    public Object getMnemonicBean() {
        return mnemonicBean;
    }

    public String getMnemonicName2() {
        return mnemonicName2;
    }

    public String getContentId() {
        return contentId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getUnlikeCount() {
        return unlikeCount;
    }

    public int getOriginState() {
        return originState;
    }

    public void setOriginState(int originState) {
        this.originState = originState;
    }

    public void setUnlikeCount(int unlikeCount) {
        this.unlikeCount = unlikeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMnemonicBean(Object mnemonicBean) {
        this.mnemonicBean = mnemonicBean;
    }

    public void setMnemonicInfo(Object mnemonicInfo) {
        this.mnemonicInfo = mnemonicInfo;
    }

    /**
     * Returns type directly, so the card's type code is also its adapter view type.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Every setter returns this Builder for chaining, and each build call creates a new item from
     * the current values.
     */
    public static final class Builder {
        private String mnemonicName;
        private String mnemonicName2;//联想类型副标题
        private String contentId;
        private int type;
        private int resID;
        private int likeCount;
        private int unlikeCount;
        private int originState = 2; // 2不反馈，0未反馈，1已反馈
        private Object mnemonicInfo;
        private Object mnemonicBean;
        private Word basicWordInfo;

        public Builder() {
        }

        public Builder setLikeCount(int likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        public Builder setUnlikeCount(int unlikeCount) {
            this.unlikeCount = unlikeCount;
            return this;
        }

        public Builder setContentId(String contentId) {
            this.contentId = contentId;
            return this;
        }


        public Builder setOriginState(int originState) {
            this.originState = originState;
            return this;
        }

        /**
         * Setter names mix the setX form and bare names; all return this, so a chain can set them
         * in any order.
         */
        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder mnemonicInfo(Object val) {
            mnemonicInfo = val;
            return this;
        }

        public MnemonicItem.Builder mnemonicName(String val) {
            mnemonicName = val;
            return this;
        }

        public MnemonicItem.Builder resID(int val) {
            resID = val;
            return this;
        }
        public MnemonicItem.Builder basicWordInfo(Word val) {
            basicWordInfo = val;
            return this;
        }

        public MnemonicItem.Builder mnemonicName2(String val) {
            mnemonicName2 = val;
            return this;
        }

        public MnemonicItem.Builder setMnemonicBean(Object val) {
            mnemonicBean = val;
            return this;
        }

        public MnemonicItem build() {
            return new MnemonicItem(this);
        }
    }
}
