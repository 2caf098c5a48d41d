/*
 * Shows a list of pictures by loading each PicData url into the civ_pic image view through
 * GlideImageUtils, using the layout_item_video_recognize_pic layout. Item ids are just the
 * positions, so they identify list slots rather than pictures.
 */
package com.zenritec.recite.ui.teaching.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import com.zenritec.recite.net.bean.primary.PicData
import com.zenritec.recite.utils.GlideImageUtils

class VideoRecognizeWithPicAdapter() :
    BaseQuickAdapter<PicData, BaseViewHolder>(R.layout.layout_item_video_recognize_pic) {
    override fun convert(holder: BaseViewHolder, item: PicData) {
        GlideImageUtils.loadImageInto(
            context,
            holder.getView<ImageView>(R.id.civ_pic),
            item.url
        ) // 加载图片
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
