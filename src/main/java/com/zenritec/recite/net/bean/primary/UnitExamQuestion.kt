/*
 * Holds one exam question and gives it value equality over id, contentType, origin and content;
 * itemId takes no part in equals or hashCode.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep

@Keep
class UnitExamQuestion {
    var id: Long = 0
    var contentType = 0
    var origin: String? = null
    var content: ExamQuestionContent? = null
    var itemId: String? = null
    /**
     * Only the exact same runtime class can match, so a subclass instance is never equal; content
     * is compared through its own equals.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (null == obj || UnitExamQuestion::class.java != obj.javaClass) {
            return false
        }
        val that = obj as UnitExamQuestion
        if (this.id != that.id) {
            return false
        }
        if (this.contentType != that.contentType) {
            return false
        }
        if (this.origin != that.origin) {
            return false
        }
        if (this.content != that.content) {
            return false
        }
        return true
    }

    /**
     * Folds the same four fields as equals with factor 31, so equal questions hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contentType
        result = 31 * result + if (origin != null) origin.hashCode() else 0
        result = 31 * result + if (content != null) content.hashCode() else 0
        return result
    }
}
