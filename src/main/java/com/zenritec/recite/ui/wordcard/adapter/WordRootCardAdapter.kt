/*
 * Binds RootWord items into ItemWordRootCardBinding rows, coloring the word, a point marker and
 * two lines from the CalroVikTheme given at construction. BaseBindingAdapter inflates each row
 * with createBinding, then fills it with viewBindingData, which reads mData to find the last row
 * and gets the point background from createPointDrawable. Tapping clWord opens the explanation
 * dialog for the word as plain text. Tapping the row forwards the item and position to
 * itemClickEvent.
 */
package com.zenritec.recite.ui.wordcard.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calrovik.model.CalroVikTheme
import app.text.filter.ExampleTextHelper
import app.text2.TextSpanUtils
import com.zenritec.recite.course.extensions.showWordExplanationDialogOrNot
import com.zenritec.recite.databinding.ItemWordRootCardBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter
import com.zenritec.recite.ui.wordcard.lineColorOf
import com.zenritec.recite.ui.wordcard.pointColorOf
import com.zenritec.recite.ui.wordcard.wordHighlightColorOf
import com.zenritec.recite.ui.wordcard.bean.RootWord
import com.zenritec.recite.utils.FontManager
import richtext.SpannableBuilder

class WordRootCardAdapter(private val rootTags:CalroVikTheme):
    BaseBindingAdapter<ItemWordRootCardBinding, RootWord>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemWordRootCardBinding {
        return ItemWordRootCardBinding.inflate(inflater,parent,false)
    }

    override fun viewBindingData(binding: ItemWordRootCardBinding, item: RootWord, position: Int) {
        // Only the final row hides line1, and INVISIBLE keeps its space so row height stays the
        // same; with 3 items, position 2 hides it.
        binding.line1.visibility=if(position == mData.size-1)View.INVISIBLE else View.VISIBLE
        binding.tvWord.typeface = FontManager.getInstance().getPlusJakartaExtraBoldItalicFont()
        binding.tvWord.text = TextSpanUtils.applyBoldAsColor(item.wordLabel, rootTags.wordHighlightColorOf())
        binding.point.background = createPointDrawable(rootTags.pointColorOf())
        binding.line1.setBackgroundColor(rootTags.lineColorOf())
        binding.line2.setBackgroundColor(rootTags.lineColorOf())
        // A null derivationStory binds as an empty string, so a recycled row does not keep the
        // previous item's text.
        binding.tvDescription.text = SpannableBuilder().build(item.derivationStory?:"")

        binding.clWord.setOnClickListener {
            val text = ExampleTextHelper.stripHtmlTags(item.wordLabel)
            binding.tvWord.showWordExplanationDialogOrNot(text,false)
        }
        binding.root.setOnClickListener {
            this.itemClickEvent?.onItemClick(item,position)
        }
    }

    private fun createPointDrawable(color:Int):Drawable{
        // 1.5dp is converted with the system display metrics rather than the view's; at density
        // 2.0 the corner radius is 3px.
        val radius =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, Resources.getSystem().displayMetrics)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(color )
        gradientDrawable.cornerRadius= radius
        return gradientDrawable
    }
}
