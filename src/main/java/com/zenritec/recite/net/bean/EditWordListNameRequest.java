/*
 * Builds the parameter map for editing a word list's name, cover, description and edit time.
 * Callers chain Builder setters after create() and finish with Builder.build. That method fills in
 * a missing time, passes the builder to the private constructor and returns the map from
 * BaseRequest.build. The request object itself is never handed out.
 */
package com.zenritec.recite.net.bean;

import android.text.TextUtils;

import com.zenritec.recite.utils.TimeUtils;

import com.zenritec.recite.net.helper.Exclude;

import java.util.Map;

public class EditWordListNameRequest extends BaseRequest {
    @Exclude(includeIfNotEmpty = 2)
    public String word_list_book_id;
    @Exclude(includeIfNotEmpty = 2)
    public String word_list_name;
    @Exclude(includeIfNotEmpty = 2)
    public String word_list_cover;
    @Exclude(includeIfNotEmpty = 2)
    public String description;
    @Exclude(includeIfNotEmpty = 2)
    public String edit_time;

    /**
     * Copies the builder's fields, so changes made to the builder afterwards do not reach a
     * request already built.
     */
    private EditWordListNameRequest(Builder builder) {
        this.word_list_name = builder.name;
        this.description = builder.description;
        this.word_list_cover = builder.cover;
        this.edit_time = builder.time;
        this.word_list_book_id = builder.groupID;
    }

    /**
     * Creates builder to build {@link EditWordListNameRequest}.
     *
     * @return created builder
     */
    public static Builder create() {
        return new Builder();
    }

    /**
     * Builder to build {@link EditWordListNameRequest}.
     */
    public static final class Builder {
        public String groupID;
        public String name;
        public String cover;
        public String description;
        public String time;

        public Builder groupID(String groupID) {
            this.groupID = groupID;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder cover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder time(String time) {
            this.time = time;
            return this;
        }

        /**
         * 建造者的build方法
         *
         * @return returns Map<String, Object>
         */
        public Map<String, Object> build() {
            // A null or empty time becomes the current milliseconds. The value is written back
            // into the builder, so reusing the builder keeps that time.
            if (TextUtils.isEmpty(time)) time = String.valueOf(TimeUtils.getNowMillis());
            return new EditWordListNameRequest(this).build();
        }
    }

}
