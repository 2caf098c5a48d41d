/*
 * Flips between its first child (front) and second child (back) with a Rotate3dAnimation centred
 * at width / 2, height / 2. onAttachedToWindow picks up the two children and applies the current
 * side through setShowingFront, which sets visibility, rotationY and the flipped flag. flip picks
 * the start and end angles from showingFront and flipped. Its listener swaps the children's
 * visibility once the animation passes halfway and toggles showingFront at the end. While the
 * animating flag set by that listener is true, a further call to flip returns at once.
 */
package com.zenritec.recite.ui.wordcard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

/**
 * 翻转动画布局，将其他view做翻转展示隐藏操作
 * 其第一个子view为正面，第二个为反面
 *
 * 使用：
 *
 * val flipLayout = FlipAnimLayout(context)
 * view1.setLayoutParams(LayoutParams(MATCH_PARENT, MATCH_PARENT))
 * view2.setLayoutParams(LayoutParams(MATCH_PARENT, MATCH_PARENT))
 * flipLayout.addView(view1)
 * flipLayout.addView(view2)
 */
class FlipAnimLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var frontView: View? = null
    private var backView: View? = null

    // 翻转动画
    private var flipAnimation: Rotate3dAnimation? = null

    // 标记当前是否处于翻转状态
    private var flipped = false

    // 标记当前是否处于动画执行状态
    private var animating = false

    // 标记当前展示的是正面
    private var showingFront = true

    private val duration = 500L

    fun flip(overshoot: Boolean = false) {
        if (flipAnimation != null && animating) {
            return
        }

        // Worked case: after setShowingFront(true), flipped is false, so the first flip goes 0 to
        // 180 and ends with showingFront false. flip never changes flipped, so the next flip goes
        // 180 to 0.
        flipAnimation = if (showingFront) {
            if (flipped) {
                Rotate3dAnimation(180f, 0f, width / 2f, height / 2f)
            } else {
                Rotate3dAnimation(0f, 180f, width / 2f, height / 2f)
            }
        } else {
            if (flipped) {
                Rotate3dAnimation(0f, 180f, width / 2f, height / 2f)
            } else {
                Rotate3dAnimation(180f, 0f, width / 2f, height / 2f)
            }
        }

        val animation = flipAnimation!!
        if (overshoot) {
            animation.interpolator = OvershootInterpolator()
        }

        animation.apply {
            fillAfter = true
            duration = this@FlipAnimLayout.duration
            listener = object : Rotate3dAnimation.Rotate3dListener {
                override fun onAnimationStart() {
                    animating = true
                }

                override fun onAnimationEnd() {
                    animating = false
                    showingFront = !showingFront
                }

                override fun onAnimationRepeat() {
                }

                override fun onAnimationUpdate(interpolatedTime: Float) {
                    // 动画过半后切换正反面的可见性
                    if (interpolatedTime >= 0.5 && interpolatedTime < 1f) {
                        // showingFront keeps the starting side until onAnimationEnd, so a flip
                        // that starts on the front hides the front and shows the back here; this
                        // repeats on every update in [0.5, 1).
                        frontView?.visibility = if (showingFront) View.GONE else View.VISIBLE
                        backView?.visibility = if (showingFront) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        startAnimation(animation)
    }

    /**
     * Sets the side without animating. The shown child gets rotationY 0 and the hidden one 180,
     * and flipped becomes the opposite of showing, which flip reads to choose its angles.
     */
    fun setShowingFront(showing: Boolean) {
        showingFront = showing
        frontView?.visibility = if (showing) View.VISIBLE else View.GONE
        backView?.visibility = if (showingFront) View.GONE else View.VISIBLE
        frontView?.rotationY = if (showingFront) 0f else 180f
        backView?.rotationY = if (showingFront) 180f else 0f
        flipped = !showingFront
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Children are read only at attach time, so both must be added before the layout is
        // attached; an absent child gives null and its visibility and rotation updates are
        // skipped.
        frontView = getChildAt(0)
        backView = getChildAt(1)
        setShowingFront(showingFront)

        if (childCount > 2) {
            throw IllegalArgumentException("FlipAnimLayout can only have two child views")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Re-applies the current side on detach, resetting both children's visibility and
        // rotationY to match showingFront.
        setShowingFront(showingFront)
    }
}
