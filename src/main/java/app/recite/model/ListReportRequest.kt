/*
 * Constructor values become mutable fields, while lastLearnedWord, learnedTime and clientTime
 * start null until the caller sets them.
 */
package app.recite.model

import app.base2.BaseModel

class ListReportRequest(reportType: Int, listType: Int, listId: Long) : BaseModel() {

    var reportType = reportType
    var listType = listType
    var listId = listId

    var lastLearnedWord: String? = null
    var learnedTime: Long? = null
    var clientTime: Long? = null
}
