/*
 * Sync record whose fields are all nullable and start null, so a value that was never set stays
 * distinct from zero.
 */
package app.recite.model

import app.base2.BaseModel

class SyncBrushItem : BaseModel() {
    var listType:Int? = null
    var listId:Long? = null//复习列表ID
    var orderType:Int? = null
    var lastLearnedWord:String? = null
    var learnedTime:Int? = null
    var learnedWordCount:Int? = null
    var wrongWordListId:Long? = null
    var status:Int? = null
    var version:Int? = null //复习列表数据版本
}
