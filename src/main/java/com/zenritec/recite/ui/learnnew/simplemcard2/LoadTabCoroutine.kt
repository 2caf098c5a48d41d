/*
 * Forwards the possibly null word to the card view's loadTab.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import com.zenritec.recite.db.bean.WordExtraInfo

fun SimpleCardView2.loadTabCoroutine(
    word: WordExtraInfo?
) {
    loadTab(word)
}
