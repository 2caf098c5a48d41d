/*
 * Tracks which root words on a set of word cards are learned and marks a card acquired once enough
 * of its words are learned. One lazily created shared instance holds the card list and the
 * threshold ratio. Until setCards loads both, checkCards and recordWordLearn find no cards and
 * change nothing. recordWordLearn only marks words, while checkCards marks and then acquires.
 */
package com.zenritec.recite.ui.wordcard.primary

import com.zenritec.recite.ui.wordcard.bean.RootWord
import com.zenritec.recite.ui.wordcard.bean.WordCard

class PriInLearningWordCardManager {

    companion object {

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PriInLearningWordCardManager()
        }
    }


    private val cards = ArrayList<WordCard>()
    /**
     * The default of 1.0 requires every word on a card to be learned.
     */
    private var fallRatio: Float = 1.0f

    // Marks the word as learned and returns the card it completed, if any;
    // a card is acquired once its learned words reach words.size * fallRatio
    fun checkCards(word: String):WordCard?{
        var finishCard: WordCard? = null
        for(card in cards){
            if(card.isAcquired){
                continue
            }
            var findWord = false
            var acquireCount = 0
            for(rootWord in card.words){
                if(rootWord.word == word){
                    findWord = true
                    if(!rootWord.isLearned){
                        rootWord.isLearned = true
                    }
                    if(rootWord.isLearned){
                        acquireCount++
                    }
                }else{
                    if(rootWord.isLearned){
                        acquireCount++
                    }
                }
            }
            // For example, 5 words with fallRatio 0.6 give a threshold of 3.0, so 3 learned words
            // acquire the card.
            if(acquireCount >= card.words.size * fallRatio){
                // A card that reaches the threshold without containing the word is still acquired
                // but not returned. If several cards complete, the last one that contains the word
                // is returned.
                if(findWord){
                    finishCard = card
                }
                if(!card.isAcquired){
                    card.isAcquired = true
                }
            }
        }
        return finishCard
    }

    /**
     * Marks matches on every card, including acquired ones, and never sets isAcquired. A card that
     * crosses its threshold here is only acquired on a later checkCards call.
     */
    fun recordWordLearn(word: String) {
        for (card in cards) {
            for (rootWord in card.words) {
                if(rootWord.word == word){
                    rootWord.isLearned = true
                }
            }
        }
    }


    fun setCards(wordCards: List<WordCard>, fallRatio: Float) {
        this.cards.clear()
        this.cards.addAll(wordCards)
        this.fallRatio = fallRatio
    }

    fun clear() {
        this.cards.clear()
    }
}
