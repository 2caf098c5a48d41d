/*
 * Adds a crop transformation to a Glide bitmap request; implementing the function type lets an
 * instance stand in for a request-configuring lambda.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.graphics.Bitmap
import com.bumptech.glide.BitmapRequestBuilder
import com.zenritec.recite.R
import com.zenritec.recite.databinding.ItemSimpleCard2ResourceBinding
import com.zenritec.recite.utils.ScreenUtil

class InspirationVideoCoverCrop(
    val binding: ItemSimpleCard2ResourceBinding,
    val widthAndHeight: Pair<Int, Int>
) : (BitmapRequestBuilder<String, Bitmap>) -> Unit {
    /**
     * Width is widthAndHeight.first and height is new_simple_card_resource_height in pixels; the
     * binding supplies only ivCover's context.
     */
    override fun invoke(bite: BitmapRequestBuilder<String, Bitmap>) {
        bite.transform(
            SmartImageCropTransformation(
                binding.ivCover.context,
                widthAndHeight.first,
                ScreenUtil.getDimenPx(R.dimen.new_simple_card_resource_height)
            )
        )
    }
}
