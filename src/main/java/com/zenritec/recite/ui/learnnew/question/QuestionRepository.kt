/*
 * Keeps a pool of up to ten candidate words for a question and draws distractor options from it.
 * initPool must run first: it refills the pool from the caller's list, drops forbidden words, and
 * tops it up from the word-book's plan words. relateOptionHandler then binds the caller's result
 * list and meaning set and seeds them with the answer's meanings. getOptions adds distractors to
 * those shared collections, skipping any word whose meanings clash with meanings already there.
 * currentWordBookTag starts as "-1" and is set later, on a background coroutine.
 */
package com.zenritec.recite.ui.learnnew.question

import androidx.lifecycle.viewModelScope
import app.plan.StudyPlanRepository
import app.question.PlanWord
import question.Word
import app.review.PlanWelnoRexRepo
import com.zenritec.recite.utils.extensions.isTextbookOnlyDefinitions
import com.zenritec.recite.utils.extensions.readMixCnExplainMaxLength14
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class QuestionRepository {
    companion object {
        private const val POOL_SIZE = 10
    }

    /**
     * A set, so the same PlanWord cannot be in the pool twice; the copy-on-write type lets the IO
     * coroutine and UI code read it without locking.
     */
    private val _preRandomPool = CopyOnWriteArraySet<PlanWord>()
    var currentWordBookTag: String? = "-1"

    // 结果存储
    var resultWords: LinkedList<Word> = LinkedList()
        var meaningSet: HashSet<String> = HashSet()

    private fun supplementOrNot(
        wordBookTag: String?,
        forbiddenWords: Set<String>,
        targetSize: Int = POOL_SIZE,
    ) {
        wordBookTag ?: return
        // For example, 7 pooled words against a target of 10 gives needCount 3; a full pool
        // returns here.
        val needCount = targetSize - _preRandomPool.size
        if (needCount <= 0) return
        val allWords = PlanWelnoRexRepo.queryWordsByPlan(wordBookTag)
        if (allWords.isEmpty()) return
        // 排除已在池中的和禁止的词
        val candidates =
            allWords.toSet().subtract(_preRandomPool)
                .filter { !forbiddenWords.contains(it.word) }
        if (candidates.isNullOrEmpty()) return
        // Shuffling before taking the prefix makes the top-up random; with only 2 candidates and
        // needCount 3, just those 2 are added.
        val toAdd = candidates.shuffled().subList(0, minOf(needCount, candidates.size))
        _preRandomPool.addAll(toAdd)
    }

    fun getOptions(
        excludeWord: PlanWord,
        viewModel: WordQuestionViewModel,
        maxCount: Int = 3
    ) {

        // 筛选候选词：排除当前词
        val candidates =
            _preRandomPool
                .filter { it.word != excludeWord.word } // 排除当前词
                .shuffled()

        // The loop stops once resultWords reaches maxCount, counting any entries the caller had
        // already put in the list.
        for (i in candidates.indices) {
            if (resultWords.size >= maxCount) break
            val word2 = candidates[i]

            if (!viewModel.isForbidden(word2)) {
                // The flag passed here is true only when textbook-only definitions are on and the
                // current word-book tag is a primary or secondary school tag.
                val meaning = word2.readMixCnExplainMaxLength14(false, isTextbookOnlyDefinitions() && QuestionAPiOptionsRepository.tagsOfPrimaryAndSecondarySchool.contains(currentWordBookTag), false)
                val meanings = viewModel.splitMeanings((meaning)).toList()
                // 检查义项是否冲突
                if (!viewModel.containsAnyMeaning(
                        meaningSet,
                        meanings
                    )
                ) {
                    // A word is kept only if none of its meanings is already in meaningSet and
                    // addUniqueMeanings also reports true. Its full meaning string and each split
                    // meaning are then recorded, so later candidates cannot repeat them.
                    if (viewModel.addUniqueMeanings(
                            meaningSet,
                            meanings
                        )
                    ) {
                        resultWords.add(word2)
                        meaningSet.add(meaning)
                        meaningSet.addAll(meanings)
                    }
                }
            }
        }
    }


    fun initPool(
        list: List<PlanWord>?,
        forbiddenWords: Set<String>,
        wordBookTag: String?
    ) {
        // A null or empty list leaves the previous pool as it was.
        if (list.isNullOrEmpty()) return

        _preRandomPool.clear()
        val filtered =
            list
                .filter { !forbiddenWords.contains(it.word) }
        _preRandomPool.addAll(filtered)
        // 如果数量不足，用其他数据补足
        supplementOrNot(wordBookTag, forbiddenWords)
    }

    fun isPrimaryAndSecondarySchool(): Boolean {
        return QuestionAPiOptionsRepository.tagsOfPrimaryAndSecondarySchool.contains(currentWordBookTag)
    }

    fun relateOptionHandler(
        resultWords: LinkedList<Word>,
        meaningSet: HashSet<String>,
        answer: String,
        viewModel: WordQuestionViewModel
    ) {
        // The repository now holds the caller's own collections, so words getOptions adds show up
        // directly in the caller's list.
        this.resultWords = resultWords
        this.meaningSet = meaningSet
        meaningSet.addAll(viewModel.splitMeanings(answer).toMutableList())
        viewModel.addUniqueMeanings(meaningSet, viewModel.splitMeanings(answer).toMutableList())
    }

    fun getCurrentWordBookTag(viewModel: WordQuestionViewModel) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Runs asynchronously, so reads made before it finishes still see the old tag; if the
            // lookup throws, the tag becomes "-1".
            currentWordBookTag = runCatching { StudyPlanRepository.findCurrentPlan(1, 4).tagId }.getOrDefault(-1).toString()
        }
    }

    /**
     * Returns a snapshot copy, so later changes to the pool do not affect a list already returned.
     */
    val preRandomPool: List<Word>
        get() = runCatching<List<Word>> { _preRandomPool.toList() }.getOrDefault(emptyList())
}
