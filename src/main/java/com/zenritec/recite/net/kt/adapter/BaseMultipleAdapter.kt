/*
 * Supports several row layouts in one list: getItemViewType(position, item) picks a type,
 * RecyclerView passes it back to createBinding to choose the binding, and each holder keeps an
 * untyped ViewBinding that subclasses cast in viewBindingData.
 */
package com.zenritec.recite.net.kt.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseMultipleAdapter<T : Any> : BaseAdapter<ViewMultipleBindingHolder, T>() {
    abstract fun getItemViewType(position: Int, item: T): Int

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding
    abstract fun viewBindingData(binding: ViewBinding, item: T, position: Int)

    override fun onBindViewHolder(holder: ViewMultipleBindingHolder, position: Int) {
        getItemOrNull(position)?.let { item ->
            viewBindingData(holder.binding, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewMultipleBindingHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = createBinding(layoutInflater, parent, viewType)
        return ViewMultipleBindingHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Indexes mData directly, so position must be within the list.
        return getItemViewType(position, mData[position])
    }
}
