/*
 * Resets the options URL request when no word options are stored locally.
 */
package com.zenritec.recite.ui.learnnew.question

import app.db.wordoptions.WordOptionsDatabase

/**
 * 本地没有任何词语选项时，重置选项地址请求。
 */
internal suspend fun QuestionAPiOptionsRepository.resetOptionsIfEmpty() {
    // A missing DAO counts as empty, the same as an empty list.
    val options =  WordOptionsDatabase.getDao()?.getAll()
    if (options.isNullOrEmpty()){
        QuestionAPiOptionsRepository.resetOptionsUrlRequest()
    }
}
