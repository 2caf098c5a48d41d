/*
 * A lighter empty-state view that centres its inflated layout vertically. It sets no background or
 * window insets, ignores top-bar requests, and exposes only the description and the action button.
 */
package com.zenritec.recite.course.common.status_handler

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.status.DescribableView
import com.zenritec.recite.databinding.LayoutSimpleEmptyViewBinding

/**
 * 共通空页面UI
 */
class SimpleEmptyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), DescribableView {

    val binding = LayoutSimpleEmptyViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Does nothing, so any show value leaves the view unchanged.
     */
    override fun showTopBar(show: Boolean) {
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    override fun setDesc(desc: CharSequence) {
        binding.emptyDesc.text = desc
    }

    override fun showButton(show: Boolean, text: String?, onClick: (() -> Unit)?) {
        binding.btnAction.text = text
        binding.btnAction.isVisible = show
        // A null onClick still replaces the old listener with one that does nothing.
        binding.btnAction.setOnClickListener { onClick?.invoke() }
    }
}
