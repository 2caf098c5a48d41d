/*
 * Binds each BlankWord option of a multi-blank fill exercise to a list row. The row shows the
 * word's content and forwards a click, with the word and its position, to the base adapter's
 * itemClickEvent. A fixed style is applied on every bind, so a recycled row does not keep an
 * earlier look. Options whose responseClick is false are drawn at 40% opacity but still have the
 * click listener attached.
 */
package com.zenritec.recite.ui.teaching.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.learn.BlankWord
import com.zenritec.recite.R
import com.zenritec.recite.databinding.ItemSentenceBlankBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter
import com.zenritec.recite.utils.ResourceUtils
import com.torlalin.enviornment.utils.ScreenUtils2

/**
 * 多词填空Adapter,用于展示填空选择项的列表
 */
class BlankFillingAdapter
    : BaseBindingAdapter<ItemSentenceBlankBinding, BlankWord>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemSentenceBlankBinding {
        return ItemSentenceBlankBinding.inflate(inflater, parent, false)
    }

    override fun viewBindingData(
        binding: ItemSentenceBlankBinding,
        item: BlankWord,
        position: Int
    ) {
        showOption(binding, item, position)
    }


    private fun showOption(binding: ItemSentenceBlankBinding, blankWord: BlankWord, position: Int) {
        binding.run {
            root.setOnClickListener {
                itemClickEvent?.onItemClick(blankWord, position)
            }
            tvContent.apply {
                setMinWidth(ScreenUtils2.dp56)
                background = ResourceUtils.getDrawable(R.drawable.fill_blank_option_bg)
                // Only the opacity reflects responseClick. The click listener above is attached
                // either way, so whether a dimmed option reacts is up to the itemClickEvent
                // handler.
                if (blankWord.responseClick) {
                    alpha = 1.0f
                } else {
                    alpha = 0.4f
                }
                setTextColor(ResourceUtils.getColor(R.color.color_1d1c25))

                // Padding comes from dimension resources as whole pixels, with the same value left
                // and right and the same value top and bottom.
                val horizontalPadding = resources.getDimensionPixelSize(R.dimen.multi_fill_option_padding_horizontal)
                val verticalPadding = resources.getDimensionPixelSize(R.dimen.multi_fill_option_padding_vertical)
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

                text = blankWord.content
            }
        }
    }
}
