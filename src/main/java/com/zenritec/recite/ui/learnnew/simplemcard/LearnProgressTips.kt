/*
 * Shows a learning-progress tip in a popup placed beside an anchor view. One PopupWindow is
 * created on first use and then reused. Each showTips call inflates a fresh layout, dismisses any
 * visible tip, swaps the new layout in as content and shows it again next to the anchor. hideTips
 * dismisses whatever is showing.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenritec.recite.databinding.SimpleMCardProgressTipsBinding
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.DensityUtils

/**
 * 学习进度提示
 */
class LearnProgressTips {
    private var popupWindow: PopupWindow? = null

    /**
     * dp is converted to pixels and used in the vertical offset; passing true for hideClose shows
     * the close button; an iconId of 0 or less leaves the icon hidden.
     */
    @JvmOverloads
    fun showTips(context: Context, anchor: View, tips: SpannableString, dp: Float, hideClose: Boolean = false, iconId: Int = 0) {
        val binding = SimpleMCardProgressTipsBinding.inflate(LayoutInflater.from(context), null, false)
        binding.learnTip.text = tips
        // The window is built around the first binding's root, and the contentView assignment
        // below replaces it on every call.
        if (popupWindow == null) {
            popupWindow = PopupWindow(binding.tipsRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (iconId > 0) {
            binding.ivLeftIcon.visibility = View.VISIBLE
            binding.ivLeftIcon.setImageResource(iconId)
            val layoutParams = binding.learnTip.layoutParams as ConstraintLayout.LayoutParams
            // When an icon is shown, the tip text gets a left margin computed by applyDimension(1,
            // 3f).
            layoutParams.leftMargin = DensityUtils.applyDimension(1, 3f).toInt()
        }
        if (hideClose) {
            binding.ivTipClose.visibility = View.VISIBLE
            binding.ivTipClose.setOnClickListener {
                popupWindow?.dismiss()
            }
        }
        // Dismissing first makes a repeated call replace the visible tip instead of showing over
        // it.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        popupWindow?.contentView = binding.tipsRoot
        // Index 0 of each measured array is used as the width and index 1 as the height.
        val anchorSize = ScreenUtils2.measureView(anchor)
        val popupSize = ScreenUtils2.measureView(binding.tipsRoot)
        // showAsDropDown measures x from the anchor's left edge, so shifting by the anchor width
        // plus 7dp places the tip to the anchor's right.
        val offsetX = anchorSize[0] + ScreenUtils2.dp2px(7f)
        // Negative y lifts the popup above the anchor's bottom; e.g. popup 40px, anchor 100px and
        // dp of 20px give -(20 + (100 - 20) / 2) = -60.
        val offsetY = -(popupSize[1] / 2 + (anchorSize[1] - ScreenUtils2.dp2px(dp)) / 2)
        popupWindow?.showAsDropDown(anchor, offsetX, offsetY)
    }

    fun hideTips() {
        popupWindow?.dismiss()
    }
}
