/*
 * Outcome of one selection question: the chosen option index, the selected ids and per-word query
 * results.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import app.word.model.WordQuery

@Keep
class SelectResult {
    /**
     * optionIndex : 0
     * selectedList : ["25003"]
     * wordResults : [{"questionId":700134,"itemId":25003,"query":45,"pos":"n.","word":"class","result":3,"time":3}]
     */
    var optionIndex = 0
    /**
     * Ids arrive as strings; in the sample, "25003" matches the itemId of the word result.
     */
    var selectedList: List<String>? = null
    var wordResults: List<WordQuery>? = null
}
