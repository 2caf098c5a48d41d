/*
 * Holds one immutable millisecond value, made only through Builder, which copies its time into the
 * final field at build().
 */
package com.zenritec.recite.utils.evaluation;

/**
 * A time stamp (milliseconds) made with Builder: new TimeStampBuilder.Builder().setTime(t).build().
 */
public class TimeStampBuilder {
    public final long time;

    private TimeStampBuilder(Builder builder) {
        this.time = builder.time;
    }

    public static final class Builder {
        /**
         * Stays 0 when setTime is never called.
         */
        private long time;

        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public TimeStampBuilder build() {
            return new TimeStampBuilder(this);
        }
    }
}
