/*
 * An ImageView that fades itself in after a delay once attached, without the caller doing
 * anything. The delay is read from the first styleable attribute. The fade runs through one stored
 * Runnable, so detaching can remove it from the queue. Once the view is detached it never
 * schedules the fade again, even if it is attached again.
 */
package com.zenritec.recite.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zenritec.recite.R
import com.zenritec.recite.utils.AnimUtils
import kotlin.jvm.JvmOverloads

/**
 * 引导页上imageview，引导页上图片需要延迟的渐入动画
 * 该view会自身延迟设置出现效果，而不需要外部干预
 */
class GuidePageImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * 延迟出现
     */
    private var fadeInDelay: Int = 100

    /**
     * 延迟出现执行的动作
     */
    private var fadeInAction: () -> Unit

    /**
     * 被移除父容器了，不应该继续
     */
    private var detached = false

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.GuidePageImageView
        ).apply {
            try {
                // Reads index 0 of the GuidePageImageView styleable; if the attribute is missing
                // this yields 0 and replaces the initial 100.
                fadeInDelay = getInt(0, 0)
            } finally {
                recycle()
            }
        }
        fadeInAction = {
            this.visibility = VISIBLE
            AnimUtils.animateAlpha(this, 300, 0f, 1f)
        }
    }

    /**
     * 投递和移除使用同一个任务，才能在移除时取消
     */
    private val fadeInRunnable = Runnable { fadeInAction() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The detached flag is never reset, so a view that is reattached stays in whatever state
        // it had when it was removed.
        if (detached) return
        postDelayed(fadeInRunnable, fadeInDelay.toLong())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(fadeInRunnable)
        animation?.cancel()
        detached = true
    }
}
