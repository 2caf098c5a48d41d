/*
 * Renders the heading row above a group of phrases in the same list. It sets its top margin from
 * the row's position, chooses the light or dark background and text color, and shows the
 * WordBookAd title. tvTitle is found in onFinishInflate, and bindTitle relies on it being set.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.recite.model.WordBookAd
import com.zenritec.recite.R
import com.zenritec.recite.utils.ResourceUtils
import com.torlalin.enviornment.utils.ScreenUtils2

class SimplePhraseTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var tvTitle: TextView? = null
    fun bindTitle(titleText: WordBookAd, isDarkBackground: Boolean, position: Int) {
        // The view must be a direct RecyclerView item for this cast to succeed. Position 0 gets
        // ScreenUtils2.dp8 and every later position gets dp20.
        val layoutParams: RecyclerView.LayoutParams = getLayoutParams() as RecyclerView.LayoutParams
        if (position == 0) {
            layoutParams.topMargin = ScreenUtils2.dp8
        } else {
            layoutParams.topMargin = ScreenUtils2.dp20
        }
        var textColorId = R.color.color_text_title_main
        // The light background is always set first and then replaced when the background is dark,
        // so each bind resets whatever a recycled view showed before.
        setBackground(ResourceUtils.getDrawable(R.drawable.simple_phrase_title_bg))
        if (isDarkBackground) {
            textColorId = R.color.white_ffffff_alpha_80
            setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_phrase_title_bg_dark))
        }
        tvTitle?.setTextColor(ResourceUtils.getColor(textColorId))
        tvTitle?.setText(titleText.title)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        tvTitle = findViewById(R.id.tv_title)
    }
}
