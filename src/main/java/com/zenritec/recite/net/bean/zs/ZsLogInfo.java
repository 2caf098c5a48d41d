/*
 * Holds the extras of one word log entry. Callers set any of the Builder's public fields and then
 * call build(), which copies each of them into a new ZsLogInfo. The fields are boxed types so an
 * unset value stays null rather than becoming zero or false.
 */
package com.zenritec.recite.net.bean.zs;

import java.io.Serializable;

/**
 * 单词日志的附加信息 (what ZsParam.generateAnkiWord copies into the log content); unset fields stay null.
 */
public class ZsLogInfo implements Serializable {
    public ZsLogsActionEnum action;
    public Integer questionType;
    public Integer pageSource;
    /**
     * 单位毫秒
     */
    public Long durationMillis;
    public String title;
    public Integer score;
    public Integer level;

    public ZsLogInfo(Builder builder) {
        action = builder.action;
        questionType = builder.questionType;
        pageSource = builder.pageSource;
        // The Builder's duration field ends up in durationMillis, still in milliseconds; only the
        // name differs.
        durationMillis = builder.duration;
        title = builder.title;
        score = builder.score;
        level = builder.level;
    }

    public static final class Builder {
        public ZsLogsActionEnum action;
        public Integer questionType;
        public Integer pageSource;
        public Long duration;//单位毫秒
        public String title;
        public Integer score;
        public Integer level;

        /**
         * Values are copied at this call, so later changes to the Builder do not reach the
         * returned info.
         */
        public ZsLogInfo build() {
            return new ZsLogInfo(this);
        }
    }
}
