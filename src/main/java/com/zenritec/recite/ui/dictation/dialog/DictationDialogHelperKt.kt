/*
 * Maps the stored interval and repeat-count settings to option indices for the play-setting
 * dialog, falling back to index 2 when a stored value matches no constant.
 */
@file:JvmName("DictationDialogHelperKt")

package com.zenritec.recite.ui.dictation.dialog

import com.zenritec.recite.utils.extensions.dictationPlaySettingInterval
import com.zenritec.recite.utils.extensions.dictationPlaySettingTimes

/**
 * 默认 5s
 */
fun getPlayDurationSelectedIndex(): Int {
    var playDurationIndex = 2
    // Each constant is compared with the stored value and its position is kept; a stored interval
    // of 8 gives index 3, SECOND_8.
    DictationPlayDurationSetting.values().toList()
        .forEachIndexed { index, setting ->
            if (dictationPlaySettingInterval == setting.mills) {
                playDurationIndex = index
            }
        }
    return playDurationIndex
}

/**
 * 默认 3 遍
 */
fun getPlayTimeSelectedIndex(): Int {
    var playTimesIndex = 2
    DictationPlayTimesSetting.values().toList()
        .forEachIndexed { index, setting ->
            if (dictationPlaySettingTimes == setting.times) {
                playTimesIndex = index
            }
        }
    return playTimesIndex
}
