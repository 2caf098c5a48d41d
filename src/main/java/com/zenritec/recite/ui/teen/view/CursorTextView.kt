/*
 * Draws a blinking vertical bar centred in the view on top of the text. onMeasure sizes and places
 * the bar, setShowCursor starts or stops a main-thread Runnable that flips visibility every 500
 * ms, and attach and detach restart or cancel that Runnable. The init block must build blinkTask
 * before any of the blinkTask!! uses run.
 */
package com.zenritec.recite.ui.teen.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.torlalin.enviornment.utils.ScreenUtils2

class CursorTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    private var blinkTask: Runnable? = null
    private var cursorX: Float = 0f
    private var cursorY: Float = 0f
    private var showCursor: Boolean = false

    private var cursorVisible = true
    private val cursorPaint: Paint
    private val handler = Handler(Looper.getMainLooper())
    private var cursorHeight: Float = 0f
    private var cursorWidth = ScreenUtils2.dp2px(2F)

    init {
        cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#6060E8")
            style = Paint.Style.FILL
        }

        initBlinkTask()
    }

    private var cursorAlpha = 255

    @SuppressLint("UseKtx")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bar is drawn after super.onDraw, so it sits over the text, and it shows only while
        // both flags are true.
        if (showCursor && cursorVisible) {
            canvas.drawRect(
                cursorX,
                cursorY,
                cursorX + cursorWidth,
                cursorY + cursorHeight,
                cursorPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The bar is centred and is 3/8 of the height; for a 200×80 view, cursorHeight is 30,
        // cursorY is 25 and cursorX is (200 − cursorWidth) / 2.
        cursorX = (measuredWidth.toFloat() - cursorWidth) / 2F
        cursorHeight = measuredHeight * 3 / 8F
        cursorY = (measuredHeight - cursorHeight) / 2F
    }


    fun setShowCursor(showCursor: Boolean) {
        // Returning early on an unchanged value stops a second copy of the Runnable being posted,
        // which would make the bar blink twice as fast.
        if (this.showCursor == showCursor) {
            return
        }
        this.showCursor = showCursor
        if (showCursor) {
            handler.post(blinkTask!!) // 开始光标闪烁任务
        } else {
            handler.removeCallbacks(blinkTask!!) // 停止光标闪烁任务
            cursorVisible = false // 确保光标不可见
        }
        invalidate()
    }

    // 创建光标闪烁任务：每 500ms 切换一次光标可见状态
    fun initBlinkTask() {
        blinkTask = object : Runnable {
            override fun run() {
                cursorVisible = !cursorVisible
                invalidate() // 触发视图重绘

                handler.postDelayed(this, 500L) // 使用传统Handler安排下一次任务
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (showCursor) {
            // Removing before posting keeps a single self-reposting chain if the view is attached
            // again while the cursor is shown.
            handler.removeCallbacks(blinkTask!!)
            handler.post(blinkTask!!)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(blinkTask!!) // 视图移除时停止光标闪烁任务
    }
}
