/*
 * Builds one tappable text option per string inside the inflated layout's flContent container, and
 * tracks each option's state in a SpanHighlightItem stored as a view tag. Tapping an available
 * option dims it to 0.4 alpha and reports it as picked through resultCallback with isCheck false.
 * Tapping a dimmed option restores it and reports it with isCheck true. revertView and
 * revertAllView re-enable options by child position with a short fade, so they depend on
 * setViewData having added the children in list order.
 */
package com.zenritec.recite.ui.teaching.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.learn.SpanHighlightItem
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutSpellOptionViewBinding
import com.zenritec.recite.utils.ResourceUtils
import richtext.SpannableBuilder

/**
 * 拼单词wordSpell选项View
 */
class SpellOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so flContent is part of this layout before any option is
     * added to it.
     */
    private val binding: LayoutSpellOptionViewBinding = LayoutSpellOptionViewBinding.inflate(
        LayoutInflater.from(getContext()), this, true
    )
    var data: List<String> = emptyList()
    var isAnimation = false
    var resultCallback: OptionClickCallback? = null

    /**
     * onClickCallBack receives the option text, its index in the list passed to setViewData, and
     * isCheck true when the option is being given back rather than picked.
     */
    interface OptionClickCallback {
        fun isClickable(): Boolean
        fun onClickCallBack(option: String, index: Int, isCheck: Boolean)
    }

    /**
     * 创建一个选项的view
     */
    fun createOptionView(option: String, index: Int): TextView {
        val optionView = TextView(context)
        // The tag object starts with clickable true, meaning the option is available; revertView
        // writes to this same object, so the click listener sees its changes.
        val optionCharInfo = SpanHighlightItem().apply {
            fromIndex = index
            clickable = true
            content = option
        }
        optionView.setTag(R.id.tag_option_char_info, optionCharInfo)
        val margin = optionView.resources.getDimensionPixelSize(R.dimen.spell_option_view_margin)
        // Width wraps the text while height is fixed by a dimension; the same margin applies on
        // all four sides.
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            optionView.resources.getDimensionPixelSize(R.dimen.spell_option_view_height)
        )
        layoutParams.setMargins(margin, margin, margin, margin)
        optionView.layoutParams = layoutParams
        // Dropping font padding and vertical padding keeps the text centred in the fixed height.
        optionView.includeFontPadding = false
        val padding = optionView.resources.getDimensionPixelSize(R.dimen.spell_option_view_padding)
        optionView.setPadding(padding, 0, padding, 0)
        optionView.text = SpannableBuilder().build(option)
        optionView.setTextColor(ResourceUtils.getColor(R.color.color_3D3D46))
        optionView.gravity = Gravity.CENTER
        optionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionView.resources.getDimension(R.dimen.multi_fill_option_text_size))
        optionView.setBackgroundResource(R.drawable.word_spell_nomal)
        optionView.setOnClickListener { v: View ->
            if (getViewTagInfo(v).clickable) {
                // With no callback, picking is always allowed; otherwise a false from isClickable
                // ignores the tap and leaves the option available.
                if (resultCallback == null || resultCallback!!.isClickable()) {
                    optionCharInfo.clickable = false
                    v.alpha = 0.4f
                    resultCallback?.onClickCallBack(option, index, false)
                }
            } else {
                optionCharInfo.clickable = true
                v.alpha = 1.0f
                resultCallback?.onClickCallBack(option, index, true)
            }
        }
        return optionView
    }

    fun getViewTagInfo(view: View): SpanHighlightItem {
        val tag = view.getTag(R.id.tag_option_char_info)
        // A view without the tag gets a fresh item, so writes to the result change no view.
        return if (tag is SpanHighlightItem) tag else SpanHighlightItem()
    }

    /**
     * 恢复所有viw的可能被点击的状态
     */
    fun revertAllView() {
        for (i in 0 until binding.flContent.childCount) {
            revertView(i)
        }
    }

    fun revertView(position: Int) {
        // Out-of-range positions and children that are not TextViews are ignored.
        if (position >= 0 && position < binding.flContent.childCount) {
            val childView = binding.flContent.getChildAt(position)
            if (childView is TextView) {
                getViewTagInfo(childView).clickable = true
                // The fade always starts at 0.4 whatever the current alpha is.
                val animator = ObjectAnimator.ofFloat(childView, "alpha", 0.4f, 1f)
                animator.duration = 100
                animator.start()
            }
        }
    }

    /**
     * Appends without clearing flContent, so an option's index equals its child position only when
     * the container was empty beforehand.
     */
    fun setViewData(viewData: List<String>) {
        data = viewData
        for ((index, data1) in viewData.withIndex()) {
            val optionView: View = createOptionView(data1, index)
            binding.flContent.addView(optionView)
        }
    }
}
