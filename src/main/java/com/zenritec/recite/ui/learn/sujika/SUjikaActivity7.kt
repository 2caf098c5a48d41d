/*
 * Shows a collapsing header above a tab strip and a pager of word-detail pages, using a view
 * binding and an empty view model from its base class. onBindingCreated sets up the pager, then
 * posts a task that runs after layout to record the heights of clColl and section2. Only after
 * that does it attach the AppBarLayout offset listener, so the listener sees measured heights. The
 * listener maps the collapse offset onto three phases: translate clColl, then translate section2,
 * then hold both.
 */
package com.zenritec.recite.ui.learn.sujika

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.base.kt.EmptyViewModel
import com.zenritec.recite.databinding.ActivitySujika7Binding

class SUjikaActivity7 : BaseVMActivity<ActivitySujika7Binding, EmptyViewModel>() {


    companion object {
        /**
         * Launches this screen with an explicit intent and no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, SUjikaActivity7::class.java)
            context.startActivity(intent)
        }
    }

    // 各部分的高度定义
    private var section1CollHeight = 0 // 第1部分折叠后高度
    private var section2CollHeight = 0 // 第2部分折叠后高度
    private var section2InitialHeight = 0 // 第2部分初始高度
    private var totalScrollRange = 0

    private var sectionTotalHeight = 0

    private var clCollOriginalHeight = -1

    // clColl 的初始高度
    private var clCollInitialHeight = 0

    private var animator: ValueAnimator? = null

    private var isSection2Collapsed = false
    private var isSection1Collapsed = false
    private fun setupAppBarOffsetListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 计算滚动量
            val scrollY = -verticalOffset

            // Phase 1 moves clColl one pixel up for each scrolled pixel while section2 stays put.
            if (scrollY <= clCollInitialHeight) {
                // 阶段1：第1部分滚动
                val shouldAllowScroll = appBarLayout.isLiftOnScroll
                binding.clColl.translationY = -scrollY.toFloat()
                binding.section2.translationY = 0f // 第2部分不平移
            } else if (scrollY <= clCollInitialHeight + section2InitialHeight ) {
                // 阶段2：第2部分滚动，第1部分平移
                // 第1部分向上平移
                binding.clColl.translationY = -clCollInitialHeight.toFloat()
                // 第2部分向上平移
                //这里需要减去第1部分的初始高度
                val section2Scroll = scrollY - clCollInitialHeight
                // Example: with a clColl height of 200 and a section2 height of 150, scrollY 260
                // gives clColl -200 and section2 -60.
                binding.section2.translationY = -section2Scroll.toFloat()

            } else {
                // 阶段3：两部分都已移到最大位移，整体冻结
                binding.clColl.translationY = -clCollInitialHeight.toFloat()
                // Once scrollY is beyond the sum of both heights, each translation stays fixed at
                // minus its full height.
                binding.section2.translationY = -section2InitialHeight .toFloat()
            }

        })
    }

    private fun setupViewPager() {
        // 设置 ViewPager2 的适配器
        val adapter = WordDetailsPagerAdapter(this)
        binding.viewPager.adapter = adapter

        // 绑定 TabLayout 和 ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // 根据需求设置 Tab 的标题
            tab.text = when (position) {
                // The titles for positions 0 to 3 match the four pages reported by
                // WordDetailsPagerAdapter; the else branch applies only if the adapter reports
                // more pages.
                0 -> "词组"
                1 -> "词根"
                2 -> "派生词"
                3 -> "助记"
                else -> "Tab ${position + 1}"
            }
        }.attach()
    }

    override fun onBindingCreated(saveInstanceState: Bundle?) {
        super.onBindingCreated(saveInstanceState)
        // 设置 ViewPager
        setupViewPager()
        // 在布局完成后获取初始高度
        binding.appBarLayout.post {
            // 保存第1部分初始高度
            clCollInitialHeight = binding.clColl.height

            // 保存第2部分初始高度
            section2InitialHeight = binding.section2.height



            // 获取可滚动范围
            totalScrollRange = binding.appBarLayout.totalScrollRange

            // 设置监听器
            setupAppBarOffsetListener()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): ActivitySujika7Binding {
        // Looks up the generated static inflate(LayoutInflater) by reflection and invokes it with
        // a null receiver, as a static method requires. It passes the activity's layoutInflater,
        // not the inflater parameter.
        val method = ActivitySujika7Binding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        return method.invoke(null, layoutInflater) as ActivitySujika7Binding

    }

    /**
     * Returns a new EmptyViewModel each time it is called.
     */
    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel()
    }
}
