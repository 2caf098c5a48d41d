/*
 * Holds the word-list screen's label lists, integer codes for filter, sort and tab choices, and a
 * set of WordItem comparators. Each public comparator only forwards to a private compare function.
 * Most of those functions first check that both items wrap the same concrete word type (PlanWord,
 * LifeWord or CollectDetail) and return 0 otherwise, so unlike pairs count as equal. The compare
 * functions read no shared state except the current time in compareReview, and maxCount is the one
 * mutable value here.
 */
package com.zenritec.recite.bookdetail

import app.collect.CollectDetail
import app.question.PlanWord
import app.review.LifeWord
import app.word.WordItem
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.utils.TimeUtils

object Conf {
    val filterLabels = listOf("全部", "已学习", "待学习", "已标熟", "今日任务")

    /**
     * Thirteen labels, the same count as the SortType codes 0 to 12 below.
     */
    val sortLabels = listOf(
        "学习顺序",
        "字母顺序",
        "首次学习",
        "复习顺序",
        "考频序",
        "错次排序",
        "由易到难",
        "标熟时间顺序",
        "标熟时间倒序",
        "字母倒序",
        "最早收藏",
        "收藏时间",
        "随机顺序"
    )

    val tabLabels =
        listOf("全部", "学习", "复习", "错词", "复习中", "复习完成")

    /**
     * 过滤类型
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class FilterType {
        // RUNTIME retention keeps FilterType in compiled classes, unlike SortType and TabType; the
        // codes themselves are plain Int constants usable without the annotation.
        companion object {
            const val ALL = 0
            const val TODAY_LEARN = 1 // 今日学习
            const val TODAY_REVIEW = 2 // 今日复习
            const val WRONG_WORD = 3 // 错次
            const val IN_REVIEW = 4 // 复习中
            const val MASTERED = 5 // 已标熟
        }
    }

    /**
     * 排序类型
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SortType {
        companion object {
            const val DEFAULT = 0
            const val ALPHA_BETA = 1
            const val LEARN_TIME = 2
            const val REVIEW_TIME = 3
            const val IN_EXAM = 4
            const val WRONG_NUM = 5
            const val DIFFICULTY = 6
            const val MASTER_TIME_ASC = 7
            const val MASTER_TIME_DSC = 8
            const val ALPHA_BETA_REV = 9
            const val COLLECT_TIME = 10
            const val COLLECT_TIME_REV = 11
            const val RANDOM = 12
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TabType {
        companion object {
            const val ALL = 0
            const val LEARNT = 1
            const val UN_LEARN = 2
            const val MASTERED = 3
            const val TODAY = 4
        }
    }

    val orderComparator = Comparator<WordItem> { o1, o2 ->
        compareOrder(o1, o2)
    }


    /**
     * 字母 升序排列
     */
    val alphaComparator = Comparator<WordItem> { o1, o2 ->
        compareWordAsc(o1, o2)
    }
    /**
     * 字母 降序排列
     */
    val alphaReverseComparator = Comparator<WordItem> { o1, o2 ->
        compareWordDesc(o1, o2)
    }

    /**
     * Ascending by a time field that depends on the word type; see compareCreateTime.
     */
    val createTimeComparator = Comparator<WordItem> { o1, o2 ->
        compareCreateTime(o1, o2)
    }

    /**
     * 今日学习 在前 后学
     */
    val todayLearnComparator = Comparator<WordItem> { o1, o2 ->
        compareTodayLearn(o1, o2)
    }
    /**
     * 错次数量 降序
     */
    val wrongCountComparator = Comparator<WordItem> { o1, o2 ->
        compareWrongCount(o1, o2)
    }
    val collectTimeComparator = Comparator<WordItem> { o1, o2 ->
        compareCollectTime(o1, o2)
    }

    /**
     * 复习顺序
     */
    val reviewComparator = Comparator<WordItem> { o1, o2 ->
        compareReview(o1, o2)
    }

    /**
     * 标熟时间正序
     */
    val lifeTimeComparator = Comparator<WordItem> { o1, o2 ->
        compareLifeTimeAsc(o1, o2)
    }

    /**
     * 标熟时间倒序
     */
    val lifeTimeReverseComparator = Comparator<WordItem> { o1, o2 ->
        compareLifeTimeDesc(o1, o2)
    }

    /**
     * 随机顺序
     */
    val randomComparator = Comparator<WordItem> { o1, o2 ->
        compareRandom(o1, o2)
    }

    /**
     * Picks the field by the type both words share: create_time for CollectDetail, collect_time
     * for PlanWord and collectTimeSpecial for LifeWord, all ascending; a mixed pair or any other
     * type leaves c1 at 0.
     */
    private fun compareCreateTime(o1: WordItem, o2: WordItem): Int {
        var c1 = 0
        val w1 = o1.word
        val w2 = o2.word

        if (w1 is CollectDetail && w2 is CollectDetail) {
            c1 = w1.create_time.compareTo(w2.create_time)
        } else if (w1 is PlanWord && w2 is PlanWord) {
            c1 = w1.collect_time.compareTo(w2.collect_time)
        } else if (w1 is LifeWord && w2 is LifeWord) {
            c1 = w1.collectTimeSpecial.compareTo(w2.collectTimeSpecial)
        }
        return c1
    }


    @JvmStatic
    fun noOp() {

    }

    private fun compareCollectTime(o1: WordItem, o2: WordItem): Int {
        var c1 = 0
        if (o1.word is PlanWord && o2.word is PlanWord) {
            // Arguments swapped, so the later create_time sorts first.
            c1 = (o2.word as PlanWord).create_time.compareTo((o1.word as PlanWord).create_time)
        }
        return c1
    }

    /**
     * 标熟时间正序
     */
    private fun compareLifeTimeAsc(o1: WordItem, o2: WordItem): Int {
        var c1 = 0
        if (o1.word is LifeWord && o2.word is LifeWord) {
            c1 = (o1.word as LifeWord).addTime.compareTo((o2.word as LifeWord).addTime)
        }
        return c1
    }

    /**
     * 标熟时间倒序
     */
    private fun compareLifeTimeDesc(o1: WordItem, o2: WordItem): Int {
        var c1 = 0
        if (o1.word is LifeWord && o2.word is LifeWord) {
            // Comparing o2 with o1 reverses the addTime order of compareLifeTimeAsc.
            c1 = (o2.word as LifeWord).addTime.compareTo((o1.word as LifeWord).addTime)
        }
        return c1
    }

    /**
     * 复习顺序
     * 已知偏移大于100的放在后面，按上次复习时间倒序
     * 其余的按下次复习时间排序，已到期的放在后面
     */
    private fun compareReview(o1: WordItem, o2: WordItem): Int {
        if (o1.word is PlanWord && o2.word is PlanWord) {
            // Anchor time for the due check, fetched again on every single comparison.
            val advance = TimeUtils.getBusinessDayAnchorFourAm(TimeUtils.getNowMillis())
            val learnt1 = o1.word.ankiData.d_know > 100
            val learnt2 = o2.word.ankiData.d_know > 100
            // Boolean compareTo puts false before true, so words with d_know above 100 go after
            // the rest.
            if (learnt1 != learnt2) {
                return learnt1.compareTo(learnt2)
            }
            if (learnt1) {
                // Among those words, the most recent lastReviewTime_know comes first.
                return o2.word.ankiData.lastReviewTime_know.compareTo(o1.word.ankiData.lastReviewTime_know)
            }
            val before1 = (o1.word.ankiData.nextReviewTime_know < advance)
            val before2 = (o2.word.ankiData.nextReviewTime_know < advance)
            // Words whose next review falls before the anchor go after those still pending; e.g.
            // with anchor 100, next times 120, 150, 40 and 70 sort as 120, 150, 70, 40, with
            // upcoming ones ascending and overdue ones descending.
            if (before1 != before2) {
                return before1.compareTo(before2)
            }
            if (!before1) {
                return o1.word.ankiData.nextReviewTime_know.compareTo(o2.word.ankiData.nextReviewTime_know)
            }
            return o2.word.ankiData.nextReviewTime_know.compareTo(o1.word.ankiData.nextReviewTime_know)
        }
        return 0
    }

    private fun compareRandom(o1: WordItem, o2: WordItem): Int {
        var c = 0
        if (o1.word is PlanWord && o2.word is PlanWord) {
            c = (o1.word as PlanWord).randomOrder.compareTo((o2.word as PlanWord).randomOrder)
        }
        return c
    }


    /**
     * 今日学习 在前 后学
     */
    private fun compareTodayLearn(o1: WordItem, o2: WordItem): Int {
        // Items with isTodayLearn true sort first because false precedes true; when both items are
        // today's reviews the pair is equal whatever isTodayLearn says.
        val notToday1 = !o1.isTodayLearn
        val notToday2 = !o2.isTodayLearn
        return if (o1.isTodayReview && o2.isTodayReview) {
            0
        } else {
            notToday1.compareTo(notToday2)
        }
    }

    /**
     * ignoreCase is true, so "apple" and "Apple" compare equal.
     */
    private fun compareWordAsc(o1: WordItem, o2: WordItem): Int = o1.word.word.compareTo(o2.word.word, true)

    private fun compareWordDesc(o1: WordItem, o2: WordItem): Int = o2.word.word.compareTo(o1.word.word, true)

    /**
     * Ascending by the word's order field.
     */
    private fun compareOrder(o1: WordItem, o2: WordItem): Int = o1.word.order.compareTo(o2.word.order)

    /**
     * 错次数量 降序
     */
    private fun compareWrongCount(o1: WordItem, o2: WordItem) = o2.wrongCount().compareTo(o1.wrongCount())

    /**
     * True only when the book's type is 1.
     */
    fun isTodayLearnType(info: WordBookInfo) = info.type == 1

    @JvmStatic
    var maxCount = 10000
}
