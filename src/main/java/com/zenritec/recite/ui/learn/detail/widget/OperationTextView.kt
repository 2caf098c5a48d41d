package com.zenritec.recite.ui.learn.detail.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zenritec.recite.databinding.LayoutTvOperationBinding

class OperationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    @JvmField
    var binding: LayoutTvOperationBinding

    init {
        // Inflated views attach directly to this LinearLayout, which becomes their parent.
        binding = LayoutTvOperationBinding.inflate(LayoutInflater.from(context), this, true)
        this.orientation = VERTICAL
    }

    fun setDescText(descText: CharSequence?) {
        // Null or empty text hides the view with GONE so it takes no space; its earlier text stays
        // set.
        if (TextUtils.isEmpty(descText)) {
            binding.tvOperationDesc.visibility = GONE
        } else {
            binding.tvOperationDesc.text = descText
            binding.tvOperationDesc.visibility = VISIBLE
        }
    }

    fun setTitleText(titleText: CharSequence?) {
        // Same hiding rule as the description.
        if (TextUtils.isEmpty(titleText)) {
            binding.tvOperationTitle.visibility = GONE
        } else {
            binding.tvOperationTitle.text = titleText
            binding.tvOperationTitle.visibility = VISIBLE
        }
    }
}
