package com.zenritec.recite.widget.dialog

import androidx.annotation.Keep

/**
 * change mode vip type
 */
@Keep
enum class ChangeModeVipType {
    /**
     * Declared first, so TYPE_INVALID has ordinal 0. Reordering these constants changes every
     * ordinal.
     */
    TYPE_INVALID,                   // invalid
    TYPE_COLLINS_VIP,               // collins_vip
    TYPE_FOLLOW_ALONG_WORD_VIP,     // follow along word vip
    TYPE_FOLLOW_ALONG_SENTENCE_VIP  // follow along sentence vip
}
