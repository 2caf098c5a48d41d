/*
 * Full-screen, non-cancelable dialog that plays a finish Lottie animation and closes when the
 * animation view is tapped. newInstance sets non-cancelability before the dialog is shown, and
 * onActivityCreated loads the animation assets, starts playback and later binds the click.
 * setDisplay makes the status bar transparent with light icons and clears translucent navigation.
 */
package com.zenritec.recite.ui.teaching.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.zenritec.recite.R
import com.zenritec.recite.widget.SupportLottieAnimationView
import com.zenritec.recite.widget.dialog.common.BaseDialog
import com.torlalin.enviornment.utils.WindowUtils

class PrimaryBookFinishDialog : BaseDialog() {
    companion object {
        fun newInstance(): PrimaryBookFinishDialog {
            val fragment = PrimaryBookFinishDialog()
            // The dialog cannot be cancelled by back or outside touch, so the animation tap is the
            // only way to close it.
            fragment.setCanCancel(false)
            return fragment
        }
    }


    override fun getContentViewResourceId(): Int {
        return R.layout.dialog_primary_book_finish
    }

    override fun getStyle(): Int {
        return R.style.FullScreenDialogStyle_nonBlack
    }

    override fun getAnimId(): Int {
       return 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val slav_book_finish = view?.findViewById<SupportLottieAnimationView>(R.id.slav_book_finish)

        // The images folder is set before playAnimation so the animation can resolve its image
        // assets from this assets path.
        slav_book_finish?.setImageAssetsFolder("lottie/tabmain/finish/images")
        slav_book_finish?.playAnimation()
        // The close click is only bound once the animation has been running for a moment
        slav_book_finish?.postDelayed({ bindCloseButton(slav_book_finish) }, 500)
    }

    override fun setDisplay() {
        // dialog is force-unwrapped here, so this must run only after the dialog exists.
        WindowUtils.transparentStatusBar(dialog!!.window)
        WindowUtils.setLightStatusBar(dialog!!.window, true)
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }


    private fun bindCloseButton(lottieAnimationView: SupportLottieAnimationView?) {
        // The animation view itself acts as the close button; there is no separate button.
        lottieAnimationView?.setOnClickListener { v -> onCloseClick(v)  }
    }


    private fun onCloseClick(v: View) {
        super.dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }
}
