/*
 * Reports whether a URL fully matches any regex in the persisted "urlHelperWhiteList" list,
 * returning true at the first match and false when the list is null or nothing matches.
 */
package com.zenritec.recite.ui.helper

import com.zenritec.recite.utils.arrayListClass
import com.zenritec.recite.utils.mylivedata.LocalPersistenceLiveData

fun isUrlInWhiteList(url: String): Boolean {
    val liveData = LocalPersistenceLiveData.getLiveDate<ArrayList<String>>(
        "urlHelperWhiteList",
        arrayListClass<String>()
    )

    liveData.value?.let { list ->
        for (pattern in list) {
            // 使用Regex进行正则表达式匹配
            if (Regex(pattern).matches(url)) {
                return true
            }
        }
    }
    return false
}
