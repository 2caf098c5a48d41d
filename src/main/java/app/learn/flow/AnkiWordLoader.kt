/*
 * Builds a study list of up to count words from stored review records and wraps each as a
 * PlanWord, either directly through the companion or deferred as a Single. History records come
 * first, pending records fill any shortfall, and then one batch lookup fills in the word details.
 */
package app.learn.flow

import app.review.AnkiData
import app.review.WordRepository
import app.review.WordRepository3
import app.wordbook.WordSearcher
import io.reactivex.Single
import app.question.PlanWord
import question.Word

class AnkiWordLoader {

    /**
     * fromCallable defers the whole build, including the blocking lookup, until something
     * subscribes.
     */
    fun loadStudyListAsync(count: Int): Single<List<PlanWord>> {
        return Single.fromCallable {
            buildStudyList(count)
        }
    }

    companion object {

        fun getStudyList(count: Int): List<PlanWord> {
            return buildStudyList(count)
        }

        private fun buildStudyList(count: Int): List<PlanWord> {
            val spiralList = WordRepository3.fetchSpiralWordNames()
            val pendingList = WordRepository3.fetchPendingWordNames()
            val spiralSet = HashSet(spiralList)
            val pendingSet = HashSet(pendingList)
            val wordMap = HashMap<String, Word>()

            val ankiMemoAllList = WordRepository.getWordsHistory()
            val newRecord: ArrayList<AnkiData> = ArrayList()
            val lc = ankiMemoAllList.iterator()
            while (lc.hasNext()) {
                val anki = lc.next()
                // A history record is added only when d_know is at most 100, know is not 1,
                // learned is 1 and know is 0. The size check runs after every record, so with
                // count 0 the loop still stops after the first record.
                if (anki.d_know > 100 || anki.know == 1) {
                } else if (anki.learned == 1 && anki.know == 0) {
                    newRecord.add(anki)
                }
                if (newRecord.size >= count) break
            }
            if (newRecord.size < count) {
                val temp = WordRepository.getWordsPending()
                val ikk = temp.iterator()
                while (ikk.hasNext()) {
                    val anki = ikk.next()
                    // Here that middle case is skipped instead, so only records outside both
                    // earlier branches are added.
                    if (anki.d_know > 100 || anki.know == 1) {
                    } else if (anki.learned == 1 && anki.know == 0) {
                    } else {
                        newRecord.add(anki)
                    }
                    if (newRecord.size >= count) break
                }
            }

            val wordNames = ArrayList<String>(newRecord.size)
            newRecord.forEach {
                wordNames.add(it.word)
            }
            // blockingGet makes buildStudyList block its caller. Names missing from the result
            // fall back to a bare Word at the next step.
            val wordDbList = WordSearcher.observeWordList(wordNames).blockingGet()
            wordDbList.forEach {
                wordMap[it.word] = it
            }
            val resultList = ArrayList<PlanWord>(wordDbList.size)
            newRecord.forEach {
                val wordQ = wordMap[it.word] ?: Word(it.word)
                // A name in both sets gets familiarState 4, not 1. Words in neither set keep the
                // state they had from the lookup.
                if (spiralSet.contains(wordQ.word)) {
                    wordQ.familiarState = 4
                } else if (pendingSet.contains(wordQ.word)) {
                    wordQ.familiarState = 1
                }

                wordQ.ankiData = it
                val planWordQ = PlanWord(wordQ)
                planWordQ.ankiData = it
                planWordQ.create_time = it.create_time
                planWordQ.update_time = it.update_time

                resultList.add(planWordQ)
            }
            return resultList
        }

    }

}
