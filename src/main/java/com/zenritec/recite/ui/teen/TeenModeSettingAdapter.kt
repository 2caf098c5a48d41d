/*
 * Shows TeenModeSettingItem objects as rows with a title, a description and a switch. Toggling a
 * switch writes straight into that row's item and then calls onSwitchChanged. The caller can
 * therefore read current choices from the same objects in items.
 */
package com.zenritec.recite.ui.teen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.practice.TeenModeSettingItem
import com.zenritec.recite.databinding.ItemTeenModeSettingBinding
import com.zenritec.recite.widget.ShSwitchView

class TeenModeSettingAdapter(val onSwitchChanged:()->Unit) : RecyclerView.Adapter<TeenModeSettingAdapter.ViewHolder>() {

    /**
     * Holds the item objects the switches write into; it is public, so callers can read the edited
     * values.
     */
    val items = mutableListOf<TeenModeSettingItem>()

    /**
     * Copies the references rather than the items, so switch edits show up in the caller's
     * objects. The whole list is redrawn.
     */
    fun setData(data: List<TeenModeSettingItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTeenModeSettingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ItemTeenModeSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TeenModeSettingItem) {
            // A null title or description shows as an empty string.
            binding.tvTitle.text = item.title ?: ""
            binding.tvDescription.text = item.description ?: ""
            binding.switchView.setOn(item.enabled)
            // The listener is set again on every bind and captures this position's item, so a
            // recycled row edits the item it now shows.
            binding.switchView.setOnSwitchStateChangeListener(object : ShSwitchView.OnSwitchStateChangeListener{
                override fun onSwitchStateChange(view: View?, open: Boolean) {
                    item.enabled = open
                    onSwitchChanged()
                }
            })
        }
    }
}
