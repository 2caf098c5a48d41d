/*
 * Builds multi-day review plans from stored reviewing words and orders each day's list for
 * display. getReviewPlanWords makes day 0 from words due up to the saved delayed cutoff, then
 * takes the later days from getFutureOnTimeReviewList. It tops up short days from one batch of
 * overdue words, used in order through a single moving index. The catch functions fetch extra
 * overdue words, falling back to words due in today's business day. The sort extensions put
 * mastered words first and order the rest by retention and next review time.
 */
package com.zenritec.recite.ui.tabmain

import app.plan.StudyPlanRepository
import app.recite.timesync.TimeSync
import app.review.ReviewWordManager
import app.review.ReviewWords
import app.review.ReviewingWord
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.UserSettings
import com.torlalin.enviornment.utils.CollectionUtils
import review.RetentionCalculator

/**
 * Has no fields; every call reads settings, plans and the clock afresh.
 */
object ReviewPlanHelper {

    /**
     * 捞出多天的到期单词
     * @return 结果的外层列表中的元素对应从当天起+i天的需复习单词的列表
     */
    private fun getFutureOnTimeReviewList(days: Int, reviewOnlyInPlan: Boolean, bookId: String = "", collectId: String = ""): List<MutableList<ReviewingWord>> {
        val list: MutableList<MutableList<ReviewingWord>> = mutableListOf()
        val startTime = TimeUtils.getNowMillis()
        // Index 0 of the result is tomorrow, not today: days = 3 yields lists for now+1, now+2 and
        // now+3 days, and days <= 0 yields an empty list.
        for (i in 1..days) {
            val currentDayStart = TimeUtils.getBusinessDayAnchorFourAm(startTime + i * 86400000L)
            val DayEnd = TimeUtils.getBusinessDayEnd(startTime + i * 86400000L)
            // Each day gets its own mutable list because getReviewPlanWords later appends overdue
            // fill words into these lists.
            val wordsOfDay = mutableListOf<ReviewingWord>()
            if (reviewOnlyInPlan) {
                wordsOfDay.addAll(ReviewWordManager.getBookReviewingWords(bookId, collectId, currentDayStart, DayEnd))
            } else {
                wordsOfDay.addAll(ReviewWordManager.getReviewingWordsBetween(currentDayStart, DayEnd))
            }
            list.add(wordsOfDay)
        }
        return list
    }

    /**
     * 找出一些需要被捞出来的之前的逾期单词
     * @param reviewOnlyInPlan 是否为背单词计划
     * @param count 捞出单词的数量
     * @param bookId 单词书 id
     * @param collectId 单词收藏夹 id
     * @return 捞出来的单词
     */
    fun catchExtraDelayedReviewWords(reviewOnlyInPlan: Boolean, count: Int, bookId: String = "", collectId: String = ""): List<ReviewingWord> {
        // Words due before this saved cutoff count as overdue; count caps how many come back.
        val TodayDelayedEnd = ReciteSettings.getInstance().todayReviewDelayedWordTime
        return if (reviewOnlyInPlan) {
            ReviewWordManager.getBookWordsBefore(bookId, collectId, TodayDelayedEnd, count)
        } else {
            ReviewWordManager.getWordsDueBefore(TodayDelayedEnd, count)
        }
    }

    /**
     * 找出一些需要被捞出来的单词，逾期单词不足时用今天到期的单词补足
     * @param reviewOnlyInPlan 是否为背单词计划
     * @param count 捞出单词的数量
     * @param bookId 单词书 id
     * @param collectId 单词收藏夹 id
     * @return 捞出来的单词
     */
    fun catchExtraReviewWords(reviewOnlyInPlan: Boolean, count: Int, bookId: String = "", collectId: String = ""): List<ReviewingWord> {
        val catchWords = catchExtraDelayedReviewWords(reviewOnlyInPlan, count, bookId, collectId).toMutableList()
        // Only tops up the shortfall: with count 20 and 12 overdue words, it asks for 8 more due
        // within today's business day.
        if (catchWords.size < count) {
            val TodayStart = TimeUtils.getBusinessDayAnchorFourAm(TimeUtils.getNowMillis())
            val TodayEnd = TimeUtils.getBusinessDayEnd(TimeSync.currentTime())
            catchWords.addAll(if (reviewOnlyInPlan) {
                ReviewWordManager.getBookWordsBetween(bookId, collectId, TodayStart, TodayEnd, count - catchWords.size)
            } else {
                ReviewWordManager.getWordsBetween(TodayStart, TodayEnd, count - catchWords.size)
            })
        }
        return catchWords
    }

    fun challengeReviewAvailable(): Boolean {
        try {
            // Any pending review words rule the challenge out.
            if (ReviewWords.getPendingCount() > 0) return false

            val delaySize = ReviewWordManager.getValidWordCount(ReciteSettings.getInstance().todayReviewDelayedWordTime)
            val reviewLimit = UserSettings.getInstance().reviewCountLimit
            // Integer division: a limit of 30 needs 15 overdue words, 31 also needs 15, and an
            // unlimited limit (Int.MAX_VALUE) is treated as 50, so it needs 25; any exception
            // yields false.
            return delaySize >= (if (reviewLimit == Int.MAX_VALUE) 50 else reviewLimit) / 2
        } catch (e: Exception) {
            return false
        }
    }
    /**
     * 获取未来几天需要复习的单词列表
     * @param days 天数
     * @param reviewOnlyInPlan 是否为背单词计划
     * @param wordCount 每次学习的单词数
     * @param fillExtra 是否用额外的逾期单词补足今天的计划
     * @return 从返回结果的外层列表中的元素对应从当天起+i天的需复习单词的列表
     */
    fun getReviewPlanWords(days: Int, reviewOnlyInPlan: Boolean, wordCount: Int, fillExtra: Boolean = false): List<List<ReviewingWord>> {
        val list: MutableList<List<ReviewingWord>> = mutableListOf()
        val DelayedEnd = ReciteSettings.getInstance().todayReviewDelayedWordTime // 捞取之前逾期单词
        val TodayEnd = TimeUtils.getBusinessDayEnd(TimeUtils.getNowMillis())
        var bookId = ""
        var collectId = ""
        val todayWords = if (reviewOnlyInPlan) {
            val plans = StudyPlanRepository.getCurrentOrderedPlans()
            if (!CollectionUtils.isEmpty(plans)) {
                // Plan type 1 sets bookId and type 3 sets collectId, and a later plan of the same
                // type overwrites an earlier one; other types are ignored, and with no plans both
                // ids stay empty.
                for (plan in plans) {
                    if (plan!!.belong_type == 1) {
                        bookId = plan.belong_id
                    } else if (plan.belong_type == 3) {
                        collectId = plan.belong_id
                    }
                }
            }
            ReviewWords.getWordsByBookAndCollect(bookId, collectId, DelayedEnd)
        } else {
            ReviewWords.getWordsValidUntil(DelayedEnd)
        }

        var filteredWords: MutableList<ReviewingWord>
        // Filtering only runs when there are more words than wordCount. Since && binds tighter
        // than ||, a word is kept if onTime > 0, or fewer than wordCount are kept so far, or
        // fillExtra is false and it is mastered. Each kept word increments count, so with
        // wordCount 2 and words A, B (onTime 0) and C (onTime 3), all three are kept.
        if (todayWords.size > wordCount) {
            var count = 0
            val filteredWordsList = mutableListOf<ReviewingWord>()
            todayWords.forEach {
                // 只要捞出来的词或者一次计划数量（今天到期的第一次学习），或者符合填补条件，都加入计划
                if (it.onTime > 0 || count < wordCount || !fillExtra && it.isMastered) {
                    filteredWordsList.add(it)
                    count++
                }
            }
            filteredWords = filteredWordsList.toMutableList()
        } else {
            filteredWords = todayWords.toMutableList()
        }
        list.add(filteredWords)  // 第一天的单词，包括已逾期的单词
        // 获取之后 days - 1 天内到期的单词
        val DayPlanWordsWithoutDelayed = getFutureOnTimeReviewList(days-1, reviewOnlyInPlan, bookId, collectId)
        // 如果今天单词少于每日计划，则从逾期单词中按照今天->后1天->后2天这样的顺序进行填充，超过""预期"的后某一天不再填充
        var firstExtraDelaySelStartIndex = 0
        // Total shortfall over the future days: with wordCount 10 and sizes 7, 12 and 4, gap is 3
        // + 0 + 6 = 9.
        val gap = DayPlanWordsWithoutDelayed.sumOf {
            if (it.size < wordCount) {
                 wordCount - it.size
            } else { 0 }
        }
        // Today's shortfall is added only with fillExtra: today at 6 of 10 gives 4 + 9 = 13 words
        // to fetch.
        val extraCatchCount = if (filteredWords.size < wordCount && fillExtra) wordCount - filteredWords.size + gap
            else gap
        // A single fetch serves today and every future day, read in order through
        // firstExtraDelaySelStartIndex.
        val delayedWords = if (reviewOnlyInPlan) {
            ReviewWordManager.getBookWordsBefore(bookId, collectId, DelayedEnd, extraCatchCount)
        } else {
            ReviewWordManager.getWordsDueBefore(DelayedEnd, extraCatchCount)
        }
        if (fillExtra && filteredWords.size < wordCount) { // 先补足今天的单词数量
            val extraDelaySelectedWordsForToday = wordCount - filteredWords.size
            // coerceAtMost keeps subList in range when fewer overdue words came back than today
            // needs.
            firstExtraDelaySelStartIndex = extraDelaySelectedWordsForToday.coerceAtMost(delayedWords.size)
            filteredWords.addAll(delayedWords.subList(0, firstExtraDelaySelStartIndex))
        }
        for (i in DayPlanWordsWithoutDelayed) {  // 补足未来的单词数量
            // Days already at or above wordCount take nothing.
            if (wordCount - i.size <= 0) continue
            // Takes the day's shortfall capped by the words left: with 13 words and the index at
            // 4, a day short by 3 takes indices 4 to 7, and the next, short by 6, takes 7 to 13.
            val endIndex = firstExtraDelaySelStartIndex + (wordCount - i.size).coerceAtMost(delayedWords.size - firstExtraDelaySelStartIndex)
            val extraDelaySelectedWordsForThisDay = delayedWords.subList(firstExtraDelaySelStartIndex, endIndex)
            i.addAll(extraDelaySelectedWordsForThisDay)
            firstExtraDelaySelStartIndex += extraDelaySelectedWordsForThisDay.size
            // Once the batch is used up, the remaining days keep only their on-time words.
            if (firstExtraDelaySelStartIndex >= delayedWords.size) { // 补充的单词不足以填满后 {days} 天时
                break
            }
        }
        // Today comes first and the future days follow, so days >= 1 gives exactly days lists.
        list.addAll(DayPlanWordsWithoutDelayed)
        return list
    }

    // 对未来几天的每日复习单词内部的顺序进行排序
    fun List<List<ReviewingWord>>.sort(): List<List<ReviewingWord>> {
        // The outer order is kept; each day's list is replaced by a sorted copy.
        val sortedWordsOfSevenDays = mutableListOf<List<ReviewingWord>>()
        // One timestamp is shared by all comparisons so the ordering stays consistent within a
        // sort.
        val startTime = TimeUtils.getNowMillis()
        forEachIndexed { index, words ->
            sortedWordsOfSevenDays.add(words.sortedWith { word1, word2 -> compareForSort(index, startTime, word1, word2) })
        }
        return sortedWordsOfSevenDays
    }

    private fun compareForSort(dayIndex: Int, timeForToday: Long,word1: ReviewingWord, word2: ReviewingWord): Int {
        // learnState at or above 1048576 counts as mastered, and mapping mastered to 0 puts those
        // words first.
        val isMastered1 = word1.learnState >= 1048576
        val isMastered2 = word2.learnState >= 1048576
        val b1 = if (isMastered1) 0 else 1
        val b2 = if (isMastered2) 0 else 1
        return if (b1 != b2) b1 - b2  // 优先显示已掌握的
        else if (b1 == 0) {
            // Two mastered words are ordered by earlier update_time first, with id deciding ties.
            val updateExpired = (word1.update_time - word2.update_time).toInt() == 0
            if (updateExpired) word1.id.compareTo(word2.id) else
                word1.update_time.compareTo(word2.update_time)  // 单词的update_time越早的，越在前面
        } else {
            // Words that are not mastered must carry ankiData, or !! throws. The reversed
            // comparison puts higher retention first.
            val reviewWord1MemoryRate = RetentionCalculator.computeRetention(word1.ankiData!!)
            val reviewWord2MemoryRate = RetentionCalculator.computeRetention(word2.ankiData!!)
            if (reviewWord1MemoryRate != reviewWord2MemoryRate) {
                reviewWord2MemoryRate.compareTo(reviewWord1MemoryRate)
            } else if (dayIndex == 0) {
                if ((word2.ankiData!!.nextReviewTime_know - word1.ankiData!!.nextReviewTime_know).toInt() == 0) {
                    word2.id.compareTo(word1.id)
                } else {
                    word2.ankiData!!.nextReviewTime_know.compareTo(word1.ankiData!!.nextReviewTime_know)
                }
            } else {                  // 计算离应当复习的时间的距离
                // On later days, the word whose nextReviewTime_know is nearer to the shared
                // timestamp comes first: at now T, T+2h precedes T-5h. Ties go to the smaller id.
                if ((Math.abs(timeForToday - word1.ankiData!!.nextReviewTime_know) - Math.abs(timeForToday - word2.ankiData!!.nextReviewTime_know)).toInt() == 0) {
                    word1.id.compareTo(word2.id)
                } else {
                    Math.abs(timeForToday - word1.ankiData!!.nextReviewTime_know).compareTo(Math.abs(timeForToday - word2.ankiData!!.nextReviewTime_know))  // 应该复习时间离的越近，越优先复习
                }
            }
        }
    }

    // 对词书详情的复习单词进行排序（优先展示已掌握的词）
    fun List<ReviewingWord>.sortBookDetailList(): List<ReviewingWord> {
        // 排序
        val comparator: (ReviewingWord, ReviewingWord) -> Int = comparator@{ word1, word2 ->
            val isMastered1 = word1.learnState >= 1048576
            // Mastered words sort ahead, as in compareForSort.
            val isMastered2 = word2.learnState >= 1048576
            val b1 = if (isMastered1) 0 else 1
            val b2 = if (isMastered2) 0 else 1
            var compare = b1.compareTo(b2)
            if (compare != 0) return@comparator compare
            if (isMastered1) {  // 同时掌握了
                // Mastered pairs are ordered by earlier update_time, then by id.
                compare = word1.update_time.compareTo(word2.update_time)
                if (compare != 0) return@comparator compare
                return@comparator word1.id.compareTo(word2.id) // 最后根据 id 进行唯一性比较，避免乱排
            }
            // 下面是同时未掌握的情况
            var num1 = (word2.selectState ?: 0).compareTo(word1.selectState ?: 0)
            // Then the higher learnState.
            num1 = if (num1 != 0) num1 else word2.learnState.compareTo(word1.learnState)
            num1 = if (num1 != 0) num1 else
                if (word1.memory == null || word2.memory == null) num1 else word1.memory!!.compareTo(word2.memory!!)
            num1 = if (num1 != 0) num1 else word1.id.compareTo(word2.id)
            // id and then the word text make the final tie-breaks.
            num1 = if (num1 != 0) num1 else word1.word.compareTo(word2.word)
            num1
        }
        return sortedWith { word1, word2 -> comparator(word1, word2) }
    }

    // 保存额外捞出的复习单词
    fun saveExtraReviewWords(words: List<ReviewingWord>) {
        // Passes the list straight to ReviewWords.replaceExtraWords with no filtering here.
        ReviewWords.replaceExtraWords(words)
    }
}
