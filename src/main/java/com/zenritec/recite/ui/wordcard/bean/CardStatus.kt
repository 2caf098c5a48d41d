/*
 * Serializable holder for a card, its BuyWithPoint data, and nullable acquired and vip flags.
 */
package com.zenritec.recite.ui.wordcard.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class CardStatus:Serializable {
    var card: WordCard ?= null
    var point:BuyWithPoint?=null
    var acquired:Boolean?=false
    var vip:Boolean?=false
}
