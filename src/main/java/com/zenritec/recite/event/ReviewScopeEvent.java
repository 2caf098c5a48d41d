/*
 * Holds a review-scope filter (learning state, word source, time-range preset and start/end
 * millis) that is built through the nested Builder and cannot be changed afterwards. load turns
 * the JSON saved under "review_scope" back into an instance, or falls back to a fixed default when
 * nothing is stored or reading fails. save writes an instance back as JSON under the same key. The
 * text getters turn the int codes into display labels.
 */
package com.zenritec.recite.event;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.PreferenceHelper;

import java.io.Serializable;

public final class ReviewScopeEvent implements Serializable {
    /**
     * Fixed value, so serialized instances stay readable while the field layout is unchanged.
     */
    private static final long serialVersionUID = 6162773481845651730L;

    /**
     * 学习状态
     * 0 熟词
     * 1 复习中
     */
    private int learnState;
    /**
     * 词源
     * 1 当前在学
     * 0 全部已学
     */
    private int wordSource;

    /**
     * 时间段
     * 0 不限
     * 1 今天
     * 2 一周内
     * 3 一个月内
     * 4 自定义
     */
    private int timeItem;

    /**
     * 起始时间
     */
    private long startTimeMillis;
    /**
     * 结束时间
     */
    private long endTimeMillis;


    /**
     * 私有构造器
     *
     * @param builder
     */
    private ReviewScopeEvent(Builder builder) {
        // Copies every builder value as it is. A setter that was never called leaves Java's
        // default 0, so an unset endTimeMillis builds as 0, not Long.MAX_VALUE.
        this.learnState = builder.learnState;
        this.wordSource = builder.wordSource;
        this.timeItem = builder.timeItem;
        this.startTimeMillis = builder.startTimeMillis;
        this.endTimeMillis = builder.endTimeMillis;
    }

    /**
     * 加载上次配置的复习范围
     *
     * @return
     */
    @NonNull
    public static ReviewScopeEvent load() {
        // Every failure here, whether an empty preference or a parse exception, is printed and
        // falls through to the default below instead of reaching the caller.
        try {
            String scopeJson = PreferenceHelper.getDefault().getString("review_scope", "");
            if (TextUtils.isEmpty(scopeJson)) {
                // Throwing sends an empty stored value through the same catch path as a parse
                // failure, so both end at the default.
                throw new NullPointerException("read default!");
            }
            ReviewScopeEvent response = GsonUtils.fromJson(scopeJson, ReviewScopeEvent.class);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //默认配置
        ReviewScopeEvent scopeEvent = ReviewScopeEvent.newBuilder()
                .setLearnState(1)
                .setWordSource(1)
                .setTimeItem(0)
                .setStartTimeMillis(0)
                .setEndTimeMillis(Long.MAX_VALUE)
                .build();
        // Default scope: learnState 1, wordSource 1, timeItem 0, with bounds from 0 to
        // Long.MAX_VALUE.
        return scopeEvent;
    }

    /**
     * 保存复习范围配置
     *
     * @param scopeEvent
     */
    public static void save(@Nullable ReviewScopeEvent scopeEvent) {
        // A null argument is ignored, so whatever scope was saved before stays in place.
        if (scopeEvent != null) {
            try {
                // Serialization or storage failures are printed and swallowed, so the caller
                // cannot tell that nothing was saved.
                String scopeJson = GsonUtils.toJsonSafe(scopeEvent);
                PreferenceHelper.getDefault().putString("review_scope", scopeJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 建造者创建复习范围配置
     *
     * @return
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public final int getLearnState() {
        return learnState;
    }

    /**
     * Only code 0 gets the first label. Any other value, including an unknown code such as 5, gets
     * the second label.
     */
    public final String getLearnStateText() {
        if (learnState == 0) {
            return "\u719f\u8bcd";
        } else {
            return "\u590d\u4e60\u4e2d";
        }
    }

    /**
     * Only code 1 gets the first label. Every other value, for example 0 or -1, gets the second
     * label.
     */
    public final String getWordSourceText() {
        if (wordSource == 1) {
            return "\u5f53\u524d\u5728\u5b66";
        } else {
            return "\u5168\u90e8\u5df2\u5b66";
        }
    }

    public final String getTimeItemText() {
        // The local variable shadows the field, which is why the switch reads this.timeItem. It
        // starts as the label for 0; codes 1–4 replace it, and any other code, e.g. 7, keeps it.
        String timeItem = "\u4e0d\u9650";
        switch (this.timeItem) {
            case 1:
                timeItem = "\u4eca\u5929";
                break;
            case 2:
                timeItem = "\u4e00\u5468\u5185";
                break;
            case 3:
                timeItem = "\u4e00\u6708\u5185";
                break;
            case 4:
                timeItem = "\u81ea\u5b9a\u4e49";
                break;
            default:
                break;
        }
        return timeItem;
    }

    public final int getWordSource() {
        return wordSource;
    }

    public final int getTimeItem() {
        return timeItem;
    }

    public final long getStartTimeMillis() {
        return startTimeMillis;
    }

    public final long getEndTimeMillis() {
        return endTimeMillis;
    }

    /**
     * 复习范围配置的建造者
     */
    public static final class Builder {
        private int learnState;
        private int wordSource;
        private int timeItem;
        private long startTimeMillis;
        private long endTimeMillis;

        /**
         * Setters do no range check and return this so calls can be chained.
         */
        public final Builder setLearnState(int learnState) {
            this.learnState = learnState;
            return this;
        }

        public final Builder setStartTimeMillis(long startTimeMillis) {
            this.startTimeMillis = startTimeMillis;
            return this;
        }

        /**
         * Values are primitives copied in the constructor, so changing the builder later does not
         * alter an instance that was already built.
         */
        public final ReviewScopeEvent build() {
            return new ReviewScopeEvent(this);
        }

        public final Builder setWordSource(int wordSource) {
            this.wordSource = wordSource;
            return this;
        }

        public final Builder setEndTimeMillis(long endTimeMillis) {
            this.endTimeMillis = endTimeMillis;
            return this;
        }

        public final Builder setTimeItem(int timeItem) {
            this.timeItem = timeItem;
            return this;
        }
    }
}
