/*
 * Shows the same tabbed word-details pager as the other SUjika screens, with no collapsing or
 * scroll handling of its own. onBindingCreated only builds the ViewPager2 adapter and attaches the
 * tab titles. The binding is created by reflection, the view model is an EmptyViewModel, and start
 * launches the screen with a plain Intent that carries no extras.
 */
package com.zenritec.recite.ui.learn.sujika

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.base.kt.EmptyViewModel
import com.zenritec.recite.databinding.ActivitySujika5Binding

class SUjikaActivity5 : BaseVMActivity<ActivitySujika5Binding, EmptyViewModel>() {

    private var section1CollHeight = 0
    private var section2CollHeight = 0
    private var isSection1Collapsed = false
    private var isSection2Collapsed = false
    private var sectionTotalHeight = 0
    private var clCollOriginalHeight = -1
    private var animator: ValueAnimator? = null



    // ViewPager2适配器
    private fun setupViewPager() {
        with(binding) {
            viewPager.adapter = WordDetailsPagerAdapter(this@SUjikaActivity5)
            // Positions 0 to 3 get fixed titles, and later positions are numbered from one, so
            // position 5 reads Tab 6.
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
    }


    override fun createBinding(inflater: LayoutInflater?, parent: ViewGroup?): ActivitySujika5Binding {
        // Invokes the static inflate(LayoutInflater) by reflection with the activity's own
        // inflater, ignoring both parameters.
        return ActivitySujika5Binding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySujika5Binding
    }

    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SUjikaActivity5::class.java)
            context.startActivity(intent)
        }
    }
}
