package com.zenritec.recite.course.extensions

import android.graphics.drawable.Animatable
import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView
import com.zenritec.recite.R

/**
 * 加载本地默认图片
 */
fun SimpleDraweeView.loadPlaceholderImage() {
    val uri = Uri.parse("res:///" + R.drawable.background_default_cover)
    val controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
        .setUri(uri)
        .setAutoPlayAnimations(true)
        .setControllerListener(object : com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            // The final-image callback is empty, so the loading outcome is ignored.
            override fun onFinalImageSet(
                id: String,
                imageInfo: com.facebook.imagepipeline.image.ImageInfo?,
                animatable: Animatable?
            ) {
            }
        })
        .build()
    this.controller = controller
}
