/*
 * An error-state view laid out like the empty view, with a retry button, a top bar and a
 * description. The retry action can be set through setRetryListener or through showButton, and
 * whichever runs last owns the button's click listener.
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
import com.zenritec.recite.databinding.LayoutErrorViewBinding

/**
 * 错误视图
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), DescribableView {

    val binding = LayoutErrorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        fitsSystemWindows = true
        setBackgroundResource(R.drawable.bg_learn)
    }

    private var retryListener: OnClickListener? = null

    fun setRetryListener(listener: OnClickListener) {
        binding.btnRetry.setOnClickListener(listener)
        retryListener = listener
    }

    override fun showButton(show: Boolean, text: String?, onClick: (() -> Unit)?) {
        binding.btnRetry.isVisible = show
        // Text and action change only when the button is shown and the text is non-empty. Hiding
        // the button, or showing it with null or empty text, keeps the earlier text and listener,
        // so showButton(true, null, f) ignores f.
        if (show && !text.isNullOrEmpty()) {
            binding.btnRetry.text = text
            if (onClick != null) {
                binding.btnRetry.setOnClickListener { onClick.invoke() }
            }
        }
    }

    override fun showTopBar(show: Boolean) {
        binding.errorTopBar.isVisible = show
    }

    override fun setDesc(desc: CharSequence) {
        binding.errorDesc.text = desc
    }
}
