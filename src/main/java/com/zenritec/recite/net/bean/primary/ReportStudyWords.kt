/*
 * One reported word as a list entry. It carries the returned meaning ids, the locally looked-up
 * meanings and Word, and its result breakdown, while implementing WordItem and MultiItemEntity so
 * adapters can bind it.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.talbeto.WordItem
import question.Word

@Keep
class ReportStudyWords : WordItem, MultiItemEntity {
    var word: String? = null
    var wordId = 0
    var wordBookItemId = 0

    /** 返回的含义列表 */
    var meaningIds: List<Int>? = null

    /** 本地查询到的含义列表，于报告界面展示，包含所有含义 */
    var meanings: ArrayList<Meanings>? = null
    var localWord: Word? = null
    var result: ReportStudyResult? = null
    /**
     * Satisfies WordItem by exposing the word text, which may be null.
     */
    override val str: String?
        get() = word
    /**
     * Always 1, so a multi-type adapter treats every entry as the same view type.
     */
    override fun getItemType(): Int = 1

    /**
     * Replaces any earlier local Word; passing null clears it.
     */
    override fun saveLocalWord(word: Word?) {
        localWord = word
    }
}
