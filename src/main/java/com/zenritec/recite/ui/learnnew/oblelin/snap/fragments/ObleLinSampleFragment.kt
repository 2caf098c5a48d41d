/*
 * Shows a swipeable pager of sample pictures taken from the activity-scoped view model, with a
 * title and an indicator that follow the current page. initView builds the pager once, and each
 * page change reports its position to the view model and shows that sample's templateName as the
 * title. On tablet devices, adjustLayout sets the side padding of the pager's inner RecyclerView
 * by orientation, both at setup and on every configuration change. The samples list needs at least
 * one entry, since index 0 is read directly at setup.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap.fragments

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.EmptyViewModel
import com.zenritec.recite.bookdetail.util.WordExportPageTransform
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.databinding.FragmentSnapSamplesBinding
import com.zenritec.recite.databinding.ViewSnapSampleBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter
import com.zenritec.recite.ui.learnnew.oblelin.snap.ObleLinViewModel
import com.zenritec.recite.ui.learnnew.oblelin.snap.SnapCorrectionSamples
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.utils.ScreenUtils2

class ObleLinSampleFragment : BaseVMFragment<FragmentSnapSamplesBinding, EmptyViewModel>() {

    /**
     * Shared with the host activity, so the selected index set here is visible to its other
     * screens.
     */
    private val mainViewModel: ObleLinViewModel by activityViewModels()

    /**
     * Phones are left unchanged. The cast relies on the pager's first child being its
     * RecyclerView.
     */
    private fun adjustLayout(configuration: Configuration) {
        if (ScreenUtil.isPadDevice()) {
            val rvSamples = binding.viewpager.getChildAt(0) as RecyclerView
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                rvSamples.setPadding(ScreenUtil.getHorizontalOffset(), 0, ScreenUtil.getHorizontalOffset(), 0)
            } else {
                rvSamples.setPadding(ScreenUtils2.dp2px(15F), 0, ScreenUtils2.dp2px(15F), 0)
            }
            // Posted so the transformer runs again after the new padding is laid out.
            binding.viewpager.post {
                binding.viewpager.requestTransform()
            }
            // Re-setting the same item without animation re-aligns the scroll offset to the
            // changed padding.
            binding.viewpager.setCurrentItem(binding.viewpager.currentItem,false)
        }
    }

    private fun initViewPager() {
        adjustLayout(resources.configuration)
        binding.run {
            viewpager.run {
                // Filled once from getSamples(); later list changes are not pushed to the adapter.
                val pagerAdapter = SampleViewPagerAdapter().apply {
                    updateAll(mainViewModel.getSamples())
                }
                adapter = pagerAdapter
                // Keeps up to three pages on each side laid out, since side pages can show through
                // the padding.
                offscreenPageLimit = 3
                registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            mainViewModel.clampSelectedIndex(position)
                            // Indexes the same list that fed the adapter, so positions match while
                            // that list is unchanged.
                            tvSampleTitle.text = mainViewModel.getSamples()[position].templateName
                        }
                    }
                )
                setPageTransformer(WordExportPageTransform())
                // Turning clipping off lets neighbouring pages draw into the padded area.
                if (binding.viewpager.childCount > 0) {
                    val child = binding.viewpager.getChildAt(0)
                    if (child is RecyclerView) {
                        child.clipChildren = false
                        child.clipToPadding = false
                        child.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                    }
                }
                // 选中默认位置
                mainViewModel.clampSelectedIndex(DEFAULT_INDEX)
                // The view model is told first, then the pager jumps without animation.
                setCurrentItem(DEFAULT_INDEX, false)

                // Set directly so a title shows at once; throws if the samples list is empty.
                tvSampleTitle.text = mainViewModel.getSamples()[DEFAULT_INDEX].templateName
                indicatorView.run {
                    // Sizes are in dp, converted with the system display metrics, e.g. at density
                    // 2.0 the 6dp and 12dp widths become 12px and 24px.
                    setSliderWidth(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            6.0f,
                            Resources.getSystem().displayMetrics
                        ),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            12.0f,
                            Resources.getSystem().displayMetrics
                        )
                    )
                    setSliderHeight(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            6.0f,
                            Resources.getSystem().displayMetrics
                        )
                    )
                    // Bound after the adapter is set, so the page count is known.
                    setupWithViewPager(viewpager)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initViewPager()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the tablet padding in step with rotation when the activity is not recreated.
        adjustLayout(newConfig)
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentSnapSamplesBinding = FragmentSnapSamplesBinding.inflate(inflater!!, container, false)

    /**
     * Holds no state here; the real state lives in mainViewModel.
     */
    override fun createViewModel(): EmptyViewModel = EmptyViewModel()


    /**
     * Each page only shows its sample picture; the title is handled by the fragment.
     */
    class SampleViewPagerAdapter :
        BaseBindingAdapter<ViewSnapSampleBinding, SnapCorrectionSamples>() {
        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewSnapSampleBinding {
            return ViewSnapSampleBinding.inflate(inflater, parent, false)
        }

        override fun viewBindingData(
            binding: ViewSnapSampleBinding,
            item: SnapCorrectionSamples,
            position: Int
        ) {
            binding.run {
                ivSample.loadUrl(item.picUrl) // 加载示例图片
            }
        }
    }

    companion object {
        /**
         * The first sample is shown on entry.
         */
        private  const val DEFAULT_INDEX = 0
    }
}
