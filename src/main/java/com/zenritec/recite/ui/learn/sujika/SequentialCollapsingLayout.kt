/*
 * A vertical LinearLayout that shrinks its children one after another, top first, as its parent
 * AppBarLayout collapses. It listens for offsets only while attached, and only when its direct
 * parent is an AppBarLayout. Each layout pass creates or refreshes a ViewOffsetHelper for every
 * visible child. Each offset callback hands the scroll amount to the children in order; each child
 * takes up to its height minus its minimum height and is shifted through its helper. Measuring
 * also totals those collapsible ranges into totalScrollRange.
 */
package com.zenritec.recite.ui.learn.sujika

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

class SequentialCollapsingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Keyed by child view; entries are added in onLayout for visible children and are not removed
     * anywhere in this class.
     */
    private val childOffsetHelpers = mutableMapOf<View, ViewOffsetHelper>()
    private var totalScrollRange = 0
    private var currentOffset = 0

    // 同一个监听器实例，保证能被移除
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        onOffsetChanged(appBarLayout, verticalOffset)
    }

    init {
        orientation = VERTICAL
        // 允许自身绘制
        setWillNotDraw(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 尝试找到 AppBarLayout 并添加监听器
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onDetachedFromWindow() {
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(offsetChangedListener)
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // 初始化子视图的偏移助手
        (0 until childCount).forEach { index ->
            val child = getChildAt(index)
            if (child.visibility != View.GONE) {
                // getOrPut creates a helper only on a child's first visible layout. Later passes
                // reuse it and call captureLayoutPosition and then applyOffsets, in that order.
                childOffsetHelpers.getOrPut(child) { ViewOffsetHelper(child) }.apply {
                    captureLayoutPosition()
                    applyOffsets()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 计算总可滚动范围
        calculateTotalScrollRange()
    }

    private fun calculateTotalScrollRange() {
        totalScrollRange = 0
        (0 until childCount).forEach { index ->
            val child = getChildAt(index)
            // Casts every child's params to MarginLayoutParams, and children marked GONE are
            // counted too.
            val params = child.layoutParams as ViewGroup.MarginLayoutParams
            val height = child.measuredHeight + params.topMargin + params.bottomMargin
            // Example: measured height 120 with margins of 10 and 10 and a minimum height of 40
            // adds 100; a negative difference adds 0.
            totalScrollRange += (height - child.minimumHeight).coerceAtLeast(0)
        }
    }

    private fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val scrollY = -verticalOffset
        var consumedScroll = 0

        (0 until childCount).forEach { index ->
            val child = getChildAt(index)
            // A child without a helper is skipped and adds nothing to consumedScroll, so the next
            // child starts consuming scroll earlier.
            val offsetHelper = childOffsetHelpers[child] ?: return@forEach

            // 当前子视图的可收缩范围
            val collapsibleRange = (child.height - child.minimumHeight).coerceAtLeast(0)

            // 计算这个子视图需要消耗的滚动量
            val childOffset = when {
                // Example: with ranges of 100 and 80, scrollY 130 takes the full 100 from the
                // first child and gives the second child 30, shifting it by -30.
                scrollY <= consumedScroll -> 0 // 完全显示
                scrollY >= consumedScroll + collapsibleRange -> collapsibleRange // 完全收缩
                else -> scrollY - consumedScroll // 部分收缩
            }

            // 应用偏移
            offsetHelper.setTopAndBottomOffset(-childOffset)

            // 更新已消耗的滚动量
            consumedScroll += collapsibleRange
        }

        // 触发重绘
        ViewCompat.postInvalidateOnAnimation(this)
    }
}
