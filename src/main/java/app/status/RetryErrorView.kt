/*
 * A LinearLayout that centres the inflated error description and retry button vertically. Callers
 * set the text through setDesc and the button through setRetryListener or showButton.
 */
package app.status

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.zenritec.recite.databinding.LayoutSimpleErrorViewBinding

/**
 * 简单错误页面UI：错误描述和重试按钮（无顶栏、无背景）
 */
class RetryErrorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), DescribableView {

    val binding = LayoutSimpleErrorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setRetryListener(listener: OnClickListener) {
        binding.btnRetry.setOnClickListener(listener)
    }

    /**
     * This view has no top bar, so the call does nothing.
     */
    override fun showTopBar(show: Boolean) {
    }

    override fun setDesc(desc: CharSequence) {
        binding.errorDesc.text = desc
    }

    /**
     * Visibility always follows show. Text and click action change only when show is true and text
     * isn't empty, so a null text keeps the old label and listener. A given onClick replaces any
     * listener set by setRetryListener.
     */
    override fun showButton(show: Boolean, text: String?, onClick: (() -> Unit)?) {
        binding.btnRetry.isVisible = show
        if (show && !text.isNullOrEmpty()) {
            binding.btnRetry.text = text
            if (onClick != null) {
                binding.btnRetry.setOnClickListener { onClick.invoke() }
            }
        }
    }
}
