/*
 * Combines the two result lists into one, with strengthen words first and correct words after,
 * setting each word's flags in place.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap

/**
 * 合并并清洗结果列表：
 * - 将 strengthenResults 标记为 isCorrect = false
 * - 将 correctResults 标记为 isCorrect = true
 * - 每个列表的第一项设置 isFirstPart = true
 */
fun merge(
    correctResults: List<SnapResultWord>?,
    strengthenResults: List<SnapResultWord>?
): List<SnapResultWord> {
    // apply mutates and returns the same objects, so the caller's lists see the new flags too; a
    // null list becomes empty.
    val dirtyResults = strengthenResults?.mapIndexed { index, word ->
        word.apply {
            isFirstPart = index == 0
            isCorrect = false
            isPlaying = false
        }
    } ?: emptyList()

    val cleanResults = correctResults?.mapIndexed { index, word ->
        word.apply {
            isFirstPart = index == 0
            isCorrect = true
            isPlaying = false
        }
    } ?: emptyList()

    // Example: 2 strengthen and 3 correct words give 5 items, with isFirstPart true at indices 0
    // and 2.
    return dirtyResults + cleanResults
}
