/*
 * Hosts a four-page ViewPager2 of word card lists tied to a TabLayout, plus close and switch
 * buttons. Selecting a tab moves the pager and then posts the tab position to resultLive. When
 * likeAutoPos.needDo is set, the resultLive observer turns that position into a WordCardType and
 * stores it in likeAutoPos.page. Page changes restyle every tab title, and codeLive events jump
 * straight to a page. Position order (0 to 3) must match the adapter, the tab titles and the
 * WordCardType mapping below.
 */
package com.zenritec.recite.ui.wordcard

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenritec.recite.R
import app.event.ActionHolder
import app.analytics.TrackingHelper
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.databinding.FragmentWordCardBinding
import com.zenritec.recite.ui.wordcard.vm.ParentViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import androidx.viewpager2.widget.ViewPager2
import com.torlalin.enviornment.rxbus.RxBus

class WordCardFragment : BaseVMFragment<FragmentWordCardBinding, ParentViewModel>() {

    /**
     * Lazy so childFragmentManager and lifecycle are read only after the fragment is attached.
     */
    private val vpAdapter: WordCardFragmentAdapter by lazy {
        WordCardFragmentAdapter(childFragmentManager, lifecycle)
    }

    private fun initVP() {
        viewModel.getAllData()
        binding.viewpager.adapter = vpAdapter
        // With four pages and a limit of 4, every page stays created once visited instead of being
        // rebuilt on swipe.
        binding.viewpager.offscreenPageLimit = 4
        // The third argument turns on auto refresh, so tabs are rebuilt if the adapter's data
        // changes; positions above 3 get the custom view but no title.
        TabMediator(binding.tabLayout, binding.viewpager, true) { tab, position ->
            tab.setCustomView(R.layout.layout_word_card_tab)
            // Safe to force-unwrap here because setCustomView has just set it.
            val customView = tab.customView!!
            val title = customView.findViewById<View>(R.id.title) as TextView
            when (position) {
                0 -> title.text = "喜欢"
                1 -> title.text = "热门"
                2 -> title.text = "词根"
                3 -> title.text = "分级阅读"
            }
        }.attach()
        binding.tabLayout.requestLayout()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.viewpager.setCurrentItem(tab!!.position, true)
                // Deferred to the pager's message queue, so needDo is set before the observer sees
                // the new position and the page switch is already queued.
                binding.viewpager.post {
                    viewModel.likeAutoPos.needDo = true
                    viewModel.resultLive.postValue(tab.position)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Walks all tabs so the old selection is reset as well as the new one styled; tabs
                // without a custom view are skipped.
                val sc = binding.tabLayout.tabCount
                for (i in 0 until sc) {
                    val tab = binding.tabLayout.getTabAt(i)
                    if (tab != null && tab.customView != null) {
                        val customView = tab.customView!!
                        val tv = customView.findViewById<View>(R.id.title) as TextView
                        setSmartTabColor(tv, (tab.position == position))
                    }
                }
            }
        })
        viewModel.codeLive.observe(this, EventObserver {
            // Clamps to the last page, e.g. 7 becomes 3; negative values are not clamped. No
            // animation for this jump.
            binding.viewpager.setCurrentItem(it.coerceAtMost(3), false)
        })
        //监听 tab 选中位置的变化
        viewModel.resultLive.observe(this) {
            // Negative values are ignored, so they can be posted without changing likeAutoPos.
            if (it < 0) return@observe
            // The page is recorded only while needDo is true, e.g. position 2 stores ROOT; this
            // observer never resets needDo.
            if (viewModel.likeAutoPos.needDo) {
                when (it) {
                    0 ->viewModel.likeAutoPos.page = WordCardType.LIKE
                    1 ->viewModel.likeAutoPos.page = WordCardType.HOT
                    2 ->viewModel.likeAutoPos.page = WordCardType.ROOT
                    3 -> viewModel.likeAutoPos.page = WordCardType.LEVELED_READING
                    else -> viewModel.likeAutoPos.page = WordCardType.LIKE
                }
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initVP()
        binding.closeWordCard.setOnClickListener {
            //关闭单词卡
            RxBus.getDefault().post(ActionHolder(2))
            // Set so the next posted tab position is recorded in likeAutoPos.page.
            viewModel.likeAutoPos.needDo = true
            WordCardManager.instance.isExpanded = false
        }
        binding.switchWordCard.setOnClickListener {
            viewModel.toggleState()
            // Tracking payload for the switch button click.
            val hashMap = HashMap<String, Any>()
            hashMap["position"] = "change"
            TrackingHelper.uploadEventWithParams("2nd_floor_click", hashMap)
        }
    }

    fun refreshData() {
        viewModel.getAllData()
        // Reloads all data and lets the next tab position update likeAutoPos.
        viewModel.likeAutoPos.needDo = true
    }

    private fun setSmartTabColor(textView: TextView, select: Boolean) {
        var colorRes: Int
        if (select) {
            colorRes = R.color.color_ffffff
            textView.typeface = Typeface.DEFAULT_BOLD
        } else {
            colorRes = R.color.text_color_white_70
            textView.typeface = Typeface.DEFAULT
        }
        // Needs an attached context, since requireContext throws otherwise.
        val color = ContextCompat.getColor(requireContext(), colorRes)
        textView.setTextColor(color)
    }

    override fun createBinding(inflater: LayoutInflater?, parentView: ViewGroup?): FragmentWordCardBinding {
        // Reflection calls the binding's static inflate(inflater, parent, attachToParent); the
        // null receiver works because the method is static, and false leaves attaching to the
        // fragment.
        return FragmentWordCardBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parentView, false) as FragmentWordCardBinding
    }


    override fun createViewModel(): ParentViewModel {
        // Creates a plain instance with no factory or arguments.
        return ParentViewModel()
    }
}
