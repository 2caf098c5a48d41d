/*
 * Full-screen, non-cancelable result dialog that shows a completion title and a zero-to-six star
 * score drawn with three star images. It reads "star" and "title" from the fragment arguments in
 * onActivityCreated, fills the views, and wires the submit button to dismissSelf. setDisplay
 * applies the same status bar and navigation flags as the other teaching dialogs.
 */
package com.zenritec.recite.ui.teaching.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zenritec.recite.R
import com.zenritec.recite.widget.BtnTextView
import com.zenritec.recite.widget.dialog.common.BaseDialog
import com.torlalin.enviornment.utils.WindowUtils

class PrimaryPracticeResultDialog : BaseDialog() {
    companion object {
        fun newInstance(): PrimaryPracticeResultDialog {
            val fragment = PrimaryPracticeResultDialog()
            fragment.setCanCancel(false)
            return fragment
        }
    }


    override fun getContentViewResourceId(): Int {
        return R.layout.dialog_primary_practice_result
    }

    override fun getStyle(): Int {
        return R.style.FullScreenDialogStyle_nonBlack
    }

    override fun getAnimId(): Int {
        return 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing key gives 0, but with no arguments at all star is null and no when branch
        // below matches.
        val star = arguments?.getInt("star", 0)
        val title = arguments?.getString("title", "")
        val img_star_1 = view?.findViewById<ImageView>(R.id.img_star_1)
        val img_star_2 = view?.findViewById<ImageView>(R.id.img_star_2)
        val img_star_3 = view?.findViewById<ImageView>(R.id.img_star_3)
        val tv_title = view?.findViewById<TextView>(R.id.tv_title)
        val btn_submit = view?.findViewById<BtnTextView>(R.id.btn_submit)
        tv_title?.text="恭喜完成「${title}」"

        // Sets all three star images in one call, first to third.
        fun setStars(s1: Int, s2: Int, s3: Int) {
            img_star_1?.setImageResource(s1)
            img_star_2?.setImageResource(s2)
            img_star_3?.setImageResource(s3)
        }
        // Each star point advances one image through icon_start_1, then 2, then 3 before the next
        // image starts. For example, 3 gives images 3, 2 and 1, and 5 gives 3, 3 and 2. Values
        // outside 0 to 6 leave the layout's own images.
        when (star) {
            0 -> {
                setStars(R.drawable.icon_start_1, R.drawable.icon_start_1, R.drawable.icon_start_1)
            }
            1 -> {
                setStars(R.drawable.icon_start_2, R.drawable.icon_start_1, R.drawable.icon_start_1)
            }
            2 -> {
                setStars(R.drawable.icon_start_3, R.drawable.icon_start_1, R.drawable.icon_start_1)
            }
            3 -> {
                setStars(R.drawable.icon_start_3, R.drawable.icon_start_2, R.drawable.icon_start_1)
            }
            4 -> {
                setStars(R.drawable.icon_start_3, R.drawable.icon_start_3, R.drawable.icon_start_1)
            }
            5 -> {
                setStars(R.drawable.icon_start_3, R.drawable.icon_start_3, R.drawable.icon_start_2)
            }
            6 -> {
                setStars(R.drawable.icon_start_3, R.drawable.icon_start_3, R.drawable.icon_start_3)
            }

        }
        // Submit is the only close path, because newInstance disables cancelling.
        btn_submit?.setOnClickListener { v -> onCloseClick(v) }
    }

    override fun setDisplay() {
        WindowUtils.transparentStatusBar(dialog!!.window)
        WindowUtils.setLightStatusBar(dialog!!.window, true)
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }


    private fun onCloseClick(v: View) {
        // Closes through BaseDialog's dismissSelf rather than calling dismiss directly.
        dismissSelf()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
