package com.zenritec.recite.ui.wordcard.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Points price of a locked card and the user's remaining points.
 */
@Keep
class BuyWithPoint : Serializable {
    var cost: Long? = null
    var remainAmount: Long? = null
}
