/*
 * Draws group section headers for a RecyclerView list or grid. When active, it reserves
 * headerHeight above each group's first row and paints the group title there, with a small start
 * bar, an optional edit-mode check icon and an optional item count. It also pins the current
 * group's header over the top of the list. Groups are inclusive (first, second) index pairs from
 * headerInfoProvider, recomputed whenever mData or the provider is set. Each frame, onDraw paints
 * inline headers and records their bounds in rectMap, then onDrawOver paints the pinned header and
 * records its bounds, so checkHeaderByPosition can map a touch back to a data position. With
 * headerTrans, onDraw leaves a clipped canvas save open that onDrawOver restores, so the two must
 * run as a pair in that order.
 */
package com.zenritec.recite.widget.headerdecoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.R
import list.item.BaseItem
import com.torlalin.enviornment.utils.DensityUtils

/**
 * spanSize is the column count used by the span lookup. Type 0 picks grey text, a blue bar and an
 * opaque background, and any other value picks the white set with a translucent background.
 * headerTrans also makes the background translucent and turns on the clipping between onDraw and
 * onDrawOver.
 */
class GroupHeaderDecoration<T: BaseItem>(
    context: Context,
    spanSize: Int = 1,
    type: Int = 0,
    headerTrans: Boolean = false,
) : RecyclerView.ItemDecoration() {
    private val mTextColor: Int
    private val startDrawable: Drawable?
    private val checkDrawable: Drawable?
    private val unCheckDrawable: Drawable?
    private val mTextSize: Float
    var paddingStart = 0
    var paddingEnd = 0
    private var startDrawableWidth = 0 // 左侧竖线宽度
    private var startDrawableHeight = 0 // 左侧竖线高度
    private var checkIconSize = 0
    /**
     * Inclusive index ranges into mData, searched in list order by findGroup; null while no
     * provider is set.
     */
    private var groups: kotlin.collections.List<Pair<Int, Int>>? = null

    private val paint: Paint
    private val foreGroundPaint: Paint
    // data position -> header rect map
    private val rectMap: MutableMap<Int, Rect>
    /**
     * Total gap reserved above a group start; the title row occupies the lower headerContentHeight
     * of it.
     */
    private val headerHeight: Int
    private val headerContentHeight: Int
    private val headerTrans: Boolean
    /**
     * Recomputes groups through the provider and drops all recorded header bounds, since positions
     * may have shifted.
     */
    var mData: List<T> = mutableListOf()
        set(value) {
            field = value
            groups = headerInfoProvider?.getGroups(value)
            clearRectMap()
        }
    /**
     * Groups depend on both the provider and mData, so either setter recomputes them.
     */
    var headerInfoProvider: HeaderInfoProvider<T>? = null
        set(value) {
            field = value
            groups = value?.getGroups(mData)
            clearRectMap()
        }
    // 是否开启悬浮头部
    var active = false
    /**
     * Save count from the canvas.save in onDraw while the headerTrans clip is open; -1 means none
     * is pending, and onDrawOver sets it back to -1 after restoring.
     */
    var canvasFlag: Int = -1
    private var spanSize = 1
    private var spanSizeLookup: GridLayoutManager.SpanSizeLookup? = null
    /**
     * Top of the area left visible by the onDraw clip; drawOverLinearLayout lowers it while the
     * pinned header is pushed up, so inline headers can show below that line.
     */
    var clearHeight = 0
    private val type: Int

    init {
        this.spanSize = spanSize
        this.type = type
        this.headerTrans = headerTrans
        mTextColor = context.resources.getColor(if (type == 0) R.color.color_text_grey_lv1 else R.color.white_ffffff_alpha_70)
        startDrawable = if (type == 0) context.getDrawable(R.drawable.bg_blue_button_r1p5) else context.getDrawable(R.drawable.bg_white_button_r1p5)
        checkDrawable = context.getDrawable(R.drawable.icon_life_word_checked)
        unCheckDrawable = context.getDrawable(R.drawable.icon_word_unchecked)
        // Every size is converted from dp with the context's display metrics, e.g. 44dp at density
        // 3 gives a 132px headerHeight.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f.toFloat(), context.resources.displayMetrics)
        paddingStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21.5f.toFloat(), context.resources.displayMetrics).toInt()
        paddingEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f.toFloat(), context.resources.displayMetrics).toInt()
        startDrawableWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f.toFloat(), context.resources.displayMetrics).toInt()
        startDrawableHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f.toFloat(), context.resources.displayMetrics).toInt()
        checkIconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f.toFloat(), context.resources.displayMetrics).toInt()
        paint = Paint()
        paint.color = mTextColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.textSize = mTextSize
        foreGroundPaint = Paint()
        foreGroundPaint.color = context.resources.getColor(if (headerTrans || type != 0) R.color.translucent else R.color.color_background)
        foreGroundPaint.style = Paint.Style.FILL
        foreGroundPaint.isAntiAlias = true
        rectMap = mutableMapOf()
        headerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f.toFloat(), context.resources.displayMetrics).toInt()
        headerContentHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f.toFloat(), context.resources.displayMetrics).toInt()
    }

    fun getGroups(): List<Pair<Int, Int>>? {
        return groups
    }

    /**
     * Only items that begin a group get a headerHeight gap at their top; when inactive the rect is
     * left as received.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!active) {
            return
        }

        if (shouldSetOffset(parent, view)) {
            outRect.set(0, headerHeight, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    /**
     * True only if every item from first to second inclusive is checked; a null group gives false.
     * It indexes mData directly, so the range must lie within it.
     */
    fun groupAllChecked(group: Pair<Int, Int>?): Boolean {
        if (group == null) {
            return false
        }

        val mutableIndexStart = group.first!!
        val mutableIndexEnd = group.second!!
        var i = mutableIndexStart
        while (i <= mutableIndexEnd) {
            if (!mData[i].isChecked) {
                return false
            }
            i++
        }
        return true
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!active) {
            return
        }

        // On the first onDraw with headerTrans, save the canvas and clip away the strip above
        // clearHeight, so inline headers scrolling under the pinned one are not painted there;
        // values below 2 fall back to the full header height.
        if (headerTrans && canvasFlag == -1) {
            canvasFlag = canvas.save()
            if (clearHeight < 2) {
                clearHeight = headerHeight
            }
            canvas.clipRect(0, clearHeight, canvas.width, canvas.height)
        }
        val childCount = parent.childCount
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (shouldDrawHeader(parent, child)) {
                // The title row sits just above the child, inside the gap from getItemOffsets,
                // e.g. child.top 300 with a 72px content height starts the row at 228.
                val top = child.top - headerContentHeight
                val adapterPosition = parent.getChildAdapterPosition(child)
                // With clipToPadding the title is clipped at the top padding instead of spilling
                // into it.
                drawTitle(canvas, adapterPosition, top, when (parent.clipToPadding) {
                    true -> parent.paddingTop
                    else -> 0
                })
                // data position -> header rect map
                val rect = Rect(left, top, right, top + headerHeight)
                // clear interrupt headers
                val iterator: MutableIterator<Map.Entry<Int, Rect>> = rectMap.entries.iterator()
                // Any earlier header whose bounds overlap this one is collapsed, so a touch there
                // resolves only to the newest header.
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (Rect.intersects(entry.value, rect)) {
                        entry.value[0, 0, canvas.width] = 0
                    }
                }
                rectMap[adapterPosition] = rect
            }
        }
        // Replace the first clip with one hiding only the top headerHeight strip. This save stays
        // open while the children draw, so nothing shows behind the translucent pinned header
        // until onDrawOver restores it.
        if (canvasFlag != -1 && headerTrans) {
            canvas.restoreToCount(canvasFlag)
            canvasFlag = canvas.save()
            canvas.clipRect(0, headerHeight, canvas.width, canvas.height)
        }
    }


    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (headerInfoProvider == null) {
            return
        }

        if (!active) {
            return
        }

        // Undo the clip left open by onDraw before painting the pinned header, and reset the flag
        // so the next onDraw saves again.
        if (canvasFlag != -1 && headerTrans) {
            canvas.restoreToCount(canvasFlag)
            canvasFlag = -1
        }
        // GridLayoutManager is tested first because it extends LinearLayoutManager.
        if (parent.layoutManager is GridLayoutManager) {
            drawOverGridLayout(canvas, parent)
        } else if (parent.layoutManager is LinearLayoutManager) {
            drawOverLinearLayout(canvas, parent)
        }
    }

    private fun drawOverGridLayout(canvas: Canvas, parent: RecyclerView) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        val view = parent.findViewHolderForLayoutPosition(position)?.itemView ?: return

        val nextPositionGroup = if (groups != null) {
            groups!!.firstOrNull {
                position >= it.first!! && position <= it.second!!
            }
        } else {
            null
        }
        // The first visible item may open a new group (not position 0) with its top between the
        // top padding and headerHeight plus 20dp below it. Its own inline header is then still on
        // screen, so the pinned header keeps showing the previous group via position - 1.
        val firstInGroup = nextPositionGroup != null && position > 0 && nextPositionGroup.first == position && view.top > parent.paddingTop && view.top <= (parent.paddingTop + headerHeight + DensityUtils.applyDimension(1, 20f.toFloat()).toInt())


        Log.d("GroupHeaderDecoration", "top: ${view.top} max: ${parent.paddingTop + headerHeight + DensityUtils.applyDimension(1, 50f.toFloat()).toInt()} min:${parent.paddingTop}")
        // The pinned header is drawn only when another item follows the first visible one; its
        // bounds are stored under the group's first index.
        if (position + 1 < mData.size) {
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), headerHeight.toFloat(), foreGroundPaint)
            findGroup(if (firstInGroup) position - 1 else position)?.let {
                rectMap[it.first!!] = Rect(0, 0, canvas.width, 0 + headerHeight)
            }
            drawTitle(canvas, if (firstInGroup) position - 1 else position, headerHeight - headerContentHeight, 0)
        }
    }

    private fun drawOverLinearLayout(canvas: Canvas, parent: RecyclerView) {
        var drawTop = 0
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        val view = parent.findViewHolderForLayoutPosition(position)?.itemView ?: return
        clearHeight = headerHeight
        var isTran = false
        if (position + 1 < mData.size && headerInfoProvider!!.isHeaderAt(mData, position + 1)) { // 下一个分组的头部顶上来时，将悬浮头部上推
            // Once the first visible view's bottom rises above headerHeight, the pinned header is
            // shifted up by the difference. For example, headerHeight 132 and a bottom of 100 give
            // drawTop -32 and clearHeight 100, which the next onDraw uses as its clip top.
            if (view.height + view.top < headerHeight) {
                canvas.save()
                drawTop = view.top + view.height - headerHeight
                clearHeight = drawTop + headerHeight
                canvas.translate(0f, drawTop.toFloat())
                isTran = true
            }
        }
        if (clearHeight == 0) {
            clearHeight = headerHeight
        }
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), headerHeight.toFloat(), foreGroundPaint)
        val group = findGroup(position)
        // The stored bounds run from the canvas top to the shifted header's bottom. Overlapping
        // entries are collapsed as in onDraw before the group's first index takes this rect.
        val rect = Rect(0, 0, canvas.width, drawTop + headerHeight)
        group?.let {
            val iterator: MutableIterator<Map.Entry<Int, Rect>> = rectMap.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (Rect.intersects(entry.value, rect)) {
                    entry.value[0, 0, canvas.width] = 0
                }
            }
            rectMap[it.first!!] = rect
        }

        // Drawn inside the translation, so the title moves up together with the background strip.
        drawTitle(canvas, position, headerHeight - headerContentHeight, 0)
        if (isTran) {
            canvas.restore()
        }
    }

    /**
     * Draws one header row whose top edge is top: optional check icon, start bar, the provider's
     * title and, if enabled, the group size, each vertically centred in headerContentHeight.
     */
    private fun drawTitle(c: Canvas, position: Int, top: Int, clipTop: Int) {
        if (headerInfoProvider == null) {
            return
        }

        var clipEnable = false
        // The canvas is clipped from clipTop to the header bottom only when the row starts above
        // clipTop; the matching restore is at the end.
        if (clipTop > 0 && top < clipTop) {
            c.save()
            c.clipRect(0, clipTop, c.width, top + headerHeight)
            clipEnable = true
        }

        var start = paddingStart
        val group = findGroup(position)

        if (mData[position].isEditing) { // 编辑模式下绘制选中状态的按钮
            // The icon shows checked only when the whole group is checked; the bar and text then
            // shift right by the icon size plus 4dp.
            val clickDrawable = when (groupAllChecked(group)) {
                true -> checkDrawable
                else -> unCheckDrawable
            }!!
            clickDrawable.setBounds(start, top + (headerContentHeight - checkIconSize) / 2, start + checkIconSize, top + (headerContentHeight + checkIconSize) / 2)
            clickDrawable.draw(c)
            start += checkIconSize + DensityUtils.applyDimension(1, 4f.toFloat()).toInt()
        }

        // 绘制左侧竖线
        startDrawable!!.setBounds(start, top + (headerContentHeight - startDrawableHeight) / 2, start + startDrawableWidth, top + (headerContentHeight + startDrawableHeight) / 2)
        startDrawable.draw(c)

        // 绘制标题文字
        val fontMetrics = paint.fontMetrics
        // Centres the text: half the content height plus half the font height, minus the descent.
        // For example, content 72, ascent -30 and descent 8 give 36 + 19 - 8 = 55 below top.
        val baseline = headerContentHeight / 2 + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent + top
        c.drawText(
            headerInfoProvider!!.getHeaderTitle(mData, position), start + startDrawableWidth + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics), baseline, paint
        )

        // 绘制右侧标题
        if (headerInfoProvider!!.showGroupCount2()) {
            // The count is the inclusive range size, e.g. group (4, 9) gives 6; without a group
            // the text is empty.
            val text = if (group != null) {
                "共${group.second!! - group.first!! + 1}词"
            } else {
                ""
            }
            // Right-aligned, so the text ends paddingEnd from the canvas edge.
            val width = paint.measureText(text)
            c.drawText(text, c.width - paddingEnd - width, baseline, paint)
        }

        if (clipEnable) {
            c.restore()
        }
    }

    /**
     * Returns the key of the first recorded header whose bounds contain the point, in the map's
     * insertion order, or -1. Bounds reflect the last frame drawn.
     */
    fun checkHeaderByPosition(x: Float, y: Float): Int {
        val iterator: MutableIterator<Map.Entry<Int, Rect>> = rectMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val rect = entry.value
            if (rect.contains(x.toInt(), y.toInt())) {
                return entry.key
            }
        }
        return -1
    }

    /**
     * Items without an adapter position never get a header; otherwise the provider decides, so it
     * must be set.
     */
    private fun shouldDrawHeader(parent: RecyclerView, child: View): Boolean {
        val adapterPosition = parent.getChildAdapterPosition(child)
        return if (adapterPosition == RecyclerView.NO_POSITION) {
            false
        } else headerInfoProvider!!.isHeaderAt(mData, adapterPosition)
    }

    /**
     * In a grid, items among the first spanCount of a group, i.e. its first row, get an offset,
     * except when the group starts at index 0; lists defer to shouldDrawHeader.
     */
    private fun shouldSetOffset(parent: RecyclerView, child: View): Boolean {
        return if (parent.layoutManager is GridLayoutManager) {
            if (groups == null) {
                return false
            }
            val adapterPosition = parent.getChildAdapterPosition(child)
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return false
            }
            val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
            val group = groups!!.firstOrNull {
                adapterPosition >= it.first!! && adapterPosition <= it.second!!
            }
            group != null && group.first != 0 && adapterPosition - group.first!! < spanCount
        } else {
            shouldDrawHeader(parent, child)
        }
    }

    /**
     * Linear search returning the first range containing position, or null when groups are absent
     * or none match.
     */
    fun findGroup(position: Int): Pair<Int, Int>? {
        return if (groups != null) {
            groups!!.firstOrNull {
                position >= it.first!! && position <= it.second!!
            }
        } else {
            null
        }
    }

    /**
     * Walks rectMap entries from the last inserted backwards and returns the first key not greater
     * than position, or -1.
     */
    private fun findCurrentTopHeaderDataIndex(position: Int): Int {
        var i = rectMap.entries.size - 1
        while (i >= 0) {
            val entry: Map.Entry<Int, Rect> = rectMap.entries.elementAt(i)
            if (entry.key <= position) {
                return entry.key
            }
            i--
        }
        return -1
    }

    fun clearRectMap() {
        rectMap.clear()
    }

    /**
     * Must be called after the layout manager is set; for other managers it does nothing.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // GridLayoutManager 下按分组补齐每行的 span
        if (recyclerView.layoutManager is GridLayoutManager) {
            initSpanSizeLookup()
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = spanSizeLookup
        }
    }

    private fun initSpanSizeLookup() {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Every item spans 1 except a group's last item when the group leaves a partial row;
            // that item takes the remaining columns plus its own. With spanSize 3 and a 5-item
            // group, the last item spans 3 - 2 + 1 = 2, completing the second row so the next
            // group starts fresh.
            override fun getSpanSize(position: Int): Int {
                val group = findGroup(position)
                var spanSize2 = 1
                if (group != null) {
                    val count = group.second!! - group.first!! + 1
                    val lastRowCount = count % spanSize
                    if (position == group.second && lastRowCount > 0) {
                        spanSize2 = spanSize - lastRowCount + 1
                    }
                }
                return spanSize2
            }
        }
    }
}
