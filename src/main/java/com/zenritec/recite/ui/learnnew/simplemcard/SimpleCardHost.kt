/*
 * Adds theme switching and a setup step that needs a fragment manager and lifecycle to the simple
 * card's control operations.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

interface SimpleCardHost : SimpleCardControl {
    fun applyDarkTheme() //黑色系背景
    fun applyNormalTheme()
    fun init(fragmentManager: FragmentManager, lifecycle: Lifecycle)
}
