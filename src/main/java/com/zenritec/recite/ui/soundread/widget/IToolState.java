/*
 * Source-only IntDef of tool tab states. Each value is its own bit: the listen states use bits 0
 * and 1, and the level states use bits 4 and 5.
 */
package com.zenritec.recite.ui.soundread.widget;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
    IToolState.STATE_LEVEL_TAB_ON,
    IToolState.STATE_LEVEL_TAB_OFF,
    IToolState.STATE_LISTEN_TAB_ON,
    IToolState.STATE_LISTEN_TAB_OFF
})
@Retention(RetentionPolicy.SOURCE)
public @interface IToolState {
    int STATE_LEVEL_TAB_ON = 1<<4;

    int STATE_LEVEL_TAB_OFF = 1<<5;

    int STATE_LISTEN_TAB_ON = 1;

    int STATE_LISTEN_TAB_OFF = 1<<1;

}
