package com.zenritec.recite.ui.teaching.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenritec.recite.R
import com.zenritec.recite.ui.teaching.bean.PrimaryLineClickStatus
import com.zenritec.recite.ui.teaching.bean.PrimaryLineToLineEntity
import com.zenritec.recite.utils.AnimUtils
import com.torlalin.enviornment.utils.ScreenUtils2

/**
 * Card that shrinks while touched and draws a translucent rounded overlay while pressed. Touch
 * handling is skipped entirely once the bound item's lastStatus is NORMAL.
 */
class PressedLayout  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var data: PrimaryLineToLineEntity? = null

    companion object {
        const val SCALE_UP = 1.08f
        const val SCALE_NORMAL = 1.0f
        const val SCALE_DOWN = 0.9f

    }

    var anim: Animator? = null

    var mShadowPaint = Paint().apply {
        this.color = resources.getColor(R.color.color_1a000000)
    }

    var updateFilter = false

    init {
        // ConstraintLayout is a ViewGroup, and ViewGroups skip onDraw by default. Without this
        // call the pressed overlay would never be painted.
        setWillNotDraw(false)
    }

    /**
     * 点击按压
     */
    fun playPressAnimation(alpha: Float) {
        // Ending a running sequence jumps it to its final values, so the new animation starts from
        // a settled scale and alpha rather than mid-flight.
        anim?.takeIf { it.isRunning }?.end()
        val interpolator = AnimUtils.DECELERATE_INTERPOLATOR
        val animatorXUp = AnimUtils.createFloatAnimator(
            this,
            "scaleX",
            0,
            200,
            interpolator,
            scaleX,
            SCALE_UP
        )
        val animatorYUp = AnimUtils.createFloatAnimator(
            this,
            "scaleY",
            0,
            200,
            interpolator,
            scaleY,
            SCALE_UP
        )
        val animatorXDown = AnimUtils.createFloatAnimator(
            this,
            "scaleX",
            0,
            200,
            interpolator,
            SCALE_UP,
            SCALE_NORMAL
        )
        val animatorYDown = AnimUtils.createFloatAnimator(
            this,
            "scaleY",
            0,
            200,
            interpolator,
            SCALE_UP,
            SCALE_NORMAL
        )

        val alphaAnimator = AnimUtils.createFloatAnimator(
            this,
            "alpha",
            0,
            100,
            interpolator,
            1.0f,
            alpha
        )

        // The full run lasts about 500 ms: 200 ms growing to 1.08, 200 ms settling back to 1.0,
        // then 100 ms fading alpha from 1.0 to the given value.
        val upAnimator = AnimUtils.playTogether(animatorXUp, animatorYUp)
        val downAnimator = AnimUtils.playTogether(animatorXDown, animatorYDown)

        // 顺序播放：放大 -> 回弹 -> 透明度变化
        anim = AnimUtils.playSequentially(upAnimator, downAnimator, alphaAnimator)
        anim?.addListener(NoOpAnimatorListener())
        anim?.start()
    }

    /**
     * 正常缩小放大
     */
    fun animateToNormal() {
        anim?.takeIf { it.isRunning }?.end()
        val interpolator = AnimUtils.DECELERATE_INTERPOLATOR

        val animatorX = AnimUtils.createFloatAnimator(
            this,
            "scaleX",
            0,
            200,
            interpolator,
            scaleX,
            1.0f
        )
        val animatorY = AnimUtils.createFloatAnimator(
            this,
            "scaleY",
            0,
            200,
            interpolator,
            scaleY,
            SCALE_NORMAL
        )

        val t = AnimUtils.playTogether(animatorX, animatorY)
        t.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 画内部阴影
        if (updateFilter) {
            // Drawn after super.onDraw, so the overlay sits above the background but beneath the
            // children, which are drawn later in dispatchDraw. It covers the whole view with 12dp
            // corners.
            canvas.drawRoundRect(
                0f, 0f, width.toFloat(), height.toFloat(),
                ScreenUtils2.dp2px(12f).toFloat(),
                ScreenUtils2.dp2px(12f).toFloat(), mShadowPaint
            )
        }

    }

    /**
     * 按下时缩小，抬起或取消时记录选择状态
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return super.onTouchEvent(event)
        }
        // For items whose last status is NORMAL, events go straight to default handling: no
        // shrink, and lastStatus is left unchanged.
        if (data?.lastStatus != null && data?.lastStatus == PrimaryLineClickStatus.NORMAL) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setPressedScale(true)
            }

            // UP only records the status. The scale stays at 0.9 until animateFromPressed or
            // setPressedScale(false) restores it.
            MotionEvent.ACTION_UP -> {
                data?.lastStatus = data?.chooseStatus
            }

            MotionEvent.ACTION_CANCEL -> {
                data?.lastStatus = data?.chooseStatus
                setPressedScale(false)
            }
        }
        return super.onTouchEvent(event)
    }

    fun setPressedScale(pressed: Boolean) {
        if (pressed) {
            setScaleX(SCALE_DOWN)
            setScaleY(SCALE_DOWN)
        } else {
            setScaleX(SCALE_NORMAL)
            setScaleY(SCALE_NORMAL)
        }
    }

    /**
     * 点击后抬起
     */
    fun  animateFromPressed() {
        // Unlike the other entry points, this cancels rather than ends, so a running sequence
        // stops where it is instead of snapping to its end values.
        anim?.takeIf { it.isRunning }?.cancel()
        val interpolator = AnimUtils.DECELERATE_INTERPOLATOR
        val scaleXAnimator = AnimUtils.createFloatAnimator(
            this,
            "scaleX",
            0,
            200,
            interpolator,
            SCALE_DOWN,
            SCALE_NORMAL
        )
        val scaleYAnimator = AnimUtils.createFloatAnimator(
            this,
            "scaleY",
            0,
            200,
            interpolator,
            SCALE_DOWN,
            SCALE_NORMAL
        )

        val animator = AnimUtils.playTogether(scaleXAnimator, scaleYAnimator)
        animator.start()
    }

    fun refreshShadow(b: Boolean) {
        updateFilter = b
        invalidate()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // The overlay follows the framework pressed state, so it appears and clears with View's
        // own press handling, independently of the scale changes.
        refreshShadow(pressed)
    }

    fun hideShadow() {
        refreshShadow(false)
    }

    /**
     * Stored by reference; onTouchEvent writes lastStatus back into this same object.
     */
    fun setData(item: PrimaryLineToLineEntity) {
        data = item
    }

    class NoOpAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // 空实现
        }

        override fun onAnimationEnd(animation: Animator) {
            // 空实现
        }

        override fun onAnimationCancel(animation: Animator) {
            // 空实现
        }

        override fun onAnimationRepeat(animation: Animator) {
            // 空实现
        }
    }
}
