/*
 * Shows exactly one row, whose binding class is given at construction and inflated by reflection,
 * so no subclass is needed. binder fills the row on bind, and the last inflated binding stays
 * reachable through binding and getBindingOrNull.
 */
package com.zenritec.recite.net.kt.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class SingleViewAdapter<Binding : ViewBinding> constructor(
    val modelClass: Class<Binding>,
    private val singleBind: Boolean = false,
    val viewHolderType: Int = -1,
    val binder: ((Binding) -> Unit)? = null
) : RecyclerView.Adapter<HolderViewBinding<Binding>>() {
    private var binded = false
    var binding: Binding? = null
    override fun getItemCount(): Int = 1


    override fun onBindViewHolder(holder: HolderViewBinding<Binding>, position: Int) {
        // With singleBind, binder runs only on the first bind in the adapter's life, even if a new
        // holder is created later.
        if (singleBind && binded) return
        binder?.invoke(holder.binding)
        binded = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HolderViewBinding<Binding> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)


            // Calls the static inflate(LayoutInflater, ViewGroup, boolean) that generated
            // ViewBinding classes provide, passing false so the RecyclerView attaches the view
            // itself.
            val inflate = modelClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                java.lang.Boolean.TYPE
            )
                .invoke(null, inflater, parent, false) as Binding

        return HolderViewBinding<Binding>(inflate, viewHolderType).also {
            binding = it.binding
        }
    }

    fun getBindingOrNull(): Binding? = binding
}
