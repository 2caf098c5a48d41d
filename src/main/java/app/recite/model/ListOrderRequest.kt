/*
 * Constructor values become mutable fields, while lastLearnedWord and learnedTime start null and
 * are set afterwards.
 */
package app.recite.model

import app.base2.BaseModel

class ListOrderRequest(listType: Int, listId: Long, orderType: Int) : BaseModel() {

    var listType = listType
    var listId = listId
    var orderType = orderType
    var lastLearnedWord: String? = null
    var learnedTime: Long? = null
}
