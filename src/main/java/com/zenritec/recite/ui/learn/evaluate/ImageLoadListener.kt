/*
 * Image controller listener whose final-image callback is empty. Every other callback keeps the
 * base class behavior.
 */
package com.zenritec.recite.ui.learn.evaluate

import android.graphics.drawable.Animatable
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.controller.BaseControllerListener

/**
 * 图片加载监听
 */
class ImageLoadListener : BaseControllerListener<ImageInfo>() {
    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {

    }
}
