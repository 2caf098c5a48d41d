package com.zenritec.recite.ui.wordcard.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Result of unlocking a card with points: the unlocked card.
 */
@Keep
class BuyWithPoints : Serializable {
    var card: WordCard = WordCard()
}
