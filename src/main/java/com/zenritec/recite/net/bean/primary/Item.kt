/*
 * Serializable item with only nullable fields: sentence and collocation nest other types, texts
 * and meaningCn are ArrayLists, correctIndex is a list of Ints and skuId is a Long. Nothing here
 * checks that the fields agree.
 */
package com.zenritec.recite.net.bean.primary

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Item : Serializable {
    var itemId: String? = null
    var name: String? = null
    var word: String? = null
    var text:String? = null
    var picture:String? = null
    var texts:ArrayList<String>? = null
    var meaningCn:ArrayList<String>? = null
    var sentence: Sentence? = null
    var exampleCnLabel:String? = null
    var exampleEnLabel:String? = null
    var collocation:Collocation? = null
    var collocationEn:String? = null
    var collocationCn:String? = null
    var correctIndex:List<Int>? = null
    var skuId: Long? = null
}
