/*
 * Five interval choices, in the dialog's order; each ordinal doubles as the option index.
 */
package com.zenritec.recite.ui.dictation.dialog

import androidx.annotation.Keep

import java.io.Serializable

@Keep
enum class DictationPlayDurationSetting(val text: String, val mills:Int):Serializable {
    SECOND_2("", 2), SECOND_3("", 3), SECOND_5("", 5), SECOND_8("", 8), SECOND_10("", 10);
}
