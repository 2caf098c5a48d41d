/*
 * Collects the fields of one learning log in a ZsLogInfo.Builder and turns them into a ZsLogInfo
 * subclass at build(). The private constructor leaves LogBuilder.build as the only way to make
 * one. Each setter writes one builder field and returns the same LogBuilder, so calls can be
 * chained.
 */
package com.zenritec.recite.utils.wordlearn;

import com.zenritec.recite.net.bean.zs.ZsLogInfo;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;

/**
 * 单词学习日志: the log info of one learning action (create()...build()), which
 * LifeWordLibViewModel.uploadWordRecord stores and uploads as a ZsParam. Unset fields stay null.
 */
public class WordLearnLogBuilder extends ZsLogInfo {

    private WordLearnLogBuilder(ZsLogInfo.Builder builder) {
        super(builder);
    }

    public static LogBuilder create() {
        return new LogBuilder();
    }

    public static final class LogBuilder {
        private final ZsLogInfo.Builder builder = new ZsLogInfo.Builder();

        public LogBuilder setAction(ZsLogsActionEnum action) {
            builder.action = action;
            return this;
        }

        /**
         * This is another name for setAction. Both write the same field, so the last call wins.
         */
        public LogBuilder action(ZsLogsActionEnum action) {
            return setAction(action);
        }

        public LogBuilder score(int score) {
            builder.score = score;
            return this;
        }

        public LogBuilder level(int level) {
            builder.level = level;
            return this;
        }

        public LogBuilder questionType(int questionType) {
            builder.questionType = questionType;
            return this;
        }

        /**
         * 单位毫秒
         */
        public LogBuilder setDuration(long duration) {
            builder.duration = duration;
            return this;
        }

        public WordLearnLogBuilder build() {
            // Passes the builder itself, so a second build() after more setter calls sees those
            // fields too.
            return new WordLearnLogBuilder(builder);
        }
    }
}
