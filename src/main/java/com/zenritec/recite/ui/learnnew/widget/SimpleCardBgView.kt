/*
 * Wraps a single image view that shows a card cover, loaded through one ImageLoadHelper from
 * either a URL or a drawable resource, or cleared.
 */
package com.zenritec.recite.ui.learnnew.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.zenritec.recite.databinding.LayoutSimpleCardBgBinding
import com.zenritec.recite.utils.ImageLoadHelper
import kotlin.jvm.JvmOverloads

class SimpleCardBgView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val imageLoader = ImageLoadHelper()
    private val binding: LayoutSimpleCardBgBinding = LayoutSimpleCardBgBinding.inflate(LayoutInflater.from(context), this, true)

    fun clearVideoCover() {
        // Resource id 0 clears the drawable.
        binding.imVideoCover.setImageResource(0)
    }

    fun setFastLearnCover(@DrawableRes drawRes: Int) {
        imageLoader.showDefaultImage(context, binding.imVideoCover, drawRes)
    }

    /**
     * The URL may be null; what appears in that case is left to ImageLoadHelper.
     */
    fun setVideoCover(url: String?) {
        imageLoader.displayLearnCover(context, url, binding.imVideoCover)
    }
}
