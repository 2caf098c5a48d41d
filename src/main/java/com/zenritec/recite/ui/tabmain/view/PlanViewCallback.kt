/*
 * Declares what a home-page plan header exposes to its host: getters for its child views, and
 * updates driven by a StudyHeaderItem, study statistics, a homepage theme, sign state and guide
 * display.
 */
package com.zenritec.recite.ui.tabmain.view

import android.view.View
import app.event.PrimaryFlag
import app.home.feed.StudyHeaderItem
import app.recite.event.StudyStatistics
import com.zenritec.recite.homepage_resource.bean.HomepageTheme
import com.zenritec.recite.widget.BtnTextView

interface PlanViewCallback {
    fun getCheckInAndGroupBrushWordArea(): View

    fun getLearnTextView(): BtnTextView

    fun getPrimarySchoolCardView(): PlanPrimarySchoolCardView

    fun getUfoExtendedView(): View

    fun updatePlan(info: StudyHeaderItem, b: Boolean, onBrushClick: ((PrimaryFlag?) -> Unit)?)

    /**
     * info defaults to null, so callers may invoke setStatistics() with no argument.
     */
    fun setStatistics(info: StudyStatistics? = null)

    fun updateBasic(info: StudyHeaderItem)

    fun doWhenPrimarySchool()

    fun refreshStatisticsUI()

    fun showReciteGuide(guideListener: LearnItemView.GuideListener)

    fun onlyUpdatePlanNoUi(info: StudyHeaderItem)

    fun setAvatar()

    fun performLearnClick(hasCard: Boolean, position: Int)

    fun resetToNormal()

    fun updateLearntDay(info: StudyHeaderItem)

    fun updateFloatWindow(info: StudyHeaderItem)

    fun updateSignState()

    fun toReviewOrLearn()

    fun updateBgView(theme: HomepageTheme)
}
