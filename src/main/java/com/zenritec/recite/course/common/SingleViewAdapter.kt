/*
 * Shows exactly one row in a RecyclerView, built from the ViewBinding class given at construction.
 * onCreateViewHolder inflates it by reflection into a HolderViewBinding, and onBindViewHolder
 * hands that binding to the optional binder, at most once when bindOnce is set.
 */
package com.zenritec.recite.course.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenritec.recite.net.kt.adapter.HolderViewBinding

class SingleViewAdapter<Binding : ViewBinding>(
    val modelClass: Class<Binding>,
    private val bindOnce: Boolean = false,
    val binder: ((Binding) -> Unit)? = null,
) : RecyclerView.Adapter<HolderViewBinding<Binding>>() {
    private var bound = false
    override fun onBindViewHolder(holder: HolderViewBinding<Binding>, position: Int) {
        // With bindOnce, every bind after the first skips the binder, even for a newly created
        // holder; bound turns true even when binder is null.
        if (bindOnce && bound) return
        binder?.invoke(holder.binding)
        bound = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): HolderViewBinding<Binding> {
        // 通过反射调用 ViewBinding 生成类的静态 inflate 方法
        val binding = (modelClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        ).invoke(
            null, LayoutInflater.from(parent.context), parent, false
        )) as Binding

        return HolderViewBinding(binding)
    }

    override fun getItemCount(): Int {
        return 1
    }
}
