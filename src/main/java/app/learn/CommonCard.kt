/*
 * An image card carrying an image URL, a word's English and Chinese text, and an example sentence
 * in both languages.
 */
package app.learn

import com.chad.library.adapter.base.entity.MultiItemEntity

// 图片卡片
data class CommonCard(
    val imageUrl: String,
    val englishContent: String,
    val chineseContent: String,
    val exampleEnglishSentence: String,
    val exampleChineseSentence: String,
) : MultiItemEntity {
    /**
     * View type 8 in the multi-item adapter.
     */
    override fun getItemType(): Int = 8

    override fun toString(): String =
        "SimpleCardCommonEntity(imageUrl=$imageUrl, englishContent=$englishContent, chineseContent=$chineseContent, exampleEnglishSentence=$exampleEnglishSentence, exampleChineseSentence=$exampleChineseSentence)"
}
