/*
 * Logs the average brightness of CameraX analysis frames at most once per second, by averaging the
 * first plane's bytes, and closes each frame so the next one can be delivered.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap.helper

import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

class LuminosityAnalyzer : ImageAnalysis.Analyzer {
    private var lastAnalyzedTimestamp = 0L

    private fun ByteBuffer.toByteArray(): ByteArray {
        // Rewinds so the copy starts at position zero and covers the whole plane, even if the
        // buffer was read before.
        rewind()
        val data = ByteArray(remaining())
        get(data)
        return data
    }
    override fun analyze(image: ImageProxy) {
        val currentTimestamp = System.currentTimeMillis()
        // Calculate the average luma no more often than every second获取图像的光照亮度数据
        if (currentTimestamp - lastAnalyzedTimestamp >= TimeUnit.SECONDS.toMillis(1)) {
            val buffer = image.planes[0].buffer
            val data = buffer.toByteArray()
            // Convert the data into an array of pixel values data是一个字节数组，每个字节表示图像中的一个像素的亮度信息。map 函数将字节数组中的每个字节转换为无符号的整数值
            val pixels = data.map { it.toInt() and 0xFF }
            val luma = pixels.average()

            Log.e("CameraXDemo", "Average luminosity: $luma")
            // This is set only after a frame is measured, so skipped frames do not move the
            // one-second window.
            lastAnalyzedTimestamp = currentTimestamp
        }
        image.close()
    }
}
