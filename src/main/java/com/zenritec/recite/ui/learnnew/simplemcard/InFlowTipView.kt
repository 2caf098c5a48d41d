/*
 * Shows a dismissible tip bubble whose arrow points at an anchor position, with entry and exit
 * animations. A caller sets the text and arrow geometry with showTip, then may run
 * playEnterAnimation with a pivot near the arrow. The view closes through fadeOutAndHide, either
 * from the close icon or from any touch on the view. The close icon also passes its click on to
 * the listener stored by setOnCustomClickListener.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zenritec.recite.databinding.LayoutInFlowTipBinding
import com.torlalin.enviornment.utils.ScreenUtils2

class InFlowTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutInFlowTipBinding

    init {
        // Inflates with attachToParent true, so the layout's views become children of this
        // RelativeLayout.
        binding =
            LayoutInFlowTipBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ivTipInFlowClose.setOnClickListener {
            // Hiding starts before the listener runs, and the listener receives the close icon as
            // its view.
            fadeOutAndHide()
            onCustomClickListener?.onClick(it)
        }
    }

    fun fadeOutAndHide() {
        // An alpha animation does not keep its end state by default, so the view would return to
        // full opacity after 250 ms; the end callback sets GONE to keep it hidden.
        val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 250L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    visibility = View.GONE // 动画结束后将其隐藏
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        startAnimation(fadeOut)
    }

    fun showTip(
        text: CharSequence,
        arrowCenterX: Int,
        arrowY: Int,
        isTop: Boolean
    ) {
        binding.imgTipRectBg.text = text
        val targetView: View
        // isTop means the bubble sits above the anchor, so the downward arrow under it is shown;
        // only one arrow is visible at a time.
        if (isTop) {
            binding.imgTipArrowTop.visibility = View.GONE
            binding.imgTipArrowBottom.visibility = View.VISIBLE
            targetView = binding.imgTipArrowBottom
        } else {
            binding.imgTipArrowBottom.visibility = View.GONE
            binding.imgTipArrowTop.visibility = View.VISIBLE
            targetView = binding.imgTipArrowTop
        }
        // The cast requires the arrow's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        val arrowLayoutParams = targetView.layoutParams as LinearLayout.LayoutParams
        // Shifts the arrow 11.5dp left of the anchor x and never lets it sit closer than 25dp to
        // the left edge; an anchor at 30dp would give 18.5dp, which is raised to 25dp.
        arrowLayoutParams.leftMargin = arrowCenterX - ScreenUtils2.dp2px(11.5f)
        if (arrowLayoutParams.leftMargin < ScreenUtils2.dp2px(25f)) {
            arrowLayoutParams.leftMargin = ScreenUtils2.dp2px(25f)
        }
        if (isTop) {
            // 使用底部箭头时，上边距需减去提示框的高度
            arrowLayoutParams.topMargin = (arrowY
                    - ScreenUtils2.measureHeight(binding.imgTipRectBg))
        } else {
            arrowLayoutParams.topMargin = arrowY
        }

        // Reassigning the params applies the new margins on the next layout pass.
        targetView.layoutParams = arrowLayoutParams

    }

    fun playEnterAnimation(pivotX: Float, pivotY: Float) {
        // Passing false lets each child animation keep its own interpolator.
        val animationSet = AnimationSet(false) // true表示所有动画使用相同的插值器
        // 透明度动画: 从0到1
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
        }
        // 缩放动画: 从0.6到1.1
        val zoomInAnimation = ScaleAnimation(
            0.6f, 1.1f, 0.6f, 1.1f,
            Animation.ABSOLUTE, pivotX,  //缩放中心
            Animation.ABSOLUTE, pivotY
        ).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
        }
        // Starts at 300 ms, after the fade and zoom-in finish. AnimationSet composes the scales,
        // so the view overshoots to 1.1 and then settles at 1.1 × 0.9 = 0.99 when the set ends.
        val zoomOutAnimation = ScaleAnimation(
            1.0f, 0.9f, 1.0f, 0.9f,
            Animation.ABSOLUTE, pivotX,  //缩放中心
            Animation.ABSOLUTE, pivotY
        ).apply {
            duration = 200L
            startOffset = 300L
            interpolator = AccelerateDecelerateInterpolator()
        }

        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(zoomInAnimation)
        animationSet.addAnimation(zoomOutAnimation)

        // 启动动画
        startAnimation(animationSet)
    }

    /**
     * Every touch event delivered here starts the fade-out; super still decides whether the event
     * is consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        fadeOutAndHide()
        return super.onTouchEvent(event)
    }

    /**
     * Only the close icon's click reaches this listener; while it is null, nobody is notified.
     */
    private var onCustomClickListener: View.OnClickListener? = null

    fun setOnCustomClickListener(onClickListener: View.OnClickListener) {
        onCustomClickListener = onClickListener
    }

}
