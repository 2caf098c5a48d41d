/*
 * Deprecated serializable value pairing a mode with the scope of words it applies to, compared and
 * hashed by both fields.
 */
package com.zenritec.recite.db.bean;

import androidx.annotation.IntDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
public class AbilityMode implements Serializable {

    private static final long serialVersionUID = -3764097309545429432L;
    @MODE
    public int mode;
    @SCOPE
    public int applyScope; // 作用的范围。是未掌握的单词，还是所有单词

    public AbilityMode(@MODE int mode, @SCOPE int applyScope) {
        this.mode = mode;
        this.applyScope = applyScope;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbilityMode that = (AbilityMode) o;

        if (mode != that.mode) return false;
        return applyScope == that.applyScope;
    }

    @Override
    public int hashCode() {
        // Mixes both fields so equal objects hash alike; mode 4 with scope 1 gives 31 * 4 + 1 =
        // 125.
        int result = mode;
        result = 31 * result + applyScope;
        return result;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef
    public @interface MODE {
        int SINGLE_MODE = 1; // 单词带默写模式
        int ALL_MODE = 4; //默写模式
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef
    public @interface SCOPE {
        int SCOPE_NOT_LEARNED = 0; // 作用于未掌握单词
        int SCOPE_ALL = 1;// 作用于所有的单词
    }

    /**
     * Leaves applyScope at its default 0, the same value as SCOPE_NOT_LEARNED, so new
     * AbilityMode(m) equals new AbilityMode(m, SCOPE_NOT_LEARNED).
     */
    public AbilityMode(int mode) {
        this.mode = mode;
    }
}
