/*
 * Binds material cards, each showing a title and a cover image, and opens a card's page in a web
 * view when it is tapped. submitItems swaps the whole list and redraws every row. VH.bind decides
 * for each item whether its card is clickable at all.
 */
package com.zenritec.recite.ui.tabmain.extend.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.databinding.ItemExtendHotResMaterialBinding
import com.zenritec.recite.ui.tabmain.extend.entity.ExpandMaterialItem
import com.zenritec.recite.ui.teaching.IdentityIntercept
import throttle.ClickThrottle

/**
 * 热门资料网格的内层 Adapter，点击有页面地址的资料卡片时打开对应页面。
 */
class HotResMaterialInnerAdapter : RecyclerView.Adapter<HotResMaterialInnerAdapter.VH>() {
    /**
     * Replaced as a whole by submitItems; getItemCount and onBindViewHolder read it directly.
     */
    var items: List<ExpandMaterialItem> = emptyList()

    fun submitItems(data: List<ExpandMaterialItem>) {
        items = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemExtendHotResMaterialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class VH(
        private val binding: ItemExtendHotResMaterialBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExpandMaterialItem) {
            val ctx = binding.root.context
            binding.tvTitle.text = item.title.orEmpty()
            binding.ivCover.loadUrl(item.image)
            val pageUrl = item.page?.takeIf { it.isNotBlank() }
            // Holders are recycled, so a card without a page must clear its clickability and
            // listener; otherwise it keeps the click of the item bound before it.
            if (pageUrl == null) {
                binding.root.isClickable = false
                binding.root.isFocusable = false
                binding.root.setOnClickListener(null)
            } else {
                binding.root.isClickable = true
                binding.root.isFocusable = true
                binding.root.setOnClickListener(DebounceClickListener({
                    if (IdentityIntercept.interceptIfNeeded(ctx)) return@DebounceClickListener
                    if (ClickThrottle.isDebounced()) return@DebounceClickListener
                    // The click is tracked only when the item has an id, but the page opens either
                    // way once the identity and throttle checks pass.
                    item.id?.let {
                       TrackingHelper.trackEvent("resource_card_click", "type", it)
                    }
                    ctx.toWebView(pageUrl)
                }))
            }
        }
    }
}
