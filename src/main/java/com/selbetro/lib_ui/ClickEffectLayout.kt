/*
 * A FrameLayout that shows one drawable as its background normally and another while touched, and
 * moves all its children down by a set amount while pressed. The two drawables and the offset come
 * from XML attributes or from changeNormalAndPressedRes. onTouchEvent calls switchState, which
 * flips statePressed and adds or removes the offset, so each press is undone by its release.
 * showEnableUI and showUnEnableUI turn clickability on and off, and clickability decides whether a
 * touch can start the pressed state.
 */
package com.selbetro.lib_ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.children

/**
 * 自带按下抬起背景换色效果及 可以指定按下时候整个layout的所有子view一起偏移
 * 外面指定UI，我只需要接收两个资源文件，然后剩下的事情都我包了
 * Layout好处1：可以布 子Textview、子ImageView等等很多东西
 * Layout好处2：按下时候，所有布在里面的东西偏移一定距离
 *
 * 需要给这个layout换背景时，调用 changeNormalAndPressedRes 设置一下
 */
class ClickEffectLayout
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // Only switchState changes this flag, so it always matches whether the pressed background and
    // child offset are applied.
    private var statePressed = false
    private var normalBackgroundRes = 0
    private var pressedBackgroundRes = 0
    // Pixels, because getDimension converts the XML dimension using display metrics.
    private var pressedOffsetY = 0.0f

    init {
        attrs?.apply {
            val array = context.obtainStyledAttributes(this, R.styleable.ClickEffectLayout)
            // If the attribute is missing, the id is 0, and setBackgroundResource(0) leaves the
            // layout with no background.
            normalBackgroundRes = array.getResourceId(R.styleable.ClickEffectLayout_normalBackground, 0)  //无默认值
            pressedBackgroundRes = array.getResourceId(R.styleable.ClickEffectLayout_pressedBackground, 0)  //无默认值
            pressedOffsetY = array.getDimension(R.styleable.ClickEffectLayout_pressOffsetY, 0f)   //默认没有偏移
            array.recycle()
        }
        // 初始抬起状态
        setBackgroundResource(normalBackgroundRes)
    }

    // The amount removed on release equals the amount added on press, so children go back to where
    // they were: a child at 0 with a 6px offset moves to 6, then back to 0.
    private fun switchState() {
        if (statePressed) {
            // 按下 -> 切换抬起
            setBackgroundResource(normalBackgroundRes)
            statePressed = false
            children.forEach { child ->
                child.translationY -= pressedOffsetY
            }
        } else {
            // 抬起 -> 切换按下
            setBackgroundResource(pressedBackgroundRes)
            statePressed = true
            children.forEach { child ->
                child.translationY += pressedOffsetY
            }
        }
    }

    /**
     * 换一下 两个状态的资源
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun changeNormalAndPressedRes(@DrawableRes normalBackgroundRes: Int, @DrawableRes pressedBackgroundRes: Int) {
        this.normalBackgroundRes = normalBackgroundRes
        this.pressedBackgroundRes = pressedBackgroundRes
        // The normal drawable is shown right away; the pressed one is only used at the next press.
        setBackgroundResource(normalBackgroundRes)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Checking statePressed lets a release still restore the layout after clickability was
        // turned off mid-press.
        if (isClickable || statePressed) {
            when (event.action) {
                // MOVE also presses, so a gesture whose DOWN was not seen still presses; the guard
                // stops the offset being added twice.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    if (!statePressed) {
                        switchState()
                    }
                }
                else -> {
                    // UP, CANCEL and every other action end the pressed state.
                    if (statePressed) {
                        // 按下状态下的其他手势
                        switchState()
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun showEnableUI() {
        isFocusable = true
        isClickable = true
        isEnabled = true
        alpha = 1.0F
        invalidate()
    }

    fun showUnEnableUI() {
        isFocusable = false
        isClickable = false
        isEnabled = false
        // Clickable is now false, so later touches leave the background and children unchanged.
        alpha = 0.4F
        invalidate()
    }

}
