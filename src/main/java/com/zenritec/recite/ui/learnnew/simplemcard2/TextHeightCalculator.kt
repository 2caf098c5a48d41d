/*
 * Measures how tall text, possibly containing ImageSpans, will be at a given width. Image
 * drawables are first fitted to the width, and each image span is paired with a FixedHeightSpan so
 * that its line matches the image. The fast path lays the text out with StaticLayout, while the
 * exact path copies key attributes onto a throwaway AppCompatTextView and measures that view.
 * measureHeight chooses between the two, and callers reach the class through one lazily created
 * shared instance.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.style.ImageSpan
import android.text.style.LineHeightSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.zenritec.recite.course.extensions.textPaint
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The constructor is private, so the only way in is getInstance; the class keeps no instance
 * fields between calls.
 */
class TextHeightCalculator private constructor() {
    /**
     * Makes a line exactly as tall as its image, centred on the baseline. Example: height 120
     * gives ascent and top -60, descent and bottom 60.
     */
    class FixedHeightSpan(val height: Int) : LineHeightSpan {
        override fun chooseHeight(
            text: CharSequence,
            start: Int, end: Int,
            spanstartv: Int, v: Int,
            fm: Paint.FontMetricsInt
        ) {
            // 调整 FontMetricsInt 统一对齐
            val half = height / 2
            // Integer division drops an odd pixel: height 121 gives half 60, so the line spans
            // 120.
            fm.ascent = -half
            fm.descent = half
            fm.top = -half
            fm.bottom = half
        }
    }

    /**
     * Mutates both the spannable and the drawables: each ImageSpan with a drawable gets its bounds
     * fitted and a FixedHeightSpan over exactly its range, while spans without a drawable are
     * skipped. Calling it again on the same text attaches another FixedHeightSpan.
     */
    fun reserveImageSpanHeights(
        spannable: SpannableString,
        paint: Paint,
        width: Int
    ) {
        val imageSpans = spannable.getSpans(0, spannable.length, ImageSpan::class.java)
        for (imageSpan in imageSpans) {
            val start = spannable.getSpanStart(imageSpan)
            val end = spannable.getSpanEnd(imageSpan)
            val drawable = imageSpan.drawable
            if (drawable != null) {
                fitDrawableBounds(drawable, width)
                spannable.setSpan(
                    FixedHeightSpan(drawable.bounds.height()),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Examples with width 400: intrinsic 800x600 scales by 0.5 to 400x300; 200x100 stays 200x100
     * and is never enlarged; a drawable reporting no intrinsic size gets a 400x400 square.
     */
    fun fitDrawableBounds(drawable: Drawable, width: Int) {
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        
        // 如果图片尺寸无效，使用默认尺寸
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            drawable.setBounds(0, 0, width, width)
            return
        }
        
        // 如果图片宽度超过可用宽度，需要缩放
        if (drawableWidth > width) {
            val scale = width.toFloat() / drawableWidth.toFloat()
            val scaledHeight = (drawableHeight * scale).roundToInt()
            drawable.setBounds(0, 0, width, scaledHeight)
        } else {
            // 图片宽度未超过可用宽度，按原始尺寸使用
            drawable.setBounds(0, 0, drawableWidth, drawableHeight)
        }
    }

    /**
     * The exact path takes its spacing from textView, so spacingMultiplier and extraHeight only
     * reach the StaticLayout path.
     */
    fun measureHeight(
        text: CharSequence,
        width: Int,
        textView: TextView,
        useExactHeight: Boolean = false,
        spacingMultiplier: Float,
        extraHeight: Float
    ): Int {
        return if (useExactHeight) {
            measureExactHeight(text, width, textView)
        } else {
            measureTextHeight(text, width, textView,spacingMultiplier, extraHeight)
        }
    }

    fun measureTextHeight(
        charSequence: CharSequence,
        width: Int,
        textView: TextView,
        lineSpacingMultiplier: Float,
        lineSpacingExtra: Float
    ):Int {
        val paint = textView.paint
        // A SpannableString argument is modified in place, while any other CharSequence is copied
        // first, leaving the caller's text without added spans.
        val spannable = if (charSequence is SpannableString) charSequence else SpannableString(charSequence)
        reserveImageSpanHeights(spannable, paint, width)

        // Feed possible width of the view to builder
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val staticLayout = StaticLayout.Builder.obtain(
                spannable, 0, spannable.length, paint, width
            ).apply {
                setAlignment(Layout.Alignment.ALIGN_NORMAL)
                setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
                setIncludePad(textView.includeFontPadding)
                setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL)
                // This second setLineSpacing call replaces the one above, so the passed arguments,
                // not textView's spacing, decide the result.
                setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            }.build()
            // The height covers every laid-out line, including lines sized by FixedHeightSpan, and
            // no line limit is applied.
            return staticLayout.height
        } else {
            // Below API 23 the layout is built from charSequence with the imported textPaint and
            // no font padding.
            val staticLayout = StaticLayout(
                charSequence, textPaint, width,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false
            )
            return staticLayout.height
        }
    }

    // 更精确的测量方法，考虑span的实际渲染效果
    fun measureExactHeight(
        charSequence: CharSequence,
        width: Int,
        textView: TextView
    ): Int {
        // 创建一个临时的TextView来测量
        val tempTextView = PreciseTextView(textView.context)
        // Only the attributes set here are copied, and a new view is built on every call;
        // everything else keeps the defaults of a fresh AppCompatTextView.
        tempTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize)
        tempTextView.typeface = textView.typeface
        tempTextView.setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
        tempTextView.includeFontPadding = textView.includeFontPadding
        tempTextView.maxLines = textView.maxLines
        tempTextView.ellipsize = textView.ellipsize
        
        // 设置文本（使用SPANNABLE类型以支持ImageSpan）
        tempTextView.setText(charSequence, TextView.BufferType.SPANNABLE)
        
        // The text was set as SPANNABLE, so getText inside onMeasure returns a Spannable and the
        // image-span branch runs.
        val measuredHeight = tempTextView.calculateExactHeight(width)
        
        return measuredHeight
    }

        // 内部类，用于精确测量
    class PreciseTextView(context: android.content.Context) : androidx.appcompat.widget.AppCompatTextView(context) {
        
        fun calculateExactHeight(width: Int): Int {
            // 使用实际的measure方法来获取准确的高度
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            // EXACTLY fixes the width so that wrapping matches the target, and UNSPECIFIED lets
            // the height grow to fit all lines, limited only by the copied maxLines.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            
            measure(widthSpec, heightSpec)
            val height = measuredHeight
            
            return height
        }
        
        /**
         * Keeps the measured height: each image span already sizes its own line, so the amount
         * an image exceeds one text line is not added again.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            
            // 在测量后检查span信息
            val text = text
            if (text is Spannable) {
                val imageSpans = text.getSpans(0, text.length, ImageSpan::class.java)
                var totalExtraHeight = 0
                for (span in imageSpans) {
                    val drawable = span.drawable
                    if (drawable != null) {
                        val fontMetrics = paint.fontMetricsInt
                        val textHeight = fontMetrics.bottom - fontMetrics.top
                        val imageHeight = drawable.bounds.height()
                        val extraHeight = maxOf(0, imageHeight - textHeight)
                        totalExtraHeight += extraHeight
                        
                    }
                }
                
                // 图片超出文字行高的部分已计入行高
                setMeasuredDimension(measuredWidth, measuredHeight)
            }
        }
                    }

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads taking the
         * unlocked fast path.
         */
        @Volatile
        private var instance: TextHeightCalculator? = null

        // 双重检查加锁的懒加载单例
        fun getInstance(): TextHeightCalculator {
            return instance ?: synchronized(this) {
                instance ?: TextHeightCalculator().also { instance = it }
            }
        }
    }
        }
