/*
 * Serializable record of one selection, where the item, question, word and SelectResult detail are
 * nullable and result defaults to 0.
 */
package app.recite.model

import com.zenritec.recite.net.bean.primary.SelectResult
import java.io.Serializable

/**
 * 选词的用户选词结果记录
 */
class WordSelectRecord : Serializable {
    var itemId: Long? = null
    var questionId: Long? = null
    var result:Int = 0
    var word:String? = null
    var detail:SelectResult? = null
}
