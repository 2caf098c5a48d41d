package app.word.model

import adapter.base.AdapterItem

/**
 * 小学句子对战
 */
class SentenceSparringItem : AdapterItem {
    /**
     * Returns 2, the same value as ExerciseTypes.TYPE_SENTENCE_SPARRING.
     */
    override fun getItemType(): Int {
        return 2
    }
}
