/*
 * Wraps a nullable list of SyncBrushItem, and toString labels it list rather than items.
 */
package app.recite.model

import app.base2.BaseModel

class SyncBrushResponseList : BaseModel() {
    // List<SyncBrushItem>
    var items: List<SyncBrushItem>? = null

    override fun toString(): String {
        return "SyncBrushResponseList(list=$items)"
    }
}
