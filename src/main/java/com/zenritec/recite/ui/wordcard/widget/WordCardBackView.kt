/*
 * Renders the back of a word card. setData works in two modes. For a pure-picture card it loads
 * the card's imageBack and hides the header and word list. Otherwise it loads the theme's back
 * template, fills the title, meaning, point and divider with theme colours, and lists the card's
 * words through a WordRootCardAdapter. In both modes the optional onClick fires for taps on the
 * root view, and in the text mode also for taps on any list item.
 */
package com.zenritec.recite.ui.wordcard.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenritec.recite.databinding.WidgetWordCardBackBinding
import com.zenritec.recite.net.kt.adapter.BaseAdapter
import com.zenritec.recite.ui.wordcard.lineColorOf
import com.zenritec.recite.ui.wordcard.meaningColorOf
import com.zenritec.recite.ui.wordcard.pointColorOf
import com.zenritec.recite.ui.wordcard.rootGradientEndColorOf
import com.zenritec.recite.ui.wordcard.rootGradientStartColorOf
import com.zenritec.recite.ui.wordcard.adapter.WordRootCardAdapter
import com.zenritec.recite.ui.wordcard.bean.RootWord
import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.ui.wordcard.buildDisplayTitle
import com.zenritec.recite.utils.FontManager
import com.zenritec.recite.utils.GlideImageUtils

import app.util.fn.ItemClickListener

import app.calrovik.model.CalroVikTheme

/**
 * 卡片背面
 */
class WordCardBackView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:Int = 0
): ConstraintLayout(context,attrs,defStyleAttr) {
    private val binding: WidgetWordCardBackBinding

    init {
        // Inflates with this view as the parent, so the card back content is held inside this
        // ConstraintLayout.
        binding = WidgetWordCardBackBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setData(wordCard: WordCard, theme: CalroVikTheme, onClick: (() -> Unit)? = null) {
        if (wordCard.purePicture()) {
            binding.ivBack.let {
                GlideImageUtils.loadImageAndHide(context, wordCard.imageBack, it, binding.loading)
            }
            // Both branches set header and list visibility explicitly, so a later call with a
            // different kind of card doesn't keep the previous call's state.
            binding.header.visibility = View.GONE
            binding.rvBack.visibility = View.GONE
        } else {
            binding.ivBack.let {
                GlideImageUtils.loadImageAndHide(context, theme.templateBack, it, binding.loading)
            }
            binding.header.visibility = View.VISIBLE
            binding.rvBack.visibility = View.VISIBLE
            // The title is built from the card with the theme's root gradient start and end
            // colours and is given the tvRoot view to draw on.
            binding.tvRoot.text = wordCard.buildDisplayTitle(
                binding.tvRoot,
                theme.rootGradientStartColorOf(),
                theme.rootGradientEndColorOf()
            )
            binding.tvRoot.typeface =
                FontManager.getInstance().plusJakartaExtraBoldItalicFont
            binding.tvMeaning.setTextColor(theme.meaningColorOf())
            binding.tvMeaning.text = wordCard.calroVikMeaning
            binding.point.imageTintList =
                ColorStateList.valueOf(theme.pointColorOf())
            binding.line1.setBackgroundColor(theme.lineColorOf())

            // A new layout manager and adapter are created on every call, so calling setData again
            // replaces the previous list instead of updating it.
            binding.rvBack.layoutManager = LinearLayoutManager(binding.root.context)
            val adapter = WordRootCardAdapter(theme)
            binding.rvBack.adapter = adapter

            adapter.updateAll(wordCard.words)
            // Each item click ignores its position and item and calls the same onClick as tapping
            // the whole card; with a null onClick it does nothing.
            adapter.setOnClickEvent(ItemClickListener<RootWord> { _, _ ->
                onClick?.invoke()
            })
        }
        // Set after both branches, so the root's click handler always uses the latest onClick.
        // With null, the root still takes taps but does nothing.
        binding.root.setOnClickListener { onClick?.invoke() }
    }
}
