/*
 * Recolors a dictionary meaning row for a forced dark look and can repeat that styling after a
 * configuration change. bind stores its arguments in the view's fields, and onConfigurationChanged
 * reuses those fields to call bind again. When forceDark is false, bind only records the arguments
 * and changes no child view.
 */
package com.zenritec.recite.ui.learnnew.learn.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenritec.recite.R
import com.zenritec.recite.utils.ResourceUtils

class CollinsItemRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * forceDark and viewType stay null until the first bind, and onConfigurationChanged uses that
     * null state to skip views that were never bound.
     */
    var forceDark: Boolean? = null
    var viewType: Int? = null
    /**
     * from is kept only so a rebind can pass the same value back into bind.
     */
    var from: String = ""

    fun bind(forceDark: Boolean, viewType: Int, from: String) {
        this.forceDark = forceDark
        this.viewType = viewType
        this.from = from
        // Every child is looked up on each bind, so all these ids must exist in the inflated
        // layout; a missing id yields null and the calls below would throw.
        val tvPosition = findViewById<TextView>(R.id.position)
        val vLineTop = findViewById<View>(R.id.v_line_top)
        val vLineBottom = findViewById<View>(R.id.v_line_bottom)
        val tvCharacter = findViewById<TextView>(R.id.txt_character)
        val tvCnExplain = findViewById<TextView>(R.id.txt_cn_explain)
        val tvEnExplain = findViewById<TextView>(R.id.txt_en_explain)
        val enExplainLayout = findViewById<View>(R.id.en_explain_layout)
        val tvEnExplainTag = findViewById<TextView>(R.id.txt_en_explain_tag)
        val tvExampleTag = findViewById<TextView>(R.id.txt_example_tag)
        val ivSound = findViewById<ImageView>(R.id.iv_sound)
        // Light colors are never restored here, so a view styled dark by one bind keeps those
        // colors after a later bind with forceDark false.
        if (forceDark) {
            // these view types keep their default colors
            if (viewType != 268436002 && viewType != 268435729 && viewType != 268436275 && viewType != 268436821) {
                // The two divider lines and the two tag labels share one color resource, while the
                // word and both explanations share another.
                vLineTop.setBackgroundColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60))
                vLineBottom.setBackgroundColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60))
                tvCharacter.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80))
                tvCnExplain.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80))
                tvEnExplain.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80))
                enExplainLayout.background = ResourceUtils.getDrawable(R.drawable.bg_meaning_card_item_en_translation_dark)
                tvEnExplainTag.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60))
                tvExampleTag.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60))
                ivSound.setImageResource(R.drawable.icon_sound_dark)
                // The position badge gets both a dark circle background and a grey text color.
                tvPosition.background = ResourceUtils.getDrawable(R.drawable.bg_circle_collins_meaning_order_dark)
                tvPosition.setTextColor(ResourceUtils.getColor(R.color.color_666666))
            }
        }
    }

    /**
     * Android calls this on configuration changes such as a night-mode switch; rebinding then
     * reapplies the dark styling to the children.
     */
    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Both fields are non-null only after bind has run once, which is what makes the !! below
        // succeed.
        if (forceDark != null && viewType != null) {
            bind(forceDark!!, viewType!!, from)
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
    }
}
