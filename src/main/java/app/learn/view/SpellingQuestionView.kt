/*
 * A spelling question that reuses SpellQuestionView with its own layout and adds no view setup of
 * its own. After the parent binds a question, it sets the title's visibility and passes the word's
 * spiral progress to the spell view.
 */
package app.learn.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zenritec.recite.R
import com.zenritec.recite.ui.learnnew.question.SpellQuestionView
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity
import app.question.Question

class SpellingQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SpellQuestionView(context, attrs, defStyleAttr) {

    override fun getLayoutRes(): Int {
        return R.layout.layout_scene_combine_spelling
    }

    override fun initViews() {
    }

    override fun setData(question: Question) {
        super.setData(question)
        // The check is made on the view's own context, so the title shows only when that context
        // is a SpiralLearnActivity.
        spellView?.setTitleVisible(
            if (context is SpiralLearnActivity) View.VISIBLE else View.GONE
        )
        spellView?.updateContent(question.mBaseWord.spiralProgress, true)
    }

    override fun shouldAnimate(): Boolean {
        return true
    }

}
