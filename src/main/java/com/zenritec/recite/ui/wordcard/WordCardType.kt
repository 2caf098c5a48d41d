/*
 * Maps the stored integer codes 0 to 3 to card categories. from throws NoSuchElementException for
 * any other code.
 */
package com.zenritec.recite.ui.wordcard

enum class WordCardType(val value: Int) {

    LIKE(0),          // 猜你喜欢
    HOT(1),           //  热门
    ROOT(2),          // 词根
    LEVELED_READING(3); // 分级阅读

    companion object {

        fun from(value: Int): WordCardType {
            return values().first { it.value == value }
        }

    }
}
