/*
 * Holder for rows whose binding type varies by view type.
 */
package com.zenritec.recite.net.kt.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewMultipleBindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
