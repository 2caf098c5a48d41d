/*
 * Draws correction marks over an image: once the image itself is drawn, each word block from the
 * correction response is scaled from the picture's pixel size to the view's size. A word with a
 * true correctFlag gets the small tick bitmap just right of it, and any other word gets the larger
 * wrong bitmap centred on it. Setting the data or either bitmap triggers a redraw. Drawing is
 * skipped until both the view and the picture metadata have positive sizes.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.getBitmapOrNull
import com.zenritec.recite.ui.learnnew.oblelin.snap.SnapCorrectionResponse
import com.torlalin.enviornment.utils.DensityUtils

class ObleLinImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * These are the icon widths in pixels, converted from dp and passed to getBitmapOrNull for the
     * two bitmaps below.
     */
    private val correctBitmapWidth = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f).toInt()
    private val incorrectBitmapWidth = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 63f).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var correctionData: SnapCorrectionResponse? = null
        set(value) {
            field = value
            invalidate()
        }

    var correctBitmap: Bitmap? = getBitmapOrNull(correctBitmapWidth, R.drawable.icon_correction_right)
        set(value) {
            field = value
            invalidate()
        }

    var incorrectBitmap: Bitmap? = getBitmapOrNull(incorrectBitmapWidth, R.drawable.icon_correction_wrong)
        set(value) {
            field = value
            invalidate()
        }

    private fun drawCorrections(canvas: Canvas, correctionData: SnapCorrectionResponse) {
        if (!(width > 0 && height > 0)) {
            return
        }

        val picMetadata = correctionData.picMetadata ?: return
        if (!(picMetadata.width > 0 && picMetadata.height > 0)) {
            return
        }

        // 检测到的单词坐标按宽、高分别缩放到当前视图大小
        val xf = width / picMetadata.width.toFloat()
        val yf = height / picMetadata.height.toFloat()
        correctionData.wordBlocks?.forEach { wordBlock ->
            if (wordBlock.correctFlag == true) {
                if (correctBitmap != null) {
                    val polygon = wordBlock.boundingPolygon
                    val scaledPolygon = polygon.map { point ->
                        PointF(point.x * xf, point.y * yf)
                    }
                    // right is the rightmost scaled x; centerX is used only as a fallback when
                    // right is null.
                    val right = scaledPolygon.maxByOrNull { it.x }?.x
                    val centerX = scaledPolygon.map { it.x }.average().toFloat()
                    val top = scaledPolygon.minOf { it.y }
                    val bottom = scaledPolygon.maxOf { it.y }
                    val centerY = (top + bottom) / 2
                    val bitmap = correctBitmap
                    // 正确标记画在单词右侧 2dp 处
                    val posX = (right ?: centerX) + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        Resources.getSystem().displayMetrics
                    )

                    // Subtracting half the bitmap height centres the icon on the box's vertical
                    // midpoint; for example, top 100, bottom 140 and height 40 give centerY 120
                    // and posY 100.
                    val posY = centerY - bitmap!!.height / 2
                    canvas.drawBitmap(bitmap, posX, posY, paint)
                }
            } else {
                if (incorrectBitmap != null) {
                    val polygon = wordBlock.boundingPolygon
                    val scaledPolygon = polygon.map { point ->
                        PointF(point.x * xf, point.y * yf)
                    }
                    val centerX = scaledPolygon.map { it.x }.average().toFloat()
                    val top = scaledPolygon.minOf { it.y }
                    val bottom = scaledPolygon.maxOf { it.y }
                    val centerY = (top + bottom) / 2
                    val bitmap = incorrectBitmap
                    // The wrong icon is centred in both directions, on the mean x of the polygon
                    // points and the middle of its vertical extent.
                    val posX = centerX - bitmap!!.width / 2
                    val posY = centerY - bitmap.height / 2
                    canvas.drawBitmap(bitmap, posX, posY, paint)
                }
            }
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (correctionData != null) {
            drawCorrections(canvas, correctionData!!)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The view redraws only when the size really changes, because xf and yf depend on the
        // view's width and height.
        if (w != oldw || h != oldh) {
            invalidate()
        }
    }
}
