/*
 * Makes a text view whose words can be tapped to look them up, and which styles its text through
 * TextSpanUtils. A WMTextListener installed as the touch listener reports the touched text, offset
 * and rect. onTextClick passes them to a WordSearchHelper, tagged with the learn page type, while
 * enableClick is true. Non-blank text given to setText goes through the span helper, guarded by
 * the processing flag.
 */
package com.zenritec.recite.course.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.utils.text.WMTextListener
import app.recite.event.PageType
import app.learn2.WordSearchHelper
import app.text2.TextSpanUtils

/**
 * @description: 单词点击
 */

class WordClickTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The context is cast to BaseActivity, so this view can only be built inside such an activity;
     * any other context throws ClassCastException during construction.
     */
    val internalSearchWordManager =
        WordSearchHelper(context as BaseActivity, null)
    private val textListener = WMTextListener { v, text, start, end, offset, rect ->
        onTextClick(
            v,
            text,
            start,
            end,
            offset,
            rect
        )
    }

    /**
     * The init block sets this to true, so clicks are enabled unless a caller turns them off.
     */
    var enableClick: Boolean = false

    private var processing = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the flag on detach, so the next setText after re-attaching goes through the span
        // helper again.
        processing = false
    }

    init {
        setOnTouchListener(textListener)
        enableClick = true
    }

    private fun onTextClick(
        v: View,
        text: CharSequence,
        start: Int,
        end: Int,
        offset: Int,
        rect: Rect
    ) {
        // start and end are not used; lookup gets only the character offset and the touched rect.
        if (enableClick) {
            internalSearchWordManager.lookup(
                v as TextView,
                text,
                offset,
                rect,
                PageType.PAGE_LEARN.code.toInt()
            )
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        Log.d("wordclickTV", "$text  $processing")
        // Null or blank text skips the span helper and is set directly.
        if (text == null || text.isBlank()) {
            super.setText(text, type)
            return
        }
        // The flag is set while the span helper runs and is cleared once it returns, so nested
        // setText calls from the helper are set as they are.
        if (!processing && !text.isNullOrBlank()) {
            processing = true
            try {
                TextSpanUtils.setHighlightTextExcept(
                    this@WordClickTextView,
                    text,
                    null,
                    0,
                    true,
                    false,
                    null
                )
            } finally {
                processing = false
            }
        } else {
            super.setText(text, type)
        }
    }
}
