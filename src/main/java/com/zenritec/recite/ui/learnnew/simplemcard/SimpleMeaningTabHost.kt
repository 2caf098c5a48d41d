/*
 * Declares a meaning tab that is set up with a fragment manager, a lifecycle and an optional
 * meaning view, plus show and theme hooks.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

interface SimpleMeaningTabHost {
    fun onShow()
    fun initTab(fragmentManager: FragmentManager, lifecycle: Lifecycle, meaningView: SimpleMeaningView?)

    fun applyDarkTheme()

    fun applyNormalTheme()
}
