package com.zenritec.recite.ui.learn.evaluate

import android.graphics.drawable.Animatable
import app.image2.d_2
import j2.b_2

/**
 * 图片加载监听
 */
class ImageLoadListener : b_2<d_2>() {
    /**
     * Nothing is done once the final image is set.
     */
    override fun onFinalImageSet(id: String, imageInfo: d_2?, animatable: Animatable?) {

    }
}
