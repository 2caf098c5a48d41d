/*
 * Units of a word book, with a total word count.
 */
package com.zenritec.recite.net.bean.primary

import app.base2.BaseModel
import app.wordbook.WordBookOverview
import app.word.model.UnitItem

class UnitInfoResponse : BaseModel() {
    var units: List<UnitItem>? = null
    var book: WordBookOverview? = null

    fun allCountWithAllText(): String = StringBuilder("").append(allCount()).toString()

    /**
     * A null unit list gives 0; units of 3 and 5 words give 8.
     */
    fun allCount(): Int = units?.sumOf { it.wordCount } ?: 0
}
