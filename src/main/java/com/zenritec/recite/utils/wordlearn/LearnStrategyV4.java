/*
 * Declares a source-retained annotation whose int constants 0, 1 and 2 name the learning scopes;
 * the outer interface has no methods.
 */
package com.zenritec.recite.utils.wordlearn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 新学习词判断策略
 */
public interface LearnStrategyV4 {
    @Retention(RetentionPolicy.SOURCE)
    @interface LearnScope{
        int TYPE_KNOW = 0; // 学习认识层面的
        int TYPE_LISTEN = 1; // 听的层面
        int TYPE_SPEECH = 2; // 发音层面
    }


}
