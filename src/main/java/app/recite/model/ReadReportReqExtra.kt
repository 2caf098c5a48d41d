/*
 * Local context for a reading report: unit, book, type, resource, last flag and local file path.
 */
package app.recite.model

import java.io.Serializable

data class ReadReportReqExtra(
    var unitId: Int,
    var bookId: String,
    var type: Int,
    var resourceId: Long,
    var last: Boolean,
    var localUrl: String
) : Serializable
