/*
 * Looks up a list of target word strings in the patch-word repository first, then in the word
 * query source, and returns the found words together with a set of strings that cannot be used.
 * Repository words that are not deleted become dictionary words. The remaining strings are
 * queried, and the part kept in the result is capped at limit. The set collects repository strings
 * marked deleted plus strings neither source knows. searchWord wraps the lookup in a Single that
 * runs it when subscribed.
 */
package com.zenritec.recite.db.cedict

import android.util.Pair
import com.zenritec.recite.course.extensions.findMaxIndexSequence
import com.zenritec.recite.course.extensions.takeOrAll
import io.reactivex.Single
import question.Word
import app.wordbook.WordQueries
import app.wordbook.WordRepository
import app.wordbook.WordSearcher

object AddingWordsHelper {

    @Deprecated("Unfinished function, don't use!")
    fun searchWordsReturnPair(wordString: List<String>, limit: Int): Pair<List<Word>, Set<String>> {
        val allWords = WordRepository.findWords(wordString)
        // 未删除的补丁词，按单词建立索引
        val learntWords = allWords.filterNot {
            //已删除
            WordSearcher.isDeleted(it)
        }.associateBy { it.word }
        val dictionaryWordList = wordString.asSequence().mapNotNull { learntWords[it] }.toList()

        // deletedWords starts with repository strings marked deleted. allTarget holds every
        // repository string, deleted or not, so none of them is queried again below.
        val deletedWords = HashSet<String>()
        val allTarget = HashSet<String>()

        for (patchWord in allWords) {
            if (WordSearcher.isDeleted(patchWord)) {
                deletedWords.add(patchWord.word)
            }
            allTarget.add(patchWord.word)
        }

        val lastMaxIndex = allWords.lastOrNull()?.word?.run { wordString.indexOf(this) } ?: 0

        //继续查要查的词
        val needQuery = ArrayList(wordString)
        // removeAll drops every occurrence of each matching string: ["a","b","a"] with "a" in the
        // repository leaves ["b"].
        needQuery.removeAll(allTarget)
        // Only this capped list goes into the result. The uncapped availableWords below decides
        // which strings count as missing.
        val limitUnLearnWords = WordQueries.searchWords(needQuery)
            .takeOrAll(limit).first

        val availableWords = WordQueries.searchWords(needQuery)

        // 在目标词序列中查找词库结果的最大序号
        val lastShouldLearnWord = findMaxIndexSequence(wordString, availableWords.map { it.word })

        val exsitWords = HashMap<String, String>()
        for (word in availableWords) {
            exsitWords[word.word] = word.word
        }
        // 词库中查不到的词同样记入不可用的词
        needQuery.filterTo(deletedWords) { !exsitWords.containsKey(it) }


        val result = ArrayList<Word>(allWords.size + availableWords.size)
        // Deleted repository words stay out of the list but already sit in deletedWords, so
        // callers see them only in the set.
        result.addAll(allWords.filterNot { WordSearcher.isDeleted(it) }.map { WordSearcher.copyAsDictionaryWord(it) })
        result.addAll(limitUnLearnWords)



        return Pair(result, deletedWords)
    }

    /**
     * The lookup inside map runs on whatever scheduler the subscriber uses, once per subscription.
     */
    fun searchWord(wordString: List<String>, limit: Int): Single<Pair<List<Word>, Set<String>>> = Single.just(wordString)
        .map {
            searchWordsReturnPair(it, limit)
        }

}
