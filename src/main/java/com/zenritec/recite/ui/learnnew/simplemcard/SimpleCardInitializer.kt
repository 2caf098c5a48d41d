/*
 * Declares theme switching and data setup that needs a fragment manager.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import androidx.fragment.app.FragmentManager

interface SimpleCardInitializer {
    fun applyDarkTheme()
    fun applyNormalTheme()
    fun initData(supportFragmentManager: FragmentManager)
}
