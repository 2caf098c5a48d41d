/*
 * Holds one learning resource's chosen scope and time range, its progress in the current block and
 * the resource's identity, and supports Java serialization. Instances come from the Builder, or
 * from the no-arg constructor plus setters; the public fields can also be written directly.
 * convert2DetailBean turns a bean into a DetailBean carrying the resource's identity. The two
 * static convert methods turn stored scope and time values into display text, with defaults for
 * null.
 */
package com.zenritec.recite.cache.bean;

import com.zenritec.recite.ui.learn.bean.DetailBean;

import java.io.Serializable;

/**
 * @describe 资源范围Bean
 */
public class ResourceScopeBean implements Serializable {

    /**
     * 范围
     */
    public String scope;

    /**
     * 范围产生时间
     */
    public String time;

    /**
     * 当前块学习的单词个数
     */
    public int current;

    /**
     * 当前块单词总数
     */
    public int total;

    /**
     * 当前资源名称
     */
    public String sourceName;

    /**
     * 当前资源图片URL
     */
    public String coverUrl;

    /**
     * 当前资源的ID
     */
    public String sourceId;

    /**
     * 当前资源类型
     */
    public int sourceType;

    /**
     * Copies every Builder field once; later changes to the builder don't reach a bean already
     * built.
     */
    private ResourceScopeBean(Builder builder) {
        this.scope = builder.scope;
        this.time = builder.time;
        this.current = builder.current;
        this.total = builder.total;
        this.sourceName = builder.sourceName;
        this.coverUrl = builder.coverUrl;
        this.sourceId = builder.sourceId;
        this.sourceType = builder.sourceType;
    }

    /**
     * Only type, id, name and cover URL are carried over; scope, time and the two counts are
     * dropped, and a null bean throws NullPointerException.
     */
    public static DetailBean convert2DetailBean(ResourceScopeBean bean) {
        DetailBean detailBean = new DetailBean();
        detailBean.type = bean.getSourceType();
        detailBean.id = bean.getSourceId();
        detailBean.name = bean.getSourceName();
        detailBean.coverUrl = bean.getCoverUrl();
        return detailBean;
    }

    /**
     * Scope text as the pickers show it: the stored labels ("已标熟、复习中", ...); null, which the
     * scope dialog reads as all, gives "全部".
     */
    public static String convertScope(String scope) {
        return scope == null ? "全部" : scope;
    }

    /**
     * Time range text: the stored label ("今天", "一周内", "一月内", "不限"); null gives "不限", as
     * the scope dialog reads it.
     */
    public static String convertTime(String time) {
        return time == null ? "不限" : time;
    }

    /**
     * Leaves strings null and counts zero until the setters or public fields are written.
     */
    public ResourceScopeBean() {

    }

    /**
     * 创建建造者
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getCurrent() {
        return current;
    }

    public String getScope() {
        return scope;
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

    public String getTime() {
        return time;
    }

    public int getTotal() {
        return total;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setScope(String scope) {
        this.scope = scope;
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

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 建造者
     */
    public static final class Builder {
        /**
         * Builder fields that are never set stay null or zero and pass into the bean as such.
         */
        public String scope;
        public String time;
        public int current;
        public int total;
        public String sourceName;
        public String coverUrl;
        public String sourceId;
        public int sourceType;

        public Builder() {
        }

        // 构造完成返回ResourceScopeBean对象
        public ResourceScopeBean build() {
            // Each call makes a new bean from the builder's current values, so one builder can
            // produce several beans.
            return new ResourceScopeBean(this);
        }

        /**
         * Each setter returns this so calls chain, e.g.
         * newBuilder().sourceId(id).total(20).build().
         */
        public Builder coverUrl(String val) {
            coverUrl = val;
            return this;
        }

        public Builder current(int val) {
            current = val;
            return this;
        }

        public Builder scope(String val) {
            scope = val;
            return this;
        }

        public Builder sourceId(String val) {
            sourceId = val;
            return this;
        }

        public Builder sourceName(String val) {
            sourceName = val;
            return this;
        }

        public Builder sourceType(int val) {
            sourceType = val;
            return this;
        }

        public Builder time(String val) {
            time = val;
            return this;
        }

        public Builder total(int val) {
            total = val;
            return this;
        }
    }
}
