/*
 * Three repeat-count choices, declared in the same order as the dialog's options.
 */
package com.zenritec.recite.ui.dictation.dialog

import androidx.annotation.Keep

import java.io.Serializable

@Keep
enum class DictationPlayTimesSetting(val text: String, val times:Int):Serializable {
    ONCE("", 1), TWICE("", 2), THIRD("", 3)
}
