/*
 * A compound view that inflates its own layout and turns debounced taps on its two buttons into
 * callbacks the host registers. Taps that arrive before a callback is set do nothing, because the
 * notify methods only invoke a nullable lambda. The host can also restyle the view for a dark
 * background, swap the tip text by question type, and enable or disable the not-remember button.
 */
package com.zenritec.recite.ui.learnnew.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutThoughtModeBinding
import com.zenritec.recite.utils.DebouncedClickListener
import com.zenritec.recite.utils.ResourceUtils

class ThoughtModeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: LayoutThoughtModeBinding
    private var notRememberCallBack: (() -> Unit)? = null
    private var showOptionCallBack: (() -> Unit)? = null

    /**
     * The layout is inflated with attachToParent true, so its views become children of this
     * ConstraintLayout. Both listeners go through the public notify methods, so a host can fire
     * the same callbacks in code as a tap would.
     */
    init {
        binding = LayoutThoughtModeBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvNotRemember.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                notifyNotRemember()
            }
        })
        binding.tvShowOptions.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                notifyShowOption()
            }
        })
    }

    fun applyDarkTheme() {
        binding.tvShowOptionsTip.setTextColor(ResourceUtils.getColor(R.color.color_b3ffffff))
        binding.tvShowOptions.setTextColor(ResourceUtils.getColor(R.color.white))
        binding.tvShowOptions.setBackgroundResource(R.drawable.bg_thought_show_option_dark)
        // View.foreground can only be set on API 23 and above, so on older devices this button
        // gets no pressed-state foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tvShowOptions.foreground = ResourceUtils.getDrawable(R.drawable.tv_option_preess_bg_dark)
        }
        binding.tvNotRemember.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv4_alpha_70))
        binding.tvNotRemember.background = ResourceUtils.getDrawable(R.drawable.tv_not_remmber_preess_bg_dark)
    }

    fun setQuestionType(type: Int) {
        // Only type 1 selects the thought_eng_select_chn tip; every other value, including 0 or an
        // unknown code, falls through to thought_chn_select_eng.
        if (type == 1) {
            binding.tvShowOptionsTip.text = ResourceUtils.getString2(R.string.thought_eng_select_chn)
        } else
            binding.tvShowOptionsTip.text =
                ResourceUtils.getString2(R.string.thought_chn_select_eng)
    }

    fun notifyNotRemember() {
        notRememberCallBack?.invoke()
    }

    fun notifyShowOption() {
        showOptionCallBack?.invoke()
    }

    fun setHandleNotRememberCallBack(callBack: () -> Unit) {
        notRememberCallBack = callBack
    }

    fun setHandleShowOptionCallBack(callBack: () -> Unit) {
        showOptionCallBack = callBack
    }

    /**
     * Disabling the view blocks its taps at the view level, so notifyNotRemember can still be
     * called directly.
     */
    fun setNotRememberEnabled(enable: Boolean) {
        binding.tvNotRemember.isEnabled = enable
    }

}
