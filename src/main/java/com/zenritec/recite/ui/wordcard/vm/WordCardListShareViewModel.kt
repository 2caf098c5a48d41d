/*
 * Shares a word card list through a ViewModel; replaceCards stores a new list copy, so later
 * changes to the argument list don't reach it.
 */
package com.zenritec.recite.ui.wordcard.vm

import androidx.lifecycle.ViewModel

import com.zenritec.recite.ui.wordcard.bean.WordCard

class WordCardListShareViewModel : ViewModel() {

    var cards: List<WordCard>? = null

    fun replaceCards (cards: List<WordCard>) {
        val newCards = mutableListOf<WordCard>()
        newCards.addAll(cards)
        this.cards = newCards
    }
}
