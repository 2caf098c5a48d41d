/*
 * Tracks which matching item is current through currentIndex, which isCurrentIndex compares
 * against, and exposes a counter LiveData that increment bumps through adderMain.
 */
package com.zenritec.recite.ui.teaching.middle.question

import androidx.lifecycle.MutableLiveData
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.course.extensions.adderMain

class MatchingViewModel : BaseViewModel() {

    /**
     * Starts at 0; callers set it directly.
     */
    var currentIndex = 0

    /**
     * 永远 +1
     */
    val counter = MutableLiveData<Int>()

    fun isCurrentIndex(index: Int) = currentIndex == index

    fun increment() = counter.adderMain()

}
