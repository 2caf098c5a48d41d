/*
 * Shows the "today's recommendation" card: a title, a ViewPager2 of recommendations, and two
 * indicator dots that appear only in the two-item case. Each bind first tears down the previous
 * carousel, drag-resume task, page callback and lifecycle observer, then rebuilds them from
 * entity. A two-item list is shown as three pages, A B A, so the carousel can move forward and
 * then jump back to page 0 without animation. A shared main-thread Handler runs a self-reposting
 * step every 5000 ms. A user drag pauses the carousel and schedules a restart 5000 ms later.
 * Lifecycle onResume and onPause start and stop it, and onViewRecycled clears everything,
 * including the pager reference the posted tasks check.
 */
package com.zenritec.recite.ui.tabmain.extend.adapter

import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.setMargin
import com.zenritec.recite.databinding.ItemRecommendTodayTabExtendBinding
import com.zenritec.recite.net.kt.adapter.HolderViewBinding
import com.zenritec.recite.net.kt.adapter.SingleViewAdapter
import com.zenritec.recite.ui.tabmain.extend.entity.ExtendRecommendEntity
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.extensions.isYoungOpen

import kotlin.jvm.internal.Ref

import recommend.RecommendListHelper

import com.torlalin.enviornment.utils.DensityUtils

/**
 * 今日推荐适配器，只有一个项，包含一个ViewPager2
 */
class RecommendTodayAdapter(
    private val lifecycleOwner: LifecycleOwner?,
    var entity: ExtendRecommendEntity? = null
) : SingleViewAdapter<ItemRecommendTodayTabExtendBinding>(
    ItemRecommendTodayTabExtendBinding::class.java
) {

    /**
     * One pager adapter instance is reused across binds; each bind only swaps its list through
     * updateList.
     */
    private val pagerAdapter by lazy { RecommendTodayPagerAdapter(emptyList()) }
    /**
     * All carousel steps and the delayed restart after a swipe are posted here, so stopCarousel
     * and cancelPauseAfterSwipeRunnable can remove them by reference.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the step currently waiting in handler, or null when no carousel is running.
     */
    private var carouselRunnable: Runnable? = null
    private var lifecycleObserver: DefaultLifecycleObserver? = null
    private var currentViewPager2: ViewPager2? = null
    /**
     * Counts real items, not pages: a two-item list gives 2 here while the pager holds 3 pages.
     */
    private var currentListSize = 0
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Holds the restart scheduled after a user drag; it is cancelled by any later call to
     * startCarouselIfNeeded.
     */
    private var pauseAfterSwipeRunnable: Runnable? = null

    /**
     * 设置新的实体数据。
     */
    fun setExtendRecommendEntity(entity: ExtendRecommendEntity?) {
        this.entity = entity
        notifyDataSetChanged()
    }

    /**
     * 绑定ViewPager2数据。
     */
    override fun onBindViewHolder(
        holder: HolderViewBinding<ItemRecommendTodayTabExtendBinding>,
        position: Int
    ) {
        // Teardown runs first so that repeated binds never leave two carousel chains, callbacks or
        // observers active.
        super.onBindViewHolder(holder, position)
        // 清除之前的轮播
        stopCarousel()
        cancelPauseAfterSwipeRunnable()
        removeLifecycleObserver()
        // 移除之前的页面切换回调
        pageChangeCallback?.let {
            currentViewPager2?.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null

        val binding = holder.binding
        // 设置左右边距
        binding.rootRec.setMargin(
            if (ScreenUtil.isPadDevice()) {
                ScreenUtil.getVerticalOffset()
            } else {
                DensityUtils.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    13f
                ).toInt()
            },
            right = if (ScreenUtil.isPadDevice()) {
                ScreenUtil.getVerticalOffset()
            } else {
                DensityUtils.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    13f
                ).toInt()
            }
        )
        // 设置标题
        binding.tvTitle.text = entity?.tagline

        // 设置 ViewPager2 数据：两项时把第一项复制到末尾，用于循环轮播
        val list = entity?.let { RecommendListHelper.toList(it) } ?: emptyList()
        // Example: [A, B] becomes [A, B, A], so pages 0 and 2 show the same item; lists of any
        // other size are shown unchanged.
        val displayList = if (list.size == 2) listOf(list[0], list[1], list[0]) else list
        currentListSize = list.size

        pagerAdapter.updateList(displayList)
        binding.viewPager2Recommend.adapter = pagerAdapter

        val viewPager2 = binding.viewPager2Recommend
        currentViewPager2 = viewPager2
        // 两项时初始设为 0 指向第一项
        viewPager2.setCurrentItem(0, false)

        // The dots exist only for exactly two items, and only while isYoungOpen is 0 or below; the
        // page callback is registered only in that case.
        val showIndicator = list.size == 2 && isYoungOpen <= 0
        binding.indicatorContainer.visibility = if (showIndicator) View.VISIBLE else View.GONE
        if (showIndicator) {
            updateIndicatorDots(binding, if (list.size == 2) toRealPosition(viewPager2.currentItem) else viewPager2.currentItem)
            // Set on DRAGGING and checked on IDLE, so only scrolls started by the user pause the
            // carousel; calls to setCurrentItem from code never set it.
            val userWasDragging = Ref.BooleanRef()
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(pos: Int) {
                    val realPos = if (currentListSize == 2) toRealPosition(pos) else pos
                    updateIndicatorDots(binding, realPos)
                }
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> userWasDragging.element = true
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            // 两项时用户滑动到虚拟第 3 项后重置到位置 0，再继续自动轮播
                            if (currentListSize == 2 && binding.viewPager2Recommend.currentItem == 2) {
                                binding.viewPager2Recommend.setCurrentItem(0, false)
                            }
                            // After a user drag, the running carousel is stopped and a single
                            // restart is queued 5000 ms later, replacing any restart queued by an
                            // earlier drag.
                            if (userWasDragging.element) {
                                userWasDragging.element = false
                                stopCarousel()
                                cancelPauseAfterSwipeRunnable()
                                val r = Runnable { startCarouselIfNeeded() }
                                handler.postDelayed(r, 5000)
                                pauseAfterSwipeRunnable = r
                            }
                        }
                    }
                }
            }
            pageChangeCallback = callback
            viewPager2.registerOnPageChangeCallback(callback)
        }

        // Ties the carousel to the owner's lifecycle: it restarts on resume and stops, together
        // with any pending post-drag restart, on pause.
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                startCarouselIfNeeded()
            }

            override fun onPause(owner: LifecycleOwner) {
                stopCarousel()
                cancelPauseAfterSwipeRunnable()
            }
        }
        lifecycleObserver = observer
        lifecycleOwner?.lifecycle?.addObserver(observer)

        // 通过 post 启动轮播
        binding.viewPager2Recommend.post {
            // startCarouselIfNeeded returns early while the pager is not attached to a window, so
            // the start is posted to the view instead of being called directly.
            startCarouselIfNeeded()
        }
    }

    /**
     * 当视图被回收时调用，停止轮播并移除生命周期监听器。
     */
    override fun onViewRecycled(holder: HolderViewBinding<ItemRecommendTodayTabExtendBinding>) {
        super.onViewRecycled(holder)
        // currentViewPager2 is cleared last, so any task that is still posted finds null and does
        // nothing.
        stopCarousel()
        cancelPauseAfterSwipeRunnable()
        removeLifecycleObserver()
        pageChangeCallback?.let {
            currentViewPager2?.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null
        currentViewPager2 = null
    }

    /**
     * 开始轮播，如果条件满足。
     */
    private fun startCarouselIfNeeded() {
        // A direct start, for example from onResume, overrides a pending post-drag restart.
        cancelPauseAfterSwipeRunnable()
        // With zero or one item the pager never auto-advances.
        if (currentListSize < 2) return
        currentViewPager2?.let { viewPager2 ->
            if (!viewPager2.isAttachedToWindow) return
            // Clearing the old step here keeps only one chain of posted steps alive.
            stopCarousel()
            // 两项时依次前进到位置 0、1、2，越过末尾后无动画跳回位置 0
            val runnable = object : Runnable {
                override fun run() {
                    currentViewPager2?.let { viewPager2 ->
                        if (viewPager2.isAttachedToWindow && currentListSize >= 2) {
                            // Two-item trace: 0 → 1 → 2 animate; at 2, next is 3, so the pager
                            // jumps to 0 without animation, which is invisible because pages 2 and
                            // 0 both show A.
                            if (currentListSize == 2) {
                                val next = viewPager2.currentItem + 1
                                if (next >= 3) {
                                    viewPager2.setCurrentItem(0, false)
                                } else {
                                    viewPager2.setCurrentItem(next, true)
                                }
                            } else {
                                val currentPosition = viewPager2.currentItem
                                // Example with 4 items: from page 3, (3 + 1) % 4 = 0, and that
                                // move to page 0 is animated.
                                val nextPosition = (currentPosition + 1) % currentListSize
                                viewPager2.setCurrentItem(nextPosition, true)
                            }
                            // The reference is stored again on every run so that stopCarousel can
                            // always remove the step that is pending next.
                            carouselRunnable = this
                            handler.postDelayed(this, 5000)
                        }
                    }
                }
            }
            carouselRunnable = runnable
            handler.postDelayed(runnable, 5000)
        }
    }

    /**
     * 停止轮播任务。
     */
    private fun stopCarousel() {
        // Only the recorded step is removed; a step whose reference was already cleared would not
        // be removed.
        carouselRunnable?.let {
            handler.removeCallbacks(it)
            carouselRunnable = null
        }
    }

    private fun cancelPauseAfterSwipeRunnable() {
        pauseAfterSwipeRunnable?.let { handler.removeCallbacks(it) }
        pauseAfterSwipeRunnable = null
    }

    /**
     * 将 ViewPager2 实际位置转为真实索引（两项时虚拟位置 2 对应 0）。
     */
    private fun toRealPosition(viewPagerPosition: Int): Int {
        // Maps pages to items: (2 − 0) % 2 = 0, (2 − 1) % 2 = 1, (2 − 2) % 2 = 0, so page 2 lights
        // the first dot just as page 0 does.
        return if (currentListSize == 2) (2 - viewPagerPosition) % 2 else viewPagerPosition
    }

    /**
     * 更新下方指示点：当前页对应的点变宽为横线，其余为圆点。
     */
    private fun updateIndicatorDots(binding: ItemRecommendTodayTabExtendBinding, realPosition: Int) {
        // The selected dot is 10×5 dp, forming a short bar; unselected dots are 5×5 dp.
        val lineWidth = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f).toInt()
        val lineHeight = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f).toInt()
        val dotSize = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f).toInt()
        val dots = listOf(binding.indicatorDot0, binding.indicatorDot1)
        dots.forEachIndexed { index, view ->
            val isSelected = index == realPosition
            val width = if (isSelected) lineWidth else dotSize
            val height = if (isSelected) lineHeight else dotSize
            // Existing LinearLayout params are reused and resized; otherwise new params with the
            // target size are created.
            val lp = view.layoutParams as? LinearLayout.LayoutParams
                ?: LinearLayout.LayoutParams(width, height)
            lp.width = width
            lp.height = height
            view.layoutParams = lp
            view.setBackgroundResource(
                if (isSelected) R.drawable.shape_extend_recommend_indicator_selected
                else R.drawable.shape_extend_recommend_indicator_unselected
            )
        }
    }

    /**
     * 移除生命周期观察者。
     */
    private fun removeLifecycleObserver() {
        // Detaches only the observer this adapter added; a null owner makes this a no-op apart
        // from clearing the field.
        lifecycleObserver?.let {
            lifecycleOwner?.lifecycle?.removeObserver(it)
        }
        lifecycleObserver = null
    }
}
