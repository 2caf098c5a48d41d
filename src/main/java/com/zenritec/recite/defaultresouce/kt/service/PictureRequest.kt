/*
 * Keeps the last config name and checksum for each PictureConfig as Gson JSON in the user's shared
 * preferences, keyed by configName.
 */
package com.zenritec.recite.defaultresouce.kt.service

import androidx.annotation.Keep
import com.google.gson.Gson
import com.zenritec.recite.defaultresouce.kt.getStringOrNull
import com.zenritec.recite.ui.learnnew.question.getUserSpOrNull

@Keep
data class PictureRequest(
    var configName:String = PictureConfig.HOME_PAGE_PICTURE.configName,
    var checkSum:String = ""
){
    companion object{

        /**
         * 如果和已经存的不一样则更新同时返回
         */
        fun getAndUpdateOrNot(config: PictureConfig,newRequest:PictureRequest =
            PictureRequest(config.configName)):PictureRequest{
            // Without user preferences, the new request is returned and nothing is stored.
            val sp = getUserSpOrNull()
            var storeData:PictureRequest? = null
            if (sp != null){
                val jsonData = sp.getStringOrNull(config.configName)
                if (jsonData != null){
                    // Unparsable JSON leaves storeData null, so the block below overwrites it.
                    storeData = Gson().runCatching { fromJson(jsonData,PictureRequest::class.java) }.getOrNull()
                    // Data-class equality compares configName and checkSum. An empty new checkSum
                    // never replaces an entry: with stored a1, new b2 is saved and returned, while
                    // new "" returns a1.
                    if (storeData != newRequest && newRequest.checkSum != ""){
                        val editor = sp.edit()
                        editor.putString(config.configName,Gson().toJson(newRequest))
                        editor.apply()
                        storeData = newRequest
                    }
                }
                // Reached when nothing was stored or parsing failed. The new request is saved even
                // with an empty checkSum.
                if (storeData == null){
                    val editor = sp.edit()
                    editor.putString(config.configName,Gson().toJson(newRequest))
                    editor.apply()
                    storeData = newRequest
                }
            }
            return storeData?:newRequest
        }

    }
}
