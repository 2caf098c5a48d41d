/*
 * Tracks which words have been learned across a shared list of word cards. A card counts as
 * acquired once the learned part of its words reaches fallRatio. setCards replaces the list and
 * the ratio, recordWordLearn marks a word in every card, and checkCards marks the word and reports
 * a card it just completed.
 */
package com.zenritec.recite.ui.wordcard

import com.zenritec.recite.ui.wordcard.bean.WordCard

class InLearningWordCardManager {
    private var fallRatio = 0.7f;
    private val cards = ArrayList<WordCard>();

    companion object {
        val instance: InLearningWordCardManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { InLearningWordCardManager() }
    }

    /**
     * Skips cards that are already acquired and marks the word learned in the rest. It returns the
     * last card that both holds the word and reaches the threshold, or null.
     */
    fun checkCards(word: String): WordCard? {
        var ret: WordCard? = null;
        for (card in cards) {
            if (card.isAcquired)
                continue;
            val words = card.words;
            var learnedCount = 0;
            var find = false;
            for (rootWord in words) {
                if (rootWord.word.equals(word)) {
                    find = true;
                    if (! rootWord.isLearned)
                        rootWord.isLearned = true;
                    if (rootWord.isLearned)
                        learnedCount ++;
                }
                else if (rootWord.isLearned) {
                    learnedCount ++;
                }
            }

            // is acquired anyway
            if (learnedCount >= card.words.size * fallRatio) {
                if (find)
                    ret = card;
                if (!card.isAcquired)
                    card.isAcquired = true;
            }
        }

        return ret;
    }

    /**
     * Marks the word in acquired cards too, but never sets isAcquired; that only happens in
     * checkCards.
     */
    fun recordWordLearn(word: String) {
        for (card in cards) {
            for (rootWord in card.words) {
                if (rootWord.word.equals(word)) {
                    rootWord.isLearned = true;
                }
            }
        }
    }

    fun setCards(wordCards: List<WordCard>, fallRatio: Float) {
        this.cards.clear();
        this.cards.addAll(wordCards);
        this.fallRatio = fallRatio;
    }

    fun clear() {
        this.cards.clear();
    }
}
