/*
 * Shows an explanation screen for one of two mode groups, chosen by the int extra
 * "instruction_type": 1 selects the first title, page set and tab labels, and any other value
 * selects the second. initView binds the layout and sizes the guide view, then initData reads the
 * extra and builds a two-page ViewPager2 tied to a TabLayout through TabLayoutMediator. Each tab
 * shows a custom view whose label colour is reset on every page change, so that only the selected
 * tab uses the main title colour. On tablets the guide view width follows the content width, and
 * it is set again after each configuration change.
 */
package com.zenritec.recite.widget.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.widget.TextView
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.databinding.ActivityLearnModeInstructionBinding
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.widget.dialog.adapter.LearnModeInstructionAdapter
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import androidx.viewpager2.widget.ViewPager2

class LearnModeInstructionActivity : BaseActivity() {
    /**
     * Null until initView binds it; initTabLayout and the page callback use !!, so they need
     * initView to have run first.
     */
    var binding: ActivityLearnModeInstructionBinding? = null

    override fun getContentViewResId(): Int {
        return R.layout.activity_learn_mode_instruction
    }

    override fun initView(savedInstanceState: Bundle?) {
        this.binding = ActivityLearnModeInstructionBinding.bind(mRootView)
        setLayoutTypeNormal()
        adjustLayout()
    }

    fun adjustLayout() {
        if (isTablet()) {
            binding?.vGuideView?.layoutParams?.width =
                ScreenUtil.getContentWidth()
        }
    }

    override fun initData() {
        // A missing extra defaults to 1, so it shows the first set; for example, a value of 2
        // gives the second title and the second list.
        val type = intent.getIntExtra("instruction_type", 1)
        if (type == 1) {
            binding?.title?.setTitle("学习模式说明")
        } else {
            binding?.title?.setTitle("复习模式说明")
        }
        initTabLayout(type)
    }

    private fun initTabLayout(type: Int) {
        val viewPagerListItemBinding = binding!!
        // With only two pages, a limit of 2 keeps both pages built, so switching tabs does not
        // recreate them.
        viewPagerListItemBinding.tabPager.setOffscreenPageLimit(2)
        // Each pair is a drawable id and a caption for one page, and its index must match the tab
        // label at the same position in tabInfoList.
        val list = if (type == 1) {
            mutableListOf(
                Pair(R.drawable.gaofen_instruction, "连对3词，冲刺高分"), Pair(
                    R.drawable.putong_instruction,
                    "7种题型随心配"
                )
            )
        } else {
            mutableListOf(
                Pair(R.drawable.jingzhun_instruction, "熟记词快速过，易忘词重点记"), Pair(
                    R.drawable.putong_instruction,
                    "7种题型随心配"
                )
            )
        }
        val adapter = LearnModeInstructionAdapter(list)
        viewPagerListItemBinding.tabPager.setAdapter(adapter)
        val tabInfoList =
            if (type == 1) mutableListOf("  高分模式", "  自由模式") else mutableListOf(
                "  精准复习",
                "  自由模式"
            )
        // 2 is TabLayout.MODE_AUTO.
        viewPagerListItemBinding.tabLayout.setTabMode(2)
        // The lambda runs once for each page and reads tabInfoList[position], so a label list
        // shorter than the adapter would throw; autoRefresh true rebuilds the tabs when the
        // adapter data changes.
        val tabLayoutMediator = TabMediator(
            viewPagerListItemBinding.tabLayout,
            viewPagerListItemBinding.tabPager,
            true
        ) { tab, position ->
            tab.setCustomView(R.layout.layout_tab_item_learn_mode)
            val customView = tab.customView!!
            val titleTv = customView.findViewById<TextView>(R.id.title)
            titleTv.text = tabInfoList[position]
        }
        // Loops over every tab and recolours its label, main colour for the selected position and
        // grey for all others; tabs without a custom view are skipped.
        binding!!.tabPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                var i = 0
                val tabCount = binding!!.tabLayout.tabCount
                while (true) {
                    if (i < tabCount) {
                        val tab = binding!!.tabLayout.getTabAt(i)
                        val customView = tab?.customView
                        if (tab != null && customView != null) {
                            val titleTv = customView.findViewById<TextView>(R.id.title)
                            if (tab.position == position) {
                                titleTv.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
                            } else {
                                titleTv.setTextColor(ResourceUtils.getColor(R.color.color_b6b6cb))
                            }
                        }
                        i++
                    } else {
                        return
                    }
                }
            }
        })
        // attach creates the tabs; before this call, tabCount is 0 and the callback has nothing to
        // recolour.
        tabLayoutMediator.attach()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the tablet width again after rotation or resizing, since the layout params set
        // in initView would otherwise stay at the old width.
        adjustLayout()
    }
}
