/*
 * Declares view-model binding and dark or normal theme switching for a word area.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

interface SimpleWordContract {
    fun bindViewModel()

    fun applyDarkTheme()
    fun applyNormalTheme()
}
