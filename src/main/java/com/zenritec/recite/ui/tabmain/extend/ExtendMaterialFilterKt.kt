/*
 * Decides which expand-material items are shown. Items with no page count as coming soon and stay
 * visible only on a tablet in landscape. The hot resources section is hidden only when data is
 * null or a non-empty item list filters down to nothing.
 */
package com.zenritec.recite.ui.tabmain.extend

import android.content.Context
import android.content.res.Configuration
import com.zenritec.recite.ui.tabmain.extend.entity.ExpandMaterialData
import com.zenritec.recite.ui.tabmain.extend.entity.ExpandMaterialItem
import com.zenritec.recite.utils.ScreenUtil

fun shouldShowHotResSection(data: ExpandMaterialData?, context: Context): Boolean {
    if (data == null) return false
    // A null or empty item list still shows the section.
    return data.items.isNullOrEmpty() || filterItemsForDisplay(data.items, context).isNotEmpty()
}

fun filterItemsForDisplay(items: List<ExpandMaterialItem>?, context: Context): List<ExpandMaterialItem> {
    return (items ?: emptyList()).filter { item ->
        !isComingSoonItem(item) || shouldShowComingSoonSlot(context)
    }
}

fun shouldShowComingSoonSlot(context: Context): Boolean {
    if (!ScreenUtil.isPadDevice()) return false
    return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun isComingSoonItem(item: ExpandMaterialItem): Boolean {
    // A page of only whitespace also counts as coming soon.
    return item.page.isNullOrBlank()
}
