/*
 * A full-screen empty-state view that inflates its layout into itself, centres its children in a
 * vertical stack and applies the learn background. The DescribableView overrides let a caller set
 * the description, toggle the top bar and set up the action button.
 */
package com.zenritec.recite.course.common.status_handler

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.status.DescribableView
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutEmptyViewBinding

class EmptyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), DescribableView {

    /**
     * Passing this as the parent places the inflated views inside this LinearLayout.
     */
    val binding = LayoutEmptyViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        fitsSystemWindows = true
        setBackgroundResource(R.drawable.bg_learn)
    }

    override fun showButton(show: Boolean, text: String?, onClick: (() -> Unit)?) {
        binding.btnAction.text = text
        binding.btnAction.isVisible = show
        // The listener is replaced on every call, so a null onClick leaves a listener that does
        // nothing.
        binding.btnAction.setOnClickListener { onClick?.invoke() }
    }

    override fun showTopBar(show: Boolean) {
        binding.emptyTopBar.isVisible = show
    }

    override fun setDesc(desc: CharSequence) {
        binding.emptyDesc.text = desc
    }
}
