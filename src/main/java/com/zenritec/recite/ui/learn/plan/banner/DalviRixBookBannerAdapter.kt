/*
 * Binds DalviRixBookBanner items into banner pages: each page loads the cover image, shows a
 * learning or learn-now icon chosen by isCurrentLearning, and routes icon taps to the listener set
 * through setStatusClickEvent.
 */
package com.zenritec.recite.ui.learn.plan.banner

import android.view.View
import android.widget.ImageView
import app.util.fn.ItemClickListener
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.loadUrl
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class DalviRixBookBannerAdapter : BaseBannerAdapter<DalviRixBookBanner>() {

    /**
     * Stays null until setStatusClickEvent is called, and until then icon taps do nothing.
     */
    private var statusClickEvent: ItemClickListener<DalviRixBookBanner>? = null

    override fun bindData(holder: BaseViewHolder<DalviRixBookBanner>?, banner: DalviRixBookBanner?, position: Int, pageSize: Int) {

        if (banner == null) {
            return
        }

        val iconView: ImageView? = holder?.findViewById(R.id.iv_learn_status)


        // 先加载封面再加载学习按钮背景
        holder?.let {
            it.findViewById<ImageView>(R.id.iv_banner)?.let { iv ->
                iv.loadUrl(banner.image)
            }
        }

        // The icon is set on every bind, so a reused page does not keep the previous book's state.
        val drawable: Int = if (banner.isCurrentLearning) {
            R.drawable.icon_banner_learning
        } else {
            R.drawable.icon_banner_learn_now
        }

        iconView?.setImageResource(drawable)

        // 学习按钮点击
        iconView?.setOnClickListener(DebounceClickListener(View.OnClickListener {
            // The listener receives the banner and its page position.
            statusClickEvent?.onItemClick(banner, position)
        }))

        // banner 点击
        holder?.itemView?.setOnClickListener(DebounceClickListener(View.OnClickListener {
            val h5Str = banner.h5Str

        }))
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_banner_word_store_book
    }

    /**
     * Returns the adapter so that the call can be chained after construction.
     */
    fun setStatusClickEvent(statusClickEvent: ItemClickListener<DalviRixBookBanner>): DalviRixBookBannerAdapter {
        this.statusClickEvent = statusClickEvent
        return this
    }
}
