/*
 * Draws solid dividers between the items of a RecyclerView that uses a LinearLayoutManager.
 * getItemOffsets reserves dividerSize pixels after every item but the last: below it in vertical
 * lists and to its right in horizontal ones. onDrawOver then paints a rectangle of that size into
 * each reserved gap with the shared paint. Both callbacks throw IllegalStateException for any
 * other layout manager.
 */
package com.zenritec.recite.course.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SimpleLineItemDecoration(val dividerSize:Int, val color:Int ) :RecyclerView.ItemDecoration(){

    /**
     * Inside apply, color names the Paint's own property, so the qualified this is needed to read
     * the constructor's color.
     */
    val paint = Paint().apply {
        color = this@SimpleLineItemDecoration.color
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    fun drawHorizontal(canvas:Canvas, recyclerView: RecyclerView) {
        val top = recyclerView.paddingTop
        val bottom = recyclerView.height - recyclerView.paddingBottom
        val childCount = recyclerView.childCount;
        // Every attached child gets a divider except the last adapter item, matching the space
        // reserved in getItemOffsets. With zero children, nothing is drawn.
        val maxCnt = childCount
        for (i in 0 until maxCnt) {
            var child = recyclerView.getChildAt(i);
            if (recyclerView.getChildAdapterPosition(child) == (recyclerView.adapter?.itemCount ?: 0) - 1) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just past the child's right margin and spans the padded height;
            // e.g. right 300, rightMargin 4 and dividerSize 2 give x from 304 to 306.
            val left = child.right + lp.rightMargin;
            val right = left + dividerSize;
            canvas.drawRect(left.toFloat(),top.toFloat(), right.toFloat(), bottom.toFloat(), paint);
        }
    }

    /**
     * Mirrors drawHorizontal for vertical lists: each divider spans the padded width and sits
     * below its child, and the last adapter item gets none.
     */
    fun drawVertical(canvas:Canvas, recyclerView: RecyclerView) {
        val left = recyclerView.paddingLeft
        val right = recyclerView.width - recyclerView.paddingRight
        val childCount = recyclerView.childCount;
        val maxCnt = childCount
        for (i in 0 until maxCnt) {
            var child = recyclerView.getChildAt(i);
            if (recyclerView.getChildAdapterPosition(child) == (recyclerView.adapter?.itemCount ?: 0) - 1) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // E.g. bottom 200, bottomMargin 8 and dividerSize 2 give a band from y 208 to 210.
            val top = child.bottom + lp.bottomMargin;
            val bottom = top + dividerSize;
            canvas.drawRect(left.toFloat(),top.toFloat(), right.toFloat(), bottom.toFloat(), paint);
        }
    }

    /**
     * Needs an adapter, because the item count is read with !!, so a RecyclerView without one
     * throws here.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("only support LinearLayoutManager for now")
        }
        val itemPostion = parent.getChildAdapterPosition(view)
        if (itemPostion == parent.adapter!!.itemCount - 1 ) {
            //最后一个不用管divider
        } else {
            if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, 0, 0, dividerSize)
            } else {
                outRect.set(0, 0, dividerSize, 0)
            }
        }
    }

    /**
     * Runs after the children are drawn, so dividers paint on top of any item content that reaches
     * into the reserved gap.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("only support LinearLayoutManager for now")
        }
        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }
}
