/*
 * Provides a blank block of fixed height for the bottom of a simple card. Its height comes from
 * the simple_card_next_container_height dimension, not from the layout file.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenritec.recite.R
import com.zenritec.recite.databinding.ViewNewSimeCardBottomPlaceHolderViewBinding
import com.zenritec.recite.utils.ScreenUtil

/**
 * Description: 简卡底部的占位View，高度为simple_card_next_container_height
 *
 */
class EmptySimpleCardBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: ViewNewSimeCardBottomPlaceHolderViewBinding


    init {
        // 通过反射调用 inflate(LayoutInflater, ViewGroup)
        binding = ViewNewSimeCardBottomPlaceHolderViewBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
        ).invoke(
            null, LayoutInflater.from(context), this
        ) as ViewNewSimeCardBottomPlaceHolderViewBinding
        val viewPlaceHolder = binding.viewPlaceHolder
        // LayoutParams here is FrameLayout's, so the placeholder's parent must be a FrameLayout;
        // reassigning the params applies the new height.
        val rvLayoutParams = viewPlaceHolder.layoutParams as LayoutParams
        rvLayoutParams.height =
            ScreenUtil.getDimenPx(R.dimen.simple_card_next_container_height)
        viewPlaceHolder.layoutParams = rvLayoutParams
    }
}
