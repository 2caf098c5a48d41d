/*
 * A numeric, masked input capped at four characters by a length filter. A text watcher calls the
 * listener whenever the text is exactly four characters long. The check runs on every change, so
 * it fires again after a digit is deleted and retyped, or when four characters are set from code.
 * clearContent empties the field without firing it.
 */
package com.zenritec.recite.ui.teen.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 验证码/密码输入框：输满位数后回调输入内容
 */
class VerifyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun interface InputCompleteListener {
        fun onInputComplete(view: VerifyEditText, content: String?)
    }

    private var inputCompleteListener: InputCompleteListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires once the last digit is typed.
                if (s != null && s.length == CODE_LENGTH) {
                    // The listener is read at each change, so one set after typing began still
                    // receives the completion; with none set, nothing is called.
                    inputCompleteListener?.onInputComplete(this@VerifyEditText, s.toString())
                }
            }
        })
    }

    fun setInputCompleteListener(listener: InputCompleteListener?) {
        inputCompleteListener = listener
    }

    fun clearContent() {
        setText("")
    }

    companion object {
        private const val CODE_LENGTH = 4
    }
}
