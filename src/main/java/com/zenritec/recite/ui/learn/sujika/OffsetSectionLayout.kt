/*
 * Moves two child views in stages as an enclosing AppBarLayout collapses. On attach it climbs the
 * parent chain to the AppBarLayout, registers itself for offset callbacks, looks up three children
 * by id and, after a posted layout pass, records the heights of clColl and section2. Each offset
 * callback turns the negative offset into a scroll amount and picks one of three phases by
 * comparing it with those heights. Callbacks that arrive before the heights are recorded are
 * ignored.
 */
package com.zenritec.recite.ui.learn.sujika

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.R

class OffsetSectionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), AppBarLayout.OnOffsetChangedListener {
    private var clCollHeight = 0
    private var section2Height = 0
    private var totalScrollRange = 0
    lateinit var section1: View
    lateinit var clColl: View
    lateinit var section2: View

    /**
     * Follows ViewParent links until one is an AppBarLayout and returns null when the chain ends
     * first, in which case this view gets no offset callbacks.
     */
    private fun findAppBarLayout(): AppBarLayout? {
        var parent: ViewParent? = parent
        while (parent != null && parent !is AppBarLayout) {
            parent = parent.parent
        }
        return parent as? AppBarLayout
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val appBarLayout = findAppBarLayout()
        appBarLayout?.addOnOffsetChangedListener(this)
        totalScrollRange = appBarLayout?.totalScrollRange ?: 0

        section1 = findViewById(R.id.cl_section1)
        clColl = findViewById(R.id.cl_coll)
        section2 = findViewById(R.id.section2)

        // 记录两个子视图的高度
        clColl.post {
            // Posted so the heights are read after layout; read directly in onAttachedToWindow
            // they would still be 0, and onOffsetChanged would keep returning early.
            captureSectionHeights(this)
        }
    }

    private fun captureSectionHeights(v: OffsetSectionLayout) {
        v.clCollHeight = clColl.height
        v.section2Height = section2.height
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val scrollY = -verticalOffset
        if (clCollHeight == 0 || section2Height == 0) return

        // 阶段1: section1 和 clColl 同时滚动
        if (scrollY <= clCollHeight) {
            // Phase 1 moves clColl at half speed: at scrollY 100 it sits at -50 while section2
            // stays in place.
            clColl.translationY = -scrollY * 0.5f
            section2.translationY = 0f
        }
        // 阶段2: clColl 冻结，section2 滚动
        else if (scrollY <= clCollHeight + section2Height) {
            clColl.translationY = -clCollHeight * 0.5f
            // Example: with clCollHeight 200 and section2Height 150, scrollY 260 gives clColl -100
            // and section2 -60; past 350 both hold at -100 and -150.
            section2.translationY = -(scrollY - clCollHeight) * 1f
        }
        // 阶段3: section2 冻结
        else {
            clColl.translationY = -clCollHeight * 0.5f
            section2.translationY = -section2Height.toFloat()
        }

    }
}
