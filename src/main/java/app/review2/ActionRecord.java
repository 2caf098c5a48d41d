/*
 * Holds one user action on a word, such as its type, timing, list position, source page and
 * optional score, as a record with public mutable fields. Values are collected in the fluent
 * Builder, whose setters each return the same builder so calls chain. build() then hands the
 * builder to the constructor, which copies the values across through the builder's static
 * accessors. ReviewScheduler reads the action type, score and stay time from the finished record.
 */
package app.review2;

import app.recite.event.ActionType;
import review.ReviewLevel;

public class ActionRecord {
    public ActionType actionType;
    public long startTime;
    public long timestamp;
    public int position;
    /**
     * Boxed fields such as this one stay null when the builder never set them, while the primitive
     * fields fall back to 0, so readers must check the boxed ones before unboxing.
     */
    public Integer sequence;
    public Long stayTime;
    public Integer sourcePage;
    public Integer level;
    public ReviewLevel wordInfo;
    public Integer score;
    public String title;

    /**
     * Copies each value once, so later changes to the builder do not reach this record; the
     * ReviewLevel reference is shared, not copied.
     */
    public ActionRecord(Builder builder) {
        this.wordInfo = Builder.getWordInfo(builder);
        this.sequence = Builder.getSequence(builder);
        this.actionType = Builder.getActionType(builder);
        this.startTime = Builder.getStartTime(builder);
        this.position = Builder.getPosition(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.sourcePage = Builder.getSourcePage(builder);
        this.stayTime = Builder.getStayTime(builder);
        this.title = Builder.getTitle(builder);
        this.level = Builder.getLevel(builder);
        this.score = Builder.getScore(builder);
    }

    /**
     * Collects the values for one ActionRecord; its fields are public, so they may also be
     * assigned directly before build().
     */
    public static final class Builder {


        public Integer score;
        public Long stayTime;//单位毫秒
        public Integer level;
        public Integer sequence;
        public ReviewLevel wordInfo;
        public Integer sourcePage;
        public ActionType actionType;
        public long startTime;
        public long endTime;
        public int position;
        public long timestamp;
        public String title;

        /**
         * Each call creates a new record from the builder's current values, so one builder can
         * produce several records.
         */
        public ActionRecord build() {
            return new ActionRecord(this);
        }
        public Builder() {
        }
        /**
         * Static accessors that take the builder as an argument; the ActionRecord constructor uses
         * them to read each value.
         */
        public static ReviewLevel getWordInfo(Builder instance) {
            return instance.wordInfo;
        }
        public static Integer getSequence(Builder instance) {
            return instance.sequence;
        }
        public static Integer getScore(Builder instance) {
            return instance.score;
        }
        public static ActionType getActionType(Builder instance) {
            return instance.actionType;
        }
        public static long getStartTime(Builder instance) {
            return instance.startTime;
        }
        public static int getPosition(Builder instance) {
            return instance.position;
        }
        public static long getTimestamp(Builder instance) {
            return instance.timestamp;
        }
        public static Integer getSourcePage(Builder instance) {
            return instance.sourcePage;
        }
        public static Long getStayTime(Builder instance) {
            return instance.stayTime;
        }
        public static String getTitle(Builder instance) {
            return instance.title;
        }
        public static Integer getLevel(Builder instance) {
            return instance.level;
        }

        public Builder setActionType(ActionType actionType) {
            this.actionType = actionType;
            return this;
        }
        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }
        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }
        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
        public Builder setLevel(Integer level) {
            this.level = level;
            return this;
        }

        /**
         * Takes a primitive int, so after this call the sequence is never null, unlike the other
         * boxed setters, which accept null.
         */
        public Builder setSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }
        public Builder setScore(Integer score) {
            this.score = score;
            return this;
        }
        public Builder setSourcePage(Integer sourcePage) {
            this.sourcePage = sourcePage;
            return this;
        }
        public Builder setStayTime(Long stayTime) {
            this.stayTime = stayTime;
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        // 以下为object对象参数
        public Builder setWordInfo(ReviewLevel wordInfo) {
            this.wordInfo = wordInfo;
            return this;
        }

        // 以下为int参数
        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

    }

    /**
     * Entry point for the fluent style, e.g.
     * ActionRecord.builder().setActionType(type).setStayTime(3000L).build().
     */
    public static Builder builder(){
        return new Builder();
    }
}
