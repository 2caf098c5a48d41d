/*
 * Holds a mutable list of items behind a RecyclerView.Adapter and pairs each list edit with the
 * matching notify call, so subclasses only supply view holders and binding. Items are matched by
 * equals, and several helpers go through getItemPosition, where -1 means absent. The attached
 * RecyclerView is cached between the attach and detach callbacks.
 */
package com.zenritec.recite.net.kt.adapter

import android.annotation.SuppressLint
import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView
import app.util.fn.ItemClickListener

abstract class BaseAdapter<VH : RecyclerView.ViewHolder, T : Any> : RecyclerView.Adapter<VH>() {
    /**
     * Backing list, reassigned by clearAll and setData, so a reference taken earlier from data or
     * mData stops tracking the adapter after those calls.
     */
    var mData: MutableList<T> = mutableListOf()
    internal var mRecyclerView: RecyclerView? = null

    /**
     * Only stored here; nothing in this class invokes it, so subclasses call it from their own
     * views.
     */
    open var itemClickEvent: ItemClickListener<T>? = null

    /**
     * Returns the adapter itself so the call can be chained.
     */
    fun setOnClickEvent(event: ItemClickListener<T>? = null) = this.also {
        itemClickEvent = event
    }

    /**
     * JvmName avoids a JVM signature clash with the setter generated for itemClickEvent, which has
     * the same name and parameter type.
     */
    @JvmName("setItemClickEventOf")
    fun setItemClickEvent(event: ItemClickListener<T>?) = setOnClickEvent(event)

    val data: MutableList<T> get() = mData

    override fun getItemCount(): Int = mData.size

    @SuppressLint("NotifyDataSetChanged")
    open fun clearAll() {
        mData = mutableListOf()
        notifyDataSetChanged()
    }

    fun setData(data: List<T>?) {
        // Copies the input so later changes to the caller's list do not reach the adapter, and
        // null becomes an empty list; no notify is sent here.
        mData = data?.toMutableList() ?: mutableListOf()
    }

    open fun getItemOrNull(@IntRange(from = 0) position: Int): T? {
        return mData.getOrNull(position)
    }

    fun getItemOrNull(predicate: (T) -> Boolean): T? = this.data.firstOrNull(predicate)
    /**
     * Returns null instead of an empty list when nothing matches.
     */
    fun getItemsOrNull(predicate: (T) -> Boolean): List<T>? =
        this.mData.filter(predicate).takeIf { it.isNotEmpty() }

    /**
     * Finds the first match, then its index through getItemPosition; with duplicates equal by
     * equals, that is the index of the first equal element.
     */
    fun getItemPositionOrNull(predicate: (T) -> Boolean): Int? =
        this.data.firstOrNull(predicate)?.let(this::getItemPosition)?.takeIf { it != -1 }

    /**
     * 获取item的position
     * @param item T?
     * @return 返回-1标识失败
     */
    open fun getItemPosition(item: T?): Int {
        // Index of the first element equal to item, or -1 when item is null, the list is empty or
        // nothing matches.
        return if (item == null || data.isEmpty()) -1 else data.indexOf(item)
    }

    /**
     * 获取recyclerView实例, onAttachedToRecyclerView方法后才会返回
     * @return RecyclerView
     */
    var recyclerView: RecyclerView
        get() = mRecyclerView
            ?: throw  IllegalStateException("Please get it after onAttachedToRecyclerView()")
        set(value) {
            // Normally set by onAttachedToRecyclerView; the getter throws until then and again
            // after detach.
            mRecyclerView = value
        }

    @SuppressLint("NotifyDataSetChanged")
    @Synchronized
    fun updateAll(list: List<T>?) {
        // Clears in place, keeping the same list instance, then copies the new items; null leaves
        // the adapter empty.
        this.mData.clear()
        list?.also { mData.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.mRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.mRecyclerView = null
    }


    /**
     * position defaults to the end, so by default the items are appended; with 3 items, adding 2
     * notifies an insert of 2 starting at 3. Empty input returns before any notify.
     */
    open fun addAll(position: Int = mData.size, data: List<T>) {
        if (data.isEmpty()) return
        val itemCount = data.size
        mData.addAll(position, data)
        notifyItemRangeInserted(position, itemCount)

    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyAllItems(block: (T) -> Unit) {
        // Applies block to each item in place, then redraws every row because any item may have
        // changed.
        mData.forEach(block)
        notifyDataSetChanged()
    }

    /**
     * Runs safeAction with the index only when the item is present, and returns the item with that
     * index, or null when it is absent.
     */
    fun withSafePosition(item: T, safeAction: (Int) -> Unit): Pair<T, Int>? =
        getItemPosition(item).takeIf { it != -1 }?.let {
            safeAction(it)
            Pair(item, it)
        }

    fun notifyItemChanged(item: T?) {
        if (item == null) return
        val position = getItemPosition(item)
        if (position != -1) {
            notifyItemChanged(position)
            item to position
        }
    }

    fun notifyItemChanged(item: T, action: (T) -> T) {
        val position = getItemPosition(item)
        if (position != -1) {
            // The position is found with the original item, and that slot then gets action's
            // result, so action may return a new instance.
            mData[position] = action(item)
            notifyItemChanged(position)
            item to position
        }
    }

    open fun insertFirst(item: T) {
        insertItem(0, item)
    }

    open fun insertItem(position: Int, item: T) {
        this.mData.add(position, item)
        notifyItemInserted(position)
    }

    open fun remove(item: T) {
        // Uses equals, so only the first equal element is removed; an absent item is ignored.
        val position = mData.indexOf(item)
        if (position == -1) {
            return
        }
        removeAt(position)
    }

    open fun removeAt(@IntRange(from = 0) position: Int) {
        // Positions at or past the end are ignored.
        if (position >= mData.size) {
            return
        }
        mData.removeAt(position)
        notifyItemRemoved(position)
        // Also rebinds the rows after the removed one so they see their new index: removing index
        // 1 of 5 leaves 4 items and refreshes 3 rows from position 1.
        notifyItemRangeChanged(position, mData.size - position)
    }
}
