/*
 * RecyclerView that lays out its rows with a vertical LinearLayoutManager set in init, and keeps
 * the IndexBarAdapter it is given.
 */
package com.zenritec.recite.widget.indexbar

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class IndexBarRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private lateinit var indexAdapter: IndexBarAdapter<*>
    init {
        layoutManager = LinearLayoutManager(context)
    }
    /**
     * Stores the adapter in a lateinit field, then attaches it. Reading the field before this call
     * throws.
     */
    fun setIndexAdapter(adapter: IndexBarAdapter<*>){
         indexAdapter = adapter
        setAdapter(indexAdapter)

    }
}
