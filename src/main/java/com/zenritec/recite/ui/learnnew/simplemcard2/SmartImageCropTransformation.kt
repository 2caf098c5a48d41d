/*
 * Scales an image so that it covers a fixed target size, then crops it to that size, keeping more
 * of the top than the bottom. The crop window is centred horizontally and placed one fifth of the
 * way down the overflow; if cropping throws, the scaled bitmap is returned instead. The cache id,
 * equals and hashCode all derive from the two target dimensions only.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min

class SmartImageCropTransformation(
    context: Context,
    private val targetWidth: Int,
    private val targetHeight: Int
) : BitmapTransformation(context) {

    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Zero sizes would divide by zero or ask for an empty bitmap, so the input is returned
        // untouched; the size used is the constructor's, and outWidth and outHeight are not read.
        if (toTransform.width == 0 || toTransform.height == 0 || targetWidth == 0 || targetHeight == 0) {
            return toTransform
        }

        // 计算缩放比例，确保图片填满目标区域
        val scale: Float = max(targetWidth.toFloat() / toTransform.width, targetHeight.toFloat() / toTransform.height)
        // The larger ratio makes both sides reach the target. Example: a 100x300 source with a
        // 100x100 target gives max(1.0, 0.33) = 1.0, so the scaled size stays 100x300.
        val scaledWidth = (toTransform.width * scale).toInt()
        val scaledHeight = (toTransform.height * scale).toInt()
        
        // 缩放图片
        val scaledBitmap = Bitmap.createScaledBitmap(toTransform, scaledWidth, scaledHeight, true)
        
        // 计算裁剪区域，优先从上方开始裁剪
        val paddingX = (scaledWidth - targetWidth) / 2
        // For that 100x300 case, (300-100)/5 = 40, so 40 px are cut above the window and 160 px
        // below it.
        val paddingY = (scaledHeight - targetHeight) / 5
        
        // 确保裁剪区域在图片范围内
        val x = max(0, min(paddingX, scaledWidth - targetWidth))
        // Clamping keeps the offsets at zero or more, including when truncation to Int leaves a
        // scaled side a pixel short of the target.
        val y = max(0, min(paddingY, scaledHeight - targetHeight))
        val width = min(scaledWidth - x, targetWidth)
        val height = min(scaledHeight - y, targetHeight)

        return try {
            Bitmap.createBitmap(scaledBitmap, x, y, width, height)
        } catch (e: IllegalArgumentException) {
            // 如果裁剪失败，返回缩放后的图片
            if (scaledBitmap == toTransform) toTransform else scaledBitmap
        }
    }

    /**
     * Writes the same class-and-size text that getId builds, so equal sizes produce equal digest
     * input.
     */
    fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("SmartImageCropTransformation(width=$targetWidth,height=$targetHeight)".toByteArray())
    }

    override fun getId(): String {
        return "${javaClass.name}(width=$targetWidth,height=$targetHeight)"
    }

    override fun equals(other: Any?): Boolean {
        if (other is SmartImageCropTransformation) {
            return targetWidth == other.targetWidth && targetHeight == other.targetHeight
        }
        return false
    }

    /**
     * Example: a 100x50 target hashes to 3150, consistent with equals comparing only the two
     * sizes.
     */
    override fun hashCode(): Int {
        return targetWidth * 31 + targetHeight
    }
}
