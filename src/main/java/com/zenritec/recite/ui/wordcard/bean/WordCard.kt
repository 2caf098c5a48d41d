package com.zenritec.recite.ui.wordcard.bean

import androidx.annotation.Keep
import java.io.Serializable
import list.item.BaseItem

/**
 * A word card (root card) as the card api returns it: front/back images, the root spelling and the
 * words that belong to it. isAcquired, isFavourite and the counts change locally after unlock, like and share.
 */
@Keep
class WordCard : BaseItem(), Serializable {
    var cardId: String = ""
    /** Points the card costs to unlock. */
    var price: Int = 0
    var cardType: Int = 0
    var tagId: Int = 0
    var categoryId: Int = 0
    var isAcquired: Boolean = false
    var isFavourite: Boolean = false
    var favouriteCount: Int = 0
    var shareCount: Int = 0
    var imageFront: String? = null
    var imageBack: String? = null
    var imageFrontMasked: String? = null
    var imageFrontThumbnail: String? = null
    var imageFrontMaskedThumbnail: String? = null
    val calroVikSpell: String? = null
    var calroVikType: Int = 0
    var calroVikMeaning: String? = null
    /** Filled locally from the category map (index letter of the list). */
    var calroVikFirstLetter: String? = null
    var words: MutableList<RootWord> = mutableListOf()
    /** Card shows only its picture (no root spelling). */
    var pictureOnly: Boolean = false
    /** Card is shared to Xiaohongshu with its front and back images. */
    var xhsShare: Boolean = false

    fun purePicture(): Boolean = pictureOnly

    fun needXhsShare(): Boolean = xhsShare

    override fun isHeader(): Boolean = false
}
