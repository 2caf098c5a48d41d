/*
 * String-to-color helpers used by the progress bar, plus a measure-spec check that treats AT_MOST
 * and UNSPECIFIED as wrap-content.
 */
@file:JvmName("StepProgressBarKt")

package com.zenritec.recite.ui.teaching.widget

import android.graphics.Color
import android.view.View

private fun isWrapContent(measureSpec: Int): Boolean {
    val mode = View.MeasureSpec.getMode(measureSpec)
    return mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.UNSPECIFIED
}

/**
 * Adds a leading # when it is missing and returns 0 if the string cannot be parsed.
 */
fun String.getColor(): Int {
    return runCatching {
        Color.parseColor(if (startsWith("#")) this else "#$this")
    }.getOrElse {
        0
    }
}

/**
 * Parses the same way as getColor, but the caller chooses the fallback for input that cannot be
 * parsed.
 */
fun String.color(defaultValue: Int = 0): Int {
    return runCatching {
        Color.parseColor(if (startsWith("#")) this else "#$this")
    }.getOrElse {
        defaultValue
    }
}
