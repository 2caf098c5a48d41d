/*
 * Converts banner responses into display models that carry the image, link, book id and whether
 * that book is the one being learned, and keeps the source response in original.
 */
package com.zenritec.recite.ui.learn.plan.banner

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class DalviRixBookBanner(val image: String?, var isCurrentLearning: Boolean, val h5Str: String? = null, val wordBookId: Int? = null) : Serializable {

    var original: BannerInfoResponse? = null
}

fun BannerInfoResponse.convert(currentBookId: Int?): DalviRixBookBanner {
    // Example: currentBookId 5 and wordBookId 5 give true, and if either one is null the result is
    // false.
    val learning = if (currentBookId == null || wordBookId == null) {
        false
    } else {
        currentBookId == wordBookId
    }
    return DalviRixBookBanner(img, learning, h5, wordBookId).also {
        it.original = this
    }
}

fun List<BannerInfoResponse>.convert(currentBookId: Int?): List<DalviRixBookBanner> {

    // 数据转换
    return map {
        it.convert(currentBookId)
    }
}
