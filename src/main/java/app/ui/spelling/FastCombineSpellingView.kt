/*
 * A spelling question view using the fast-combine layout, which feeds the question word's spiral
 * progress into its spell view and opts out of animation.
 */
package app.ui.spelling

import android.content.Context
import android.util.AttributeSet
import android.view.View

import app.question.Question

import com.zenritec.recite.R
import com.zenritec.recite.ui.learnnew.question.SpellQuestionView
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity

class FastCombineSpellingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : SpellQuestionView(context, attrs, defStyleAttr) {
  override fun getLayoutRes(): Int {
    return R.layout.layout_fast_combine_spelling
  }

  override fun setData(data: Question) {
    super.setData(data)
    // The title shows only when the view's context is a SpiralLearnActivity itself, not a wrapper
    // around it.
    spellView?.setTitleVisible(if (context is SpiralLearnActivity) View.VISIBLE else View.GONE)
    spellView?.updateContent(data.mBaseWord.spiralProgress, false)
  }

  override fun shouldAnimate(): Boolean {
    return false
  }

  override fun initViews() {

  }
}
