/*
 * Binds each EntranceItem into the function-entrance layout and, on tablets, gives every row view
 * an equal share of the available width. convert first resets state left over from recycled
 * holders, then picks the icon, the badge and the text colour from the item's type, its primary
 * flag and its name. onCreateViewHolder reads the adapter's current data size to divide the width,
 * so the data must be set before holders are created for the widths to match the item count.
 */
package com.zenritec.recite.ui.tabmain.adapter

import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.ConfigurationKt.getConfiguration2
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ResourceUtils
import com.torlalin.enviornment.utils.DensityUtils
import app.home.feed.EntranceItem

class EntranceAdapter : BaseQuickAdapter<EntranceItem, BaseViewHolder>(R.layout.layout_function_entrance) {
    override fun convert(holder: BaseViewHolder, item: EntranceItem) {
        val iconView = holder.getView<ImageView>(R.id.icon)
        val icon_news = holder.getView<ImageView>(R.id.icon_new)
        val contentView = holder.getView<TextView>(R.id.content)
        val bgView = holder.getView<View>(R.id.entrance_bg)
        val attendanceLottie = holder.getView<View>(R.id.v_attendance_lottie)
        val attendanceTip = holder.getView<View>(R.id.tv_get_number)

        // Holders are recycled, so alpha and background are reset on every bind rather than
        // carried over from the item the view showed before.
        iconView.alpha = 1.0f
        contentView.alpha = 1.0f
        bgView.setBackgroundResource(0)
        // A type "0" item gets no icon, no badge and the plain text colour, and its name is still
        // written below.
        if ("0" != item.type) {
            contentView.visibility = View.VISIBLE
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(item.resourceId)
            // The badge is hidden explicitly when it is not wanted; otherwise a recycled holder
            // would keep the previous item's badge.
            if(item.isShowNew){
                icon_news.visibility = View.VISIBLE
                icon_news.setImageResource(item.newResId)
            }else{
                icon_news.visibility = View.GONE
            }
            // Text colour is chosen by comparing the shown name with the two localized attendance
            // strings, so a change to those string resources changes which branch matches. Primary
            // items that match neither string get color_7A9D88.
            if (item.isPrimary) {
                if (TextUtils.equals(ResourceUtils.getString2(R.string.learn_entrance_already_attendance), item.name)) {
                    contentView.setTextColor(ResourceUtils.getColor(R.color.color_E9A800))
                } else if (TextUtils.equals(ResourceUtils.getString2(R.string.learn_entrance_attendance), item.name)) {
                    contentView.setTextColor(ResourceUtils.getColor(R.color.tv_menu_text_color2))
                } else {
                    contentView.setTextColor(ResourceUtils.getColor(R.color.color_7A9D88))
                }
            } else {
                // 打卡成功 & 未打卡
                if (TextUtils.equals(ResourceUtils.getString2(R.string.learn_entrance_already_attendance), item.name)) {
                    contentView.setTextColor(ResourceUtils.getColor(R.color.color_E9A800))
                } else if (TextUtils.equals(ResourceUtils.getString2(R.string.learn_entrance_attendance), item.name)) {
                    contentView.setTextColor(ResourceUtils.getColor(R.color.tv_menu_text_color2))
                } else {
                    // Only non-primary items vary by screen: landscape tablets use
                    // color_text_title_main and all other screens use tv_menu_text_color2.
                    if (ScreenUtil.isLandscapeTablet()){
                        contentView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
                    }else {
                        contentView.setTextColor(ResourceUtils.getColor(R.color.tv_menu_text_color2))
                    }
                }
            }
            bgView.setBackgroundResource(0)
        } else {
            iconView.setImageDrawable(null)
            icon_news.visibility = View.GONE
            contentView.setTextColor(ResourceUtils.getColor(R.color.tv_menu_text_color2))
        }
        contentView.text = item.name
    }

    /**
     * Each created holder gets a width equal to the parent width, minus twice a 4 dp edge (held in
     * height), minus 14 dp for each gap between items, divided by the item count. Example at
     * density 3 with a 1080 px parent and 5 items: the edge is 12 px and the gaps are 4 × 42 = 168
     * px, so (1080 − 24 − 168) / 5 = 177.6, stored as 177 px.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val height =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).toInt()
        val itemSpacingPx = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f).toInt() // 设置item之间的间距
        val itemCount = data.size
        val totalSpacing = itemSpacingPx * (itemCount - 1)
        val itemWidth = (parent.width - height * 2 - totalSpacing) / itemCount.toFloat()
        var viewHolder = super.onCreateViewHolder(parent, viewType)
        // Phones keep the layout's own width; only tablets get the computed width.
        if (isTablet()) {
            if (getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape, the width being shared is the home_land_plan_card_width dimension
                // rather than the parent width, and no edge is subtracted.
                val itemWidth = (ResourceUtils.getDimension2(R.dimen.home_land_plan_card_width) - totalSpacing) / itemCount.toFloat()
                // The computed width is applied only when it exceeds the view's minimum width, so
                // this code never narrows an item below that minimum.
                if (itemWidth > viewHolder.itemView.minimumWidth) {
                    val params = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
                    params.width = itemWidth.toInt()
                    viewHolder.itemView.layoutParams = params
                }
            }else{
                if (itemWidth > viewHolder.itemView.minimumWidth) {
                    val params = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
                    params.width = itemWidth.toInt()
                    viewHolder.itemView.layoutParams = params
                }
            }
        }
        return viewHolder
    }
}
