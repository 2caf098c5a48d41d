/*
 * Builds ViewBinding rows on top of BaseAdapter: subclasses create and fill the binding, while the
 * adapter wraps it in a HolderViewBinding and looks up the item by position before calling them.
 * Updates with payloads go to the four-argument viewBindingData, and empty payloads fall back to a
 * full bind.
 */
package com.zenritec.recite.net.kt.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 支持items 为ViewBinding
 *
 * @constructor 数据类泛型T
 */

abstract class BaseBindingAdapter<Binding : ViewBinding, T : Any> :
    BaseAdapter<HolderViewBinding<Binding>, T>() {

    abstract fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): Binding

    /**
     * ViewBinding.root 设置数据
     */
    abstract fun viewBindingData(binding: Binding, item: T, position: Int)

    /**
     * Does nothing by default, so a payload update changes nothing unless a subclass overrides
     * this.
     */
    open fun viewBindingData(binding: Binding, item: T, position: Int, payloads: List<Any>) {

    }

    override fun onBindViewHolder(holder: HolderViewBinding<Binding>, position: Int) {
        // A position with no item is skipped instead of throwing.
        getItemOrNull(position)?.let { item ->
            viewBindingData(holder.binding, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderViewBinding<Binding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = createBinding(layoutInflater, parent)
        return HolderViewBinding(binding = binding)
    }

    override fun onBindViewHolder(
        holder: HolderViewBinding<Binding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        getItemOrNull(position)?.let { item ->
            viewBindingData(holder.binding, item, position, payloads)
        }
    }
}
