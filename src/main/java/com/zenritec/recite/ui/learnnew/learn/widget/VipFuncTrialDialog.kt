/*
 * Center dialog that shows a trial illustration for one paid feature and closes on any tap.
 * newInstance puts the feature type in the fragment arguments, fragmentExtra reads it back, and
 * onViewCreated picks the image and wires tracked dismissal. The overrides give BaseDialogCenter
 * the layout, the animation style and the window size.
 */
package com.zenritec.recite.ui.learnnew.learn.widget

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.fragmentExtra
import com.zenritec.recite.widget.dialog.common.BaseDialogCenter

import com.torlalin.enviornment.utils.DensityUtils

import app.analytics.TrackingHelper

class VipFuncTrialDialog : BaseDialogCenter() {
    companion object {
        private const val FuncType = "func_type"
        /**
         * Keeps the type in arguments, so it is restored when the fragment is recreated.
         */
        fun newInstance(funcType: String): VipFuncTrialDialog {
            val vipFuncTrialDialog = VipFuncTrialDialog()
            val args = Bundle()
            args.putString(FuncType, funcType)
            vipFuncTrialDialog.arguments = args
            return vipFuncTrialDialog
        }
    }
    /**
     * Null when the argument is absent; a null type then shows the root image and is sent as is in
     * tracking.
     */
    private val funcType: String? by fragmentExtra(FuncType)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap anywhere on the content counts as confirm. The close icon has its own listener, so
        // its taps log close instead.
        view.setOnClickListener {
            TrackingHelper.trackEvent("trail_window_click", "position", "confirm", "type", funcType)
            dismiss()
        }
        val closeView = view.findViewById<View>(R.id.iv_close)
        closeView.setOnClickListener {
            TrackingHelper.trackEvent("trail_window_click", "position", "close", "type", funcType)
            dismiss()
        }
        val imgView = view.findViewById<ImageView>(R.id.iv_img)
        // A null or unknown type falls through to the root image.
        val img = when (funcType) {
            "derive_word" -> R.drawable.img_vip_trial_derivation
            "collins" -> R.drawable.img_vip_trial_collins
            else -> R.drawable.img_vip_trial_root
        }
        imgView.setImageResource(img)
    }

    override fun setDisplay() {
        // The !! operators need the dialog and its window to exist, so this works only after the
        // dialog is created.
        val window = dialog!!.window

        val params = window!!.attributes
        // Fixed at 326dp wide, about 978px at density 3; the height wraps content, and a 0.6 dim
        // darkens what is behind.
        params.width = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 326f).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.6f
        dialog!!.window!!.attributes = params
    }

    override fun getAnimId(): Int {
        return R.style.center_dialog_anim
    }

    override fun getContentViewResourceId(): Int {
        return R.layout.dialog_vip_func_trial
    }
}
