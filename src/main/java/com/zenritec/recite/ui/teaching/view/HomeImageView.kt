/*
 * Image view for the home button that swaps both its icon and its background drawable between a
 * black pair and a white pair, chosen by setResourceByState.
 */
package com.zenritec.recite.ui.teaching.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zenritec.recite.R

/**
 * Describe  首页图片，有两种状态，白色和黑色
 */
class HomeImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    companion object {
        const val STATE_BLACK = 0
        const val STATE_WHITE = 1
    }

    fun setResourceByState(state: Int) {
        // Only STATE_BLACK selects black; any other value, not just STATE_WHITE, falls through to
        // white.
        if (state == STATE_BLACK) {
            // 黑色
            setImageResource(R.drawable.icon_home_black)
            setBackgroundResource(R.drawable.bg_home_black)
        } else {
            // 白色
            setImageResource(R.drawable.icon_home_white)
            setBackgroundResource(R.drawable.bg_home_white)
        }
    }
}
