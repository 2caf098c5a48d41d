/*
 * Word list tabs, each with a display label and lookup index.
 */
package com.zenritec.recite.ui.learn.videobrush

import androidx.annotation.Keep

@Keep
enum class Tab(val tabName: String, val tabIndex: Int) {
    TODAY("今日任务", 4), LEARNT("已学习", 1), PENDING_LEARN("待学习", 2), MARKED("已标熟", 3);

}
