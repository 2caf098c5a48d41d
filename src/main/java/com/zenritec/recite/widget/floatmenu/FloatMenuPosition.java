/*
 * Source-retained int constants for the four edges a snap strategy returns, from LEFT = 0 to
 * BOTTOM = 3.
 */
package com.zenritec.recite.widget.floatmenu;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FloatMenuPosition {

    /**
     * 可以拖拽到的位置
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface POSITION {
        int LEFT = 0;
        int RIGHT = 1;
        int TOP = 2;
        int BOTTOM = 3;
    }
}
