/*
 * Integer states for a score card's testState; new cards start at LOADING.
 */
package com.zenritec.recite.course.question.adapter.fakeim

import androidx.annotation.Keep

@Keep
enum class STongTestState(val state : Int) {
    LOADING(0),
    SUCCEEDED(1),
    FAILED(2)
}
