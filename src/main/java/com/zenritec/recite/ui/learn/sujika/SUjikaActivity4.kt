/*
 * Shows a word-details screen whose collapsible app bar sits above a tabbed ViewPager2, and logs
 * the bar's scroll position. onBindingCreated builds the pager and tabs, then registers
 * after-layout callbacks that size collapsingToolBarLayout to llContent's height and record
 * section heights. Next it installs a StopScrollBehavior with a ScrollStopLogger on appBarLayout,
 * and only then adds the offset listener. That listener reads the installed behavior's
 * topAndBottomOffset through a cast to AppBarLayout.Behavior, so the behavior swap must stay ahead
 * of it and the installed behavior must be of that type, or the cast fails.
 */
package com.zenritec.recite.ui.learn.sujika

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.base.kt.EmptyViewModel
import com.zenritec.recite.course.extensions.afterLayout
import com.zenritec.recite.databinding.ActivitySujika4Binding
import com.zenritec.recite.ui.learnnew.simplemcard2.StopScrollBehavior

/**
 * 可折叠设计，解决滑动事件，监听位置。
 */
class SUjikaActivity4 : BaseVMActivity<ActivitySujika4Binding, EmptyViewModel>() {

    private var section1CollHeight = 0
    private var section2CollHeight = 0
    private var isSection1Collapsed = false
    private var isSection2Collapsed = false
    private var sectionTotalHeight = 0
    private var clCollOriginalHeight = -1
    private var animator: ValueAnimator? = null

    /**
     * Logs one of three states on every offset change: offset 0 is fully expanded, and an absolute
     * offset at or past totalScrollRange is fully collapsed. Anything between logs the collapsed
     * fraction, so offset -150 with range 300 logs 0.5.
     */
    private fun setUpCollasing() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (        Math.abs(verticalOffset) == 0) {
                Log.d(
                    "PPPP1",
                    "1 : " + ((appBarLayout.layoutParams as (CoordinatorLayout.LayoutParams)).behavior as AppBarLayout.Behavior)
                        .topAndBottomOffset.toString() + "  and " + appBarLayout.totalScrollRange
                )
            } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                Log.d(
                    "PPPP2", "2  " +
                            ((appBarLayout.layoutParams as (CoordinatorLayout.LayoutParams)).behavior as AppBarLayout.Behavior)
                        .topAndBottomOffset
                )
            } else {
                Log.d(
                    "PPPP3", "3  " + Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange + " " + appBarLayout.totalScrollRange + "  " + ((appBarLayout.layoutParams as (CoordinatorLayout.LayoutParams)).behavior as AppBarLayout.Behavior)
                        .topAndBottomOffset
                )
            }
        })
    }


    // ViewPager2适配器
    private fun setupViewPager() {
        with(binding) {
            viewPager.adapter = WordDetailsPagerAdapter(this@SUjikaActivity4)
            // Positions 0 to 3 get fixed titles; any later position is numbered from one, so
            // position 4 reads Tab 5.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> "词组"
                    1 -> "词根"
                    2 -> "派生词"
                    3 -> "助记"
                    else -> "Tab ${position + 1}"
                }
            }.attach()
        }
    }


    override fun onBindingCreated(bundle: Bundle?) {
        super.onBindingCreated(bundle)
        setupViewPager()
        with(binding) {
            //布局完成后，拿到llContent高度，对collapsingToolBarLayout设置布局高。
            llContent.afterLayout { view, height ->
                sectionTotalHeight = height
                // The cast to LinearLayout.LayoutParams holds only while collapsingToolBarLayout's
                // parent is a LinearLayout.
                collapsingToolBarLayout.updateLayoutParams<LinearLayout.LayoutParams> {
                    this.height = height
                }
            }
            clColl.afterLayout { view, height ->
                section1CollHeight = height
            }
            ivSection2.afterLayout { view, height ->
                section2CollHeight = height
            }
            val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = StopScrollBehavior(this@SUjikaActivity4, null)
            // This replaces whatever behavior the layout declared. The logger is given the same
            // behavior instance, so it logs that behavior's offset when scrolling stops.
            params.behavior = behavior
            behavior.setListener(ScrollStopLogger(behavior))
        }
        setUpCollasing()
    }


    override fun createBinding(inflater: LayoutInflater?, parent: ViewGroup?): ActivitySujika4Binding {
        // Calls the binding class's static inflate(LayoutInflater) by reflection, passing the
        // activity's own inflater; the inflater and parent arguments are ignored.
        return ActivitySujika4Binding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySujika4Binding
    }

    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SUjikaActivity4::class.java)
            context.startActivity(intent)
        }
    }
}
