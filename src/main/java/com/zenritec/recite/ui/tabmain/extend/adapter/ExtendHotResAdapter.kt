/*
 * Renders one list item that holds a hot-materials header and a grid of material cards, fed
 * through applyMaterial. applyMaterial stores the data and rebinds position 0. onBindViewHolder
 * then sets tablet or phone spacing and enables the "all resources" link only for a non-blank
 * more-page URL. It then hands the display-filtered items to bindMaterialsGrid. One
 * HotResMaterialInnerAdapter is reused across binds, so each rebind replaces its items instead of
 * building a new adapter.
 */
package com.zenritec.recite.ui.tabmain.extend.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.setMargin
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.databinding.LayoutTabExtendItemHotResBinding
import com.zenritec.recite.net.kt.adapter.HolderViewBinding
import com.zenritec.recite.net.kt.adapter.SingleViewAdapter
import com.zenritec.recite.ui.tabmain.extend.ExtendHotResRowItemDecoration
import com.zenritec.recite.ui.tabmain.extend.entity.ExpandMaterialData
import com.zenritec.recite.ui.tabmain.extend.entity.ExpandMaterialItem
import com.zenritec.recite.ui.tabmain.extend.filterItemsForDisplay
import com.zenritec.recite.ui.teaching.IdentityIntercept
import throttle.ClickThrottle
import com.torlalin.enviornment.utils.DensityUtils
import com.zenritec.recite.utils.ScreenUtil

/**
 * 拓展页「热门资料」区块，对应布局 [LayoutTabExtendItemHotResBinding]。
 *
 * 单 item 承载 header + 资料网格 [RecyclerView]；
 * 内层以不可滚动的垂直网格（[HotResMaterialInnerAdapter]）承载资料项。
 *
 * @see filterItemsForDisplay
 */
class ExtendHotResAdapter : SingleViewAdapter<LayoutTabExtendItemHotResBinding>(
    LayoutTabExtendItemHotResBinding::class.java
) {
    /**
     * Shared by every bind; bindMaterialsGrid pushes the latest filtered items into it.
     */
    private val innerAdapter = HotResMaterialInnerAdapter()
    /**
     * Latest data from applyMaterial; null leaves the grid hidden and the link disabled.
     */
    private var materialData: ExpandMaterialData? = null

    /**
     * 更新资料数据并刷新唯一的 item。
     */
    fun applyMaterial(materialData: ExpandMaterialData?) {
        this.materialData = materialData
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: HolderViewBinding<LayoutTabExtendItemHotResBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val context = holder.itemView.context
        val data = materialData
        val binding = holder.binding

        // On tablets the side spacing moves from the root margin into the title, link and grid
        // padding, using the shared vertical offset. On phones the root gets 16dp per side and the
        // link margin and grid padding are reset to zero.
        if (ScreenUtil.isPadDevice()){
            binding.root.setMargin(left = 0, right = 0)
            binding.ivHotResTitle.setMargin(left = ScreenUtil.getVerticalOffset())
            binding.tvAllResources.setMargin(right = ScreenUtil.getVerticalOffset())
            binding.rvMaterials.setPadding(ScreenUtil.getVerticalOffset(), 0, ScreenUtil.getVerticalOffset(), 0)
        }else{
            binding.root.setMargin(left = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                Resources.getSystem().displayMetrics
            ).toInt(), right = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f).toInt())
            binding.tvAllResources.setMargin(right = 0)
            binding.rvMaterials.setPadding(0, 0, 0, 0)
        }

        // A blank or missing URL becomes null, which disables the link and dims it to half
        // opacity; the click lambda checks it again before opening.
        val moreUrl = data?.morePage?.takeIf { it.isNotBlank() }
        binding.tvAllResources.isEnabled = moreUrl != null
        binding.tvAllResources.alpha = if (moreUrl != null) 1f else 0.5f
        binding.tvAllResources.setOnClickListener(DebounceClickListener({
            // A click stops here if the identity check intercepts or the throttle reports it as
            // debounced, before any tracking or navigation.
            if (IdentityIntercept.interceptIfNeeded(context)) return@DebounceClickListener
            if (ClickThrottle.isDebounced()) return@DebounceClickListener
            TrackingHelper.trackEvent("resource_all_click")
            moreUrl?.let { context.toWebView(it) }
        }))

        val rawItems = data?.items
        val items = filterItemsForDisplay(rawItems, context)

        // The grid shows only when the raw list is non-empty and filtering keeps at least one
        // item, so three raw items that are all filtered out still hide it.
        val hasHeader = !rawItems.isNullOrEmpty()

        if (!hasHeader || items.isEmpty()){
            binding.rvMaterials.visibility = View.GONE
        }else{
            binding.rvMaterials.visibility = View.VISIBLE
            val rv = binding.rvMaterials
            bindMaterialsGrid(rv, context, items)
        }

    }

    /**
     * 以不可滚动的垂直网格展示资料列表。
     */
    private fun bindMaterialsGrid(rv: RecyclerView, context: Context, items: List<ExpandMaterialItem>) {
        if(items.isEmpty()) return
        // 清掉之前添加的 ItemDecoration，避免重绑时重复叠加
        while (rv.itemDecorationCount > 0) {
            rv.removeItemDecorationAt(0)
        }

        //pad(横屏)一行4个，其余一行3个
        val columns = if (ScreenUtil.isLandscapeTablet()) 4 else 3

        // Scrolling is off on both axes, so the grid never scrolls on its own inside the outer
        // item; with 3 columns, 7 items lay out as rows of 3, 3 and 1.
        val layoutManager = object : GridLayoutManager(context, columns, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }
        rv.layoutManager = layoutManager

        // 按列数添加列间距与行间距
        rv.addItemDecoration(
            ExtendHotResRowItemDecoration(
                spanCount = columns,
                spacing = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f).toInt(),
                rowSpacing = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f).toInt()
            )
        )
        innerAdapter.submitItems(items)

        rv.adapter = innerAdapter
    }
}
