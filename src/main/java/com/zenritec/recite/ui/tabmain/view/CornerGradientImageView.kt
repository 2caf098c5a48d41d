/*
 * Draws linear gradient bands over the top and bottom edges of a corner image, clipped to the
 * rounded corner radius when one is set. The radius and both band heights come from XML attributes
 * at construction. Colors come from the hex-string setters or from a picture's color config, and
 * the heights can be reset against the measured size. Callers set colors and heights, then call
 * build(), which rebuilds the shaders and invalidates. onSizeChanged recreates the clip paths and
 * shaders for each new size, and drawGradient fills both bands from this shared state, so drawing
 * with a nonzero radius relies on a layout having happened first.
 */
package com.zenritec.recite.ui.tabmain.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue

import com.zenritec.recite.R
import com.zenritec.recite.defaultresouce.kt.service.Picture
import com.zenritec.recite.defaultresouce.kt.service.PictureConfig

import kotlin.math.min

class CornerGradientImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CornerImageView(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_GRADIENT_HEIGHT = 0

        /**
         * A color of 0 is fully transparent, so any color left unset draws nothing visible.
         */
        private const val DEFAULT_COLOR = 0

        private const val DEFAULT_RADIUS = 0f
    }

    private val topPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG)




    private var mRadius = DEFAULT_RADIUS

    private var topStartColor = DEFAULT_COLOR
    private var topEndColor = DEFAULT_COLOR
    private var topGradientHeight = DEFAULT_GRADIENT_HEIGHT
    private var bottomStartColor = DEFAULT_COLOR
    private var bottomEndColor = DEFAULT_COLOR
    private var bottomGradientHeight = DEFAULT_GRADIENT_HEIGHT

    private lateinit var topRoundPath: Path
    private lateinit var bottomRoundPath: Path
    private lateinit var tempTopRectPath: Path
    private lateinit var tempBottomRectPath: Path

    private var topGradient: LinearGradient? = null
    private var bottomGradient: LinearGradient? = null

    init {
        var mTypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GenericDraweeHierarchy)
        // index of the rounded corner radius attribute
        mRadius = mTypedArray.getDimension(20, 0f)
        // Recycled before the second obtainStyledAttributes call so the first array goes back to
        // the pool.
        mTypedArray.recycle()

        mTypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CornerGradient)
        // index 1: top gradient height, index 0: bottom gradient height
        topGradientHeight =
            mTypedArray.getDimension(1, 0f).toInt()
        // Dimensions are truncated to whole pixels, and a missing attribute gives 0, which leaves
        // that band empty.
        bottomGradientHeight =
            mTypedArray.getDimension(0, 0f).toInt()
        mTypedArray.recycle()
    }

    /**
     * The shaders are rebuilt here, and after layout the clip paths are rebuilt for the
     * current heights as well.
     */
    fun build(): CornerGradientImageView {
        // The paths exist only after the first onSizeChanged, so before layout this step is
        // skipped and onSizeChanged builds them later. After layout it reruns with the unchanged
        // size so that new heights reach the paths.
        if (::topRoundPath.isInitialized) {
            onSizeChanged(width, height, width, height)
        }
        topGradient =
            LinearGradient(0f, 0f, 0f, topGradientHeight.toFloat(), topStartColor, topEndColor, Shader.TileMode.CLAMP)
        // Spans the last bottomGradientHeight pixels of the view. Before layout height is 0, so
        // this shader lies above the view until onSizeChanged recreates it.
        bottomGradient =
            LinearGradient(
                0f,
                height.toFloat() - bottomGradientHeight,
                0f,
                height.toFloat(),
                bottomStartColor,
                bottomEndColor,
                Shader.TileMode.CLAMP
            )
        invalidate()
        return this
    }

    override fun drawGradient(canvas: Canvas) {
        canvas.save()
        topPaint.shader = topGradient
        if (mRadius == 0f) {
            canvas.drawRect(0f, 0f, width.toFloat(), topGradientHeight.toFloat(), topPaint)
        } else {
            // Intersecting in place trims the taller rounded rect down to the band, keeping only
            // its top corners rounded, and topRoundPath itself is replaced by the result.
            topRoundPath.op(tempTopRectPath, Path.Op.INTERSECT)
            canvas.drawPath(topRoundPath, topPaint)
        }

        bottomPaint.shader = bottomGradient
        if (mRadius == 0f) {
            canvas.drawRect(
                0f, height.toFloat() - bottomGradientHeight, width.toFloat(), height.toFloat(), bottomPaint
            )
        } else {
            bottomRoundPath.op(tempBottomRectPath, Path.Op.INTERSECT)
            canvas.drawPath(bottomRoundPath, bottomPaint)
        }
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.topRoundPath = Path().apply {
            reset()
            // The extra 20dp pushes this rect's lower corners below the band's clip rect, so the
            // intersection in drawGradient cuts them off.
            addRoundRect(
                0f,
                0f,
                w.toFloat(),
                topGradientHeight.toFloat() + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
                ),
                mRadius,
                mRadius,
                Path.Direction.CW
            )
        }

        this.tempTopRectPath = Path().apply {
            reset()
            addRect(
                0f,
                0f,
                w.toFloat(),
                topGradientHeight.toFloat(),
                Path.Direction.CW
            )
        }

        this.bottomRoundPath = Path().apply {
            reset()
            // Mirrors the top path: starting 20dp above the band leaves only the bottom corners
            // inside the clip rect.
            addRoundRect(
                0f,
                h - bottomGradientHeight - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    Resources.getSystem().displayMetrics
                ),
                w.toFloat(), h.toFloat(), mRadius, mRadius, Path.Direction.CW
            )
        }

        this.tempBottomRectPath = Path().apply {
            reset()
            addRect(0f, (h - bottomGradientHeight).toFloat(), w.toFloat(), h.toFloat(), Path.Direction.CW)
        }

        topGradient =
            LinearGradient(0f, 0f, 0f, topGradientHeight.toFloat(), topStartColor, topEndColor, Shader.TileMode.CLAMP)
        bottomGradient =
            LinearGradient(
                0f,
                height.toFloat() - bottomGradientHeight,
                0f,
                height.toFloat(),
                bottomStartColor,
                bottomEndColor,
                Shader.TileMode.CLAMP
            )
    }

    override fun needGradient(): Boolean {
        return true
    }

    fun setTopStartColor(color: String?): CornerGradientImageView {
        // A null or unparsable string falls back to 0, which is transparent.
        topStartColor = color?.let { getColor(it) } ?: DEFAULT_COLOR
        return this
    }

    fun setTopEndColor(color: String?): CornerGradientImageView {
        topEndColor = color?.let { getColor(it) } ?: DEFAULT_COLOR
        return this
    }

    fun setBottomStartColor(color: String?): CornerGradientImageView {
        bottomStartColor = color?.let { getColor(it) } ?: DEFAULT_COLOR
        return this
    }

    fun setBottomEndColor(color: String?): CornerGradientImageView {
        bottomEndColor = color?.let { getColor(it) } ?: DEFAULT_COLOR
        return this
    }

    fun setGradientColorFromPicture(picture: Picture, pictureConfig: PictureConfig): CornerGradientImageView {
        picture.getPictureColor(
            pictureConfig
        ).apply {
            // getPictureColor may yield null, in which case all four colors reset to transparent,
            // and build() is still needed to apply them.
            setTopStartColor(this?.topARGBStart)
            setTopEndColor(this?.topARGBEnd)
            setBottomStartColor(this?.bottomARGBStart)
            setBottomEndColor(this?.bottomARGBEnd)
        }
        return this
    }

    fun setTopAndBottomGradientHeight(topHeight: Int, bottomGradientHeight: Int): CornerGradientImageView {
        // a single gradient may cover the whole view, two gradients are each capped at 40% of the height
        topGradientHeight = if (bottomGradientHeight == 0) {
            // Here bottomGradientHeight is the parameter, not the field, so the cap depends on the
            // requested bottom height. For example, with height 1000, top 500 and bottom 200: 0.5
            // is at least 0.4, so top becomes 400, while bottom (0.2) stays 200. With bottom 0,
            // top stays min(500, 1000) = 500.
            min(topHeight, height)
        } else {
            (topHeight.toFloat() / height.toFloat()).takeIf { it >= 0.4 }
                ?.let { (height * 0.4).toInt() } ?: topHeight
        }

        this.bottomGradientHeight = if (topHeight == 0) {
            min(bottomGradientHeight, height)
        } else {
            (bottomGradientHeight.toFloat() / height.toFloat()).takeIf { it >= 0.4 }
                ?.let { (height * 0.4).toInt() } ?: bottomGradientHeight
        }
        // Reads the current height, so this is meant to run after layout and be followed by
        // build() to take effect.
        return this
    }
}

private fun getColor(color: String): Int {
    // For example, "FF8800" becomes "#FF8800" before parsing.
    val colorStr = if (!color.startsWith("#", false)) {
        "#$color"
    } else {
        color
    }

    // Color.parseColor throws on malformed input, and runCatching turns that into 0, which is
    // transparent.
    return kotlin.runCatching {
        Color.parseColor(colorStr)
    }.getOrDefault(0)
}
