/*
 * Describes one mnemonic item: a type code from the TYPE_ constants, a resource id, names, like
 * and unlike counts, origin state and status, the owning word, and untyped local and server
 * models. Instances are made only through Builder, whose values, including the defaults
 * originState 2 and status -1, are copied by the private constructor. Afterwards some fields
 * change through setters, and next links items into a singly linked chain.
 */
package com.zenritec.recite.ui.learn.bean;

import androidx.annotation.IntDef;

import com.zenritec.recite.db.learn.word.Word;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MnemonicFragItem implements Serializable {
    public static final long serialVersionUID = -8279132476092038501L;
    /**
     * The codes are not contiguous: 5 has no constant and TYPE_EXAMPLE_VIDEO is 12. A numeric
     * range over them would therefore include 5, which matches no type.
     */
    public final static int TYPE_VIDEO = 1;
    public final static int TYPE_IMAGE = 2;
    public final static int TYPE_ASSOCIATE = 3;
    public final static int TYPE_AFFIX = 4;
    public final static int TYPE_NOTE = 6;
    public final static int TYPE_TRIANGLE = 7;
    public final static int TYPE_ARTFUL = 8;
    public final static int TYPE_FUNNY = 9;
    public final static int TYPE_LEGITIMACY = 10;
    public final static int TYPE_INSPIRATION = 11;
    public final static int TYPE_EXAMPLE_VIDEO = 12;

    public int type;
    public int resID;
    public String mnemonicName;// 记忆法名称
    public String mnemonicName2;
    /**
     * These defaults match those in Builder; the constructor overwrites them with the builder's
     * values in any case.
     */
    public int originState = 2;
    public int status = -1;
    public int unlikeCount, likeCount;
    /**
     * Declared as Object, so readers must cast to whatever model the creator stored; nothing here
     * records the concrete class except the type code.
     */
    public Object mnemonicInfo;// 记忆法local model
    public Object mnemonicBean;// 服务器数据model
    public Word basicWordInfo;
    public String contentId;

    /**
     * Neither Builder nor the constructor sets this field. It stays null until setNext or a direct
     * assignment links another item.
     */
    public MnemonicFragItem next;

    /**
     * MnemonicFragItem Type，自定义注解，提供类型安全性.
     */
    @IntDef({TYPE_VIDEO, TYPE_IMAGE, TYPE_ASSOCIATE, TYPE_AFFIX, TYPE_NOTE, TYPE_TRIANGLE,
            TYPE_EXAMPLE_VIDEO, TYPE_ARTFUL, TYPE_FUNNY, TYPE_LEGITIMACY, TYPE_INSPIRATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MnemonicType {
    }


    /**
     * Copies every Builder field except next. Reassigning Builder fields after build() does not
     * affect the item, but referenced objects such as mnemonicInfo, mnemonicBean and basicWordInfo
     * are shared.
     */
    private MnemonicFragItem(Builder builder) {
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
        status = builder.status;
    }

    /**
     * Each call returns a new Builder, so separately built items never share builder state.
     */
    public static Builder createBuilder() {
        return new Builder();
    }


    public Word getBasicWordInfo() {
        return basicWordInfo;
    }


    public String getContentId() {
        return contentId;
    }


    public int getLikeCount() {
        return likeCount;
    }

    public Object getMnemonicBean() {
        return mnemonicBean;
    }

    public Object getMnemonicInfo() {
        return mnemonicInfo;
    }

    public String getMnemonicName() {
        return mnemonicName;
    }

    public String getMnemonicName2() {
        return mnemonicName2;
    }

    public MnemonicFragItem getNext() {
        return next;
    }

    public int getOriginState() {
        return originState;
    }

    public int getResID() {
        return resID;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUnlikeCount() {
        return unlikeCount;
    }


    public void setContentId(String contentId) {
        this.contentId = contentId;
    }


    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMnemonicBean(Object mnemonicBean) {
        this.mnemonicBean = mnemonicBean;
    }

    public void setMnemonicInfo(Object mnemonicInfo) {
        this.mnemonicInfo = mnemonicInfo;
    }

    public void setNext(MnemonicFragItem next) {
        this.next = next;
    }

    public void setOriginState(int originState) {
        this.originState = originState;
    }

    public void setUnlikeCount(int unlikeCount) {
        this.unlikeCount = unlikeCount;
    }

    /**
     * Mutable builder in which each setter returns this for chaining and may be called in any
     * order. Unset fields keep the defaults shown: 0, null, originState 2 and status -1. build()
     * can be called more than once, and each call creates a new item from the current values.
     */
    public static final class Builder {
        public int type;
        public int resID;
        public int unlikeCount, likeCount;
        public String mnemonicName;// 记忆法名称
        public String mnemonicName2;
        public Object mnemonicInfo;// 记忆法local model
        public Object mnemonicBean;// 服务器数据model
        public int originState = 2;
        public Word basicWordInfo;
        public String contentId;
        public int status = -1;

        public Builder basicWordInfo(Word val) {
            basicWordInfo = val;
            return this;
        }


        public Builder resID(int val) {
            resID = val;
            return this;
        }

        public Builder setContentId(String val) {
            contentId = val;
            return this;
        }


        public Builder setLikeCount(int val) {
            likeCount = val;
            return this;
        }

        public Builder setMnemonicBean(Object val) {
            mnemonicBean = val;
            return this;
        }

        public Builder setOriginState(int val) {
            originState = val;
            return this;
        }

        public Builder setUnlikeCount(int val) {
            unlikeCount = val;
            return this;
        }

        public Builder mnemonicInfo(Object val) {
            mnemonicInfo = val;
            return this;
        }


        public Builder mnemonicName(String val) {
            mnemonicName = val;
            return this;
        }

        public Builder mnemonicName2(String val) {
            mnemonicName2 = val;
            return this;
        }

        public Builder setStatus(int val) {
            status = val;
            return this;
        }

        public Builder type(@MnemonicType int val) {
            type = val;
            return this;
        }

        /**
         * Example: createBuilder().type(TYPE_VIDEO).setLikeCount(3).build() gives an item with
         * likeCount 3, unlikeCount 0, originState 2, status -1 and next null.
         */
        public MnemonicFragItem build() {
            return new MnemonicFragItem(this);
        }
    }

}
