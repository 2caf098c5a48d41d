/*
 * Keeps one shared ExportRequest; each save overwrites it until clearRequest sets it to null.
 */
package com.zenritec.recite.bookdetail

import com.zenritec.recite.bookdetail.bean.ExportRequest

object ExportRequestHolder {
    var request: ExportRequest? = null

    fun saveRequest(data: ExportRequest) {
        request = data
    }

    fun clearRequest() {
        request = null
    }
}
