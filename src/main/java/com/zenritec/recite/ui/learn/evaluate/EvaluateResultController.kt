/*
 * Builds one evaluation-result list and places it either in the container of a row of an outer
 * RecyclerView (showAtPosition) or at the front of a FrameLayout (attachTo). The views and adapter
 * are made on the first of these calls and reused after that. Results come in through addItems,
 * which filters and appends them and reports emptiness through emptyStateConsumer. It refreshes
 * the list only while the list is attached. Scroll and child-click events are passed on to the
 * listeners held in fields.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ValueCallback2
import com.zenritec.recite.R
import com.zenritec.recite.ui.learn.adapter.EvaluateResultAdapter
import com.zenritec.recite.ui.learn.bean.LearnResultItem
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * 评测结果列表的控制器
 */
class EvaluateResultController : Any {
    val context: Context
    /**
     * This is 0 when built from an outer RecyclerView and 1 by default from a context. Values 1
     * and 2 pick the second layout, and only 0 adds the footer.
     */
    var layoutType: Int
    var contentView: View? = null
    var recyclerView: RecyclerView? = null
    var adapter: EvaluateResultAdapter? = null
    /**
     * This list is given to the adapter's constructor. addItems, reset, removeItem, showAtPosition
     * and attachTo change it.
     */
    val items = ArrayList<LearnResultItem>()
    var selectedIndex: Int = 0
    var outerRecyclerView: RecyclerView? = null
    var currentView: View? = null
    var emptyStateConsumer: ValueCallback2<Boolean>? = null
    var scrollListener: RecyclerView.OnScrollListener? = null
    var itemClickListener: OnItemChildClickListener? = null
    var guideMode = true
    var footerView: View? = null
    /**
     * When true, showAtPosition keeps the items on switching rows, and the footer shows the first
     * guide text.
     */
    var isFinished = false

    constructor(context: Context) : this(context, 1)

    constructor(context: Context, layoutType: Int) {
        this.context = context
        this.layoutType = layoutType
    }

    constructor(mOutterRecycler: RecyclerView) {
        context = mOutterRecycler.context
        outerRecyclerView = mOutterRecycler
        layoutType = 0
    }

    fun getItemList(): List<LearnResultItem> {
        return items
    }

    fun getItemAt(index: Int): LearnResultItem? {
        // This reads through the adapter, so it gives null until initViews has built one.
        return adapter?.getItem(index) as LearnResultItem?
    }

    fun isRecyclerVisible(): Boolean {
        val recyclerView = recyclerView
        return recyclerView != null && recyclerView.visibility == View.VISIBLE && recyclerView.parent != null
    }

    fun showAtPosition(position: Int, guideMode: Boolean = true) {
        val outer = outerRecyclerView
        // It needs an outer RecyclerView with a LinearLayoutManager, so it does nothing for
        // controllers built from a context.
        if (outer == null || outer.layoutManager !is LinearLayoutManager) {
            return
        }
        // This is set before initViews, which reads it to pick the footer text.
        this.guideMode = guideMode
        val llm = outer.layoutManager as LinearLayoutManager
        // This is null when the row at that position is not laid out. The list is then made
        // visible but not added to any container.
        val view = llm.findViewByPosition(position)
        selectedIndex = 0
        val container = view?.findViewById<FrameLayout>(R.id.container)
        initViews()
        // Moving to a different row drops earlier results unless isFinished is set. Showing the
        // same row again keeps them.
        if (view != currentView && !isFinished) {
            items.clear()
        }
        currentView = view
        adapter?.selectedIndex = selectedIndex
        adapter?.notifyDataSetChanged()
        container?.addView(contentView)
        recyclerView?.visibility = View.VISIBLE
    }

    fun attachTo(viewGroup: FrameLayout) {
        initViews()
        // attachTo always starts from an empty list, unlike showAtPosition.
        items.clear()
        adapter?.selectedIndex = 1
        adapter?.notifyDataSetChanged()
        viewGroup.addView(contentView, 0)
        recyclerView?.visibility = View.VISIBLE
    }

    fun addItems(scrollToEnd: Boolean, vararg result: LearnResultItem?) {
        for (item in result) {
            if (item != null) {
                // Nulls are skipped. A type-4 item is dropped when the last stored item is also
                // type 4, so a run collapses to one: adding 4, 4 to [2] gives [2, 4].
                if (item.itemType != 4 || items.size <= 0 || items[items.size - 1].itemType != 4) {
                    items.add(item)
                }
            }
        }
        // With scrollToEnd this is items.size, for example 3 after three items; otherwise it is
        // -1.
        val scrollPos = if (scrollToEnd) items.size else -1
        emptyStateConsumer?.accept(items.isNotEmpty())
        // Emptiness is reported either way, but the refresh and scroll happen only while the
        // recycler has a parent.
        if (recyclerView?.parent != null) {
            adapter?.notifyDataSetChanged()
            recyclerView?.run {
                // With one item or none, it just scrolls to the top.
                if (items.size > 1) {
                    (recyclerView?.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(scrollPos, 0)
                } else {
                    scrollToPosition(0)
                }
            }
        }
    }

    private fun initViews() {
        // The views are built once. Later calls reuse them and only remove the child at index 0 of
        // the content view's current parent.
        if (recyclerView == null) {
            var layoutResId = R.layout.layout_evaluate_recycler
            if (layoutType == 1 || layoutType == 2) {
                layoutResId = R.layout.layout_evaluate_recycler_2
            }
            contentView = LayoutInflater.from(context).inflate(layoutResId, null)
            recyclerView = contentView?.findViewById(R.id.recycler_evaluate)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            adapter = EvaluateResultAdapter(items).apply {
                this.mode = this@EvaluateResultController.layoutType
            }
            if (layoutType == 0) {
                footerView = LayoutInflater.from(context).inflate(R.layout.layout_footer, null)
                adapter?.setFooterView(footerView!!)
            }
            adapter?.addChildClickViewIds(
                R.id.cl_in_evaluate,
                R.id.buy_vip_container,
                R.id.left_count_container,
                R.id.bg_voice,
                R.id.blank,
                R.id.tv_share_unlock,
                R.id.voice_container,
                R.id.avatar,
                R.id.layout_vip_countdown
            )
            // The click and scroll wrappers read the listener fields when each event fires, so
            // those fields can be set after the views are built.
            adapter?.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                itemClickListener?.onItemChildClick(baseQuickAdapter, view, position)
            }
            recyclerView?.adapter = adapter
            recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollListener?.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    scrollListener?.onScrollStateChanged(recyclerView, newState)
                }
            })
        } else {
            (contentView?.parent as? ViewGroup)?.removeViewAt(0)
        }
        // This runs on every call, so the guide text follows the latest guideMode and isFinished.
        footerView?.run {
            val txt = findViewById<TextView>(R.id.guide_txt)
            if (txt != null) {
                txt.text = if (guideMode || isFinished) "向上滑读下一个" else "向上滑可跟读更多例句哦~"
            }
        }
    }

    fun reset() {
        currentView = null
        adapter?.sourceStart = 0
        adapter?.sourceEnd = 0
        adapter?.token = 0
        items.clear()
        emptyStateConsumer?.accept(false)
    }

    fun hide() {
        // It reports whether results remain and hides the list without detaching it, so
        // isRecyclerVisible becomes false.
        emptyStateConsumer?.accept(items.isNotEmpty())
        recyclerView?.visibility = View.GONE
    }

    fun refresh() {
        adapter?.notifyDataSetChanged()
    }

    fun removeItem(item: LearnResultItem?) {
        // This removes the first equal element. The adapter is told only while the list is
        // attached.
        items.remove(item)
        if (recyclerView?.parent == null) {
            return
        }
        adapter?.notifyDataSetChanged()
    }
}
