/*
 * Extension helpers that add or remove adapters on a ConcatAdapter only when the adapter is
 * non-null and its wrapped state allows it, so nulls and duplicates never reach the add or remove
 * calls.
 */
package com.zenritec.recite.course.extensions

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * 有值且不存在的adapter再添加
 */
fun ConcatAdapter.addAdapterNullable(
    adapter: RecyclerView.Adapter<*>?,
    index: Int = this.adapters.size
) {
    // The index defaults to the current size, which appends. An index beyond the size is passed on
    // as given.
    if (null != adapter && !existAdapter(adapter)) {
        addAdapter(index, adapter)
    }
}

/**
 * 有值且不存在的adapter再添加
 */
fun ConcatAdapter.addAdapters(vararg adapter: RecyclerView.Adapter<*>?) {
    adapter.forEach {
        if (null != it && !existAdapter(it)) {
            addAdapter(it)
        }
    }
}

/**
 * 判断当前适配器是否被包装了
 *
 * @return 是否
 */
fun ConcatAdapter.existAdapter(adapter: RecyclerView.Adapter<*>?): Boolean {
    // Any exception while reading the adapters is treated as the adapter not being present.
    return kotlin.runCatching { this.adapters.indexOf(adapter) != -1 }.getOrDefault(false)
}

/**
 * 获取当前适配器被包装的序列位置
 *
 * @return 位置
 */
fun ConcatAdapter.indexOfWrappedAdapter(adapter: RecyclerView.Adapter<*>?): Int {
    return kotlin.runCatching {
        if (adapter == null) -1 else this.adapters.indexOf(adapter)
    }.getOrDefault(-1)
}

/**
 * 去除Adapter
 */
fun ConcatAdapter.removeAdapter(vararg adapter: RecyclerView.Adapter<*>?) {
    adapter.forEach { if (it != null && existAdapter(it)) this.removeAdapter(it) }
}
