/*
 * Shows a dropdown list of menu entries anchored below a view. Each call to show rebuilds the
 * PopupWindow and its RecyclerView adapter from menuItems through createMenuPopup, so the current
 * selected flags are read again every time. Each row draws its text colour and icon in either the
 * selected or the unselected variant. Tapping an unselected row runs its click action, and tapping
 * any row closes the popup.
 */
package com.zenritec.recite.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import com.zenritec.recite.utils.ResourceUtils
import com.torlalin.enviornment.utils.ScreenUtils2

class MenuPopWindow(val context: Context, val menuItems: List<MenuItem>) {
    private var popupWindow: PopupWindow? = null

    /**
     * selected picks the colour and icon variant; a change only shows up after the popup is
     * rebuilt by the next show.
     */
    class MenuItem(
        val iconRes: Int,
        val selectedIconRes: Int,
        var selected: Boolean = false,
        val text: String,
        val tag: Any? = null,
        val click: () -> Unit
    )

    fun createMenuPopup() {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.menu_popup_rv, null, false)
        /**
         * Uses wrap-content size in both directions; being focusable and touchable outside lets a
         * tap outside the popup close it.
         */
        popupWindow = PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow?.isOutsideTouchable = true // 设置点击外部可关闭
        popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        popupWindow?.isFocusable = true

        val rv = inflate.findViewById<RecyclerView>(R.id.rv)!!
        rv.layoutManager = LinearLayoutManager(context)
        val adapter = object : BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.menu_popup_li) {
            override fun convert(holder: BaseViewHolder, item: MenuItem) {
                holder.setText(R.id.tv, item.text)
                holder.setTextColor(
                    R.id.tv,
                    if (!item.selected) ResourceUtils.getColor(R.color.color_text_title_main) else
                        ResourceUtils.getColor(R.color.color_6060e8)
                )
                holder.setImageResource(
                    R.id.icon,
                    if (!item.selected) item.iconRes else item.selectedIconRes
                )
            }
        }
        /**
         * An entry that is already selected does not run its action again, but the menu still
         * closes.
         */
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (!item.selected) item.click.invoke()
            popupWindow?.dismiss()
        }
        adapter.setList(menuItems)
        rv.adapter = adapter
    }

    fun show(view: View) {
        // Each call assigns a new PopupWindow and drops the reference to the previous one without
        // dismissing it.
        createMenuPopup()
        // Both offsets are zero, so the popup opens directly under the anchor, aligned with its
        // start edge.
        val xoffset = ScreenUtils2.dp2px(0)
        popupWindow?.showAsDropDown(view, xoffset, 0)
    }
}
