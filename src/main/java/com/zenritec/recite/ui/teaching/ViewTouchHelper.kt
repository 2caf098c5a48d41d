/*
 * Adds press feedback and click throttling to views. The two touch handlers swap a background
 * resource on press and release, and either shift one view vertically or move two views' top
 * margins; both return false so the view's own touch handling still runs. setDoubleClickListener
 * wraps a click listener so that clicks closer than DOUBLE_CLICK_INTERVAL to the previous click
 * are dropped, keeping the last click time in the view's tag.
 */
package com.zenritec.recite.ui.teaching

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.zenritec.recite.R
import com.torlalin.enviornment.utils.ScreenUtils2
import kotlin.math.abs

/**
 * View交互辅助对象
 * 提供了一系列View变换属性的方法
 */
object ViewTouchHelper {

    /**
     * 提供View上下移动对象
     * @param view
     * @param translation
     */
    fun translateVertically(view: View, translation: Int) {
        // Sets an absolute offset from the laid-out position, not an increment, so calling it
        // twice with 10 leaves the view 10 px down.
        view.translationY = translation.toFloat()
    }

    /**
     * 设置一个View的点击监听，并设置双向点击时间
     * @param view
     */
    fun setDoubleClickListener(view: View, listener: View.OnClickListener) {
        // The wrapped listener always receives view, which is also the view this click listener is
        // set on.
        view.setOnClickListener { onDoubleClick(view, listener, it) }
    }

    /**
     * 设置view的上下移动touch监听
     * @param view
     * @param translateView
     * @param translateValue 上下移动量
     * @param normalRes
     * @param pressRes
     */
    fun setTranslateTouchListener(
        view: View,
        translateView: View,
        translateValue: Int,
        normalRes: Int,
        pressRes: Int
    ) {
        // The lambda's v is the same view; handleTranslateTouch takes it as touchedView but does
        // not read it.
        view.setOnTouchListener { v, event ->
            handleTranslateTouch(
                translateView,
                translateValue,
                view,
                normalRes,
                pressRes,
                v,
                event
            )
        }
    }

    /**
     * 上下移动处理监听
     * @param translateView 移动效果作用于的View，与validTouchView可以是同一个
     * @param translateValue 上下移动量
     * @param validTouchView 有效的touch监听view
     * @param normalRes
     * @param pressRes
     */
    private fun handleTranslateTouch(
        translateView: View,
        translateValue: Int,
        validTouchView: View,
        normalRes: Int,
        pressRes: Int,
        touchedView: View?,
        event: MotionEvent?
    ): Boolean {
        // ACTION_DOWN shifts translateView by translateValue and sets normalRes. ACTION_UP or
        // ACTION_CANCEL moves it back to 0 and sets pressRes. ACTION_MOVE, other actions and a
        // null event change nothing.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            translateView.translationY = translateValue.toFloat()

            validTouchView.setBackgroundResource(normalRes)
        } else if (event?.action == MotionEvent.ACTION_UP
            || event?.action == MotionEvent.ACTION_CANCEL
        ) {
            translateView.translationY = 0f

            validTouchView.setBackgroundResource(pressRes)

        }
        // Returning false lets the view's onTouchEvent run too, so a click listener on the same
        // view still fires.
        return false
    }


    /**
     * 移动两个View的margin
     * @param marginView1 移动1
     * @param marginValue1 移动1的值
     * @param marginView2 移动偏移2
     * @param validTouchView 交互作用的View 与touchedView可以是同一个
     * @param normalRes
     * @param normalValue1 移动1的原值
     * @param pressRes
     * @param touchedView
     * @param event
     */
    private fun handleMarginShiftTouch(
        marginView1: View,
        marginValue1: Int,
        marginView2: View,
        validTouchView: View,
        normalRes: Int,
        normalValue1: Int,
        pressRes: Int,
        touchedView: View?,
        event: MotionEvent?
    ): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {

            // The layout params must be MarginLayoutParams, or the cast throws ClassCastException.
            val lp = marginView1!!.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = marginValue1
            // Reassigning layoutParams requests a new layout; editing lp alone would not re-lay
            // out the view.
            marginView1!!.layoutParams = lp
            val lp2 = marginView2!!.layoutParams as ViewGroup.MarginLayoutParams
            // marginView2 stays 5 dp below marginView1. With marginValue1 = 20 px at density 3,
            // its top margin becomes 20 + 15 = 35 px.
            lp2.topMargin = marginValue1 + ScreenUtils2.dp2px(5f)
            marginView2!!.layoutParams = lp2
            validTouchView.setBackgroundResource(normalRes)


        } else if (event?.action == MotionEvent.ACTION_UP
            || event?.action == MotionEvent.ACTION_CANCEL
        ) {
            // On release both margins return to normalValue1, and marginView2 keeps the same 5 dp
            // offset.
            val lp = marginView1!!.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = normalValue1
            marginView1!!.layoutParams = lp

            val lp2 = marginView2!!.layoutParams as ViewGroup.MarginLayoutParams
            lp2.topMargin = normalValue1 + ScreenUtils2.dp2px(5f)
            marginView2!!.layoutParams = lp2

            validTouchView.setBackgroundResource(pressRes)
        }
        return false
    }

    /**
     * 设置两个marginView的联合移动监听
     * @param view 响应touch事件的view
     * @param marginView1 选中移动量1
     * @param marginView2 选中移动量2
     * @param marginValue1 按下时marginView1的topMargin
     * @param normalValue1 marginView1的原始值
     * @param normalRes
     * @param pressRes
     */
    fun setMarginShiftTouchListener(
        view: View,
        marginView1: View,
        marginView2: View,
        marginValue1: Int,
        normalValue1: Int,
        normalRes: Int,
        pressRes: Int
    ) {
        view.setOnTouchListener { touchedView, event ->
            handleMarginShiftTouch(
                marginView1,
                marginValue1,
                marginView2,
                view,
                normalRes,
                normalValue1,
                pressRes,
                touchedView,
                event
            )
        }

    }

    /**
     * 处理view是否双击
     * @param listener
     * @param view
     */
    private fun onDoubleClick(view: View, listener: View.OnClickListener, v: View) {
        // The time of the last click, whether accepted or dropped, is kept under
        // R.id.double_click_id, so each view has its own throttle state.
        val tag = view.getTag(R.id.double_click_id)
        val currentTime = System.currentTimeMillis()
        if (tag == null) {
            //第一次单击
            listener.onClick(view)
            view.setTag(R.id.double_click_id, currentTime)
        } else {
            // The tag is cast to Long, so any other value stored under this id would throw here.
            val lastSaveTime = tag as Long
            // With 800 ms, clicks at 0, 500 and 1200 ms fire only the first one. The click at 500
            // resets the stored time, and 1200 − 500 = 700 is still under the interval; a click at
            // 2100 fires. abs lets a clock moved back by more than the interval count as a new
            // click.
            if (abs(currentTime - lastSaveTime) > DOUBLE_CLICK_INTERVAL) {
                listener.onClick(view)
                view.setTag(R.id.double_click_id, currentTime)
            } else {
                //小于时间间隔 不作响应 重置响应计时时间
                view.setTag(R.id.double_click_id, currentTime)
                return
            }
        }
    }

    /**
     * 双击识别间隔
     */
    val DOUBLE_CLICK_INTERVAL = 1600 / 2

    /**
     * 去掉字符串中的<p>和</p>标签
     */
    fun stripParagraphTags(string: String): String {
        // Only the first replace ignores case, so "<P>" is removed but "</P>" stays; for
        // "<P>Hi</p>" the result is "Hi".
        return string.replace("<p>", "", true).replace("</p>", "")
    }
}
