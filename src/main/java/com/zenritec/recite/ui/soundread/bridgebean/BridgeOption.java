/*
 * Groups two source-only IntDef sets. One says whether a custom item is of the familiar type (0)
 * or the learning type (1). The other says which vocabulary level is highlighted, numbered 0 to 4:
 * high school, CET-4, CET-6, exam and abroad.
 */
package com.zenritec.recite.ui.soundread.bridgebean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BridgeOption {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            CUSTOM_FAMILIAR.CUSTOM_FAMILIAR,
            CUSTOM_FAMILIAR.CUSTOM_LEARNING,
    })
    public @interface CUSTOM_FAMILIAR {
        /**
         * 已熟悉类型
         */
        int CUSTOM_FAMILIAR = 0;
        /**
         * 学习中类型
         */
        int CUSTOM_LEARNING = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            HIGHLIGHT_LEVEL.LEVEL_HIGH_SCHOOL,
            HIGHLIGHT_LEVEL.LEVEL_CET4,
            HIGHLIGHT_LEVEL.LEVEL_CET6,
            HIGHLIGHT_LEVEL.LEVEL_EXAM,
            HIGHLIGHT_LEVEL.LEVEL_ABROAD,
    })
    public @interface HIGHLIGHT_LEVEL {
        int LEVEL_HIGH_SCHOOL = 0;
        int LEVEL_CET4 = 1;
        int LEVEL_CET6 = 2;
        int LEVEL_EXAM = 3;
        int LEVEL_ABROAD = 4;
    }
}
