/*
 * Holder that keeps a typed binding, whose root is the row view, plus a viewType that defaults to
 * -1.
 */
package com.zenritec.recite.net.kt.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class HolderViewBinding<Binding : ViewBinding>(val binding: Binding,val viewType:Int = -1) : RecyclerView.ViewHolder(binding.root) {

}
