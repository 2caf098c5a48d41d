/*
 * Bottom sheet dialog asking whether to turn off the word card drop feature. newInstance stores an
 * optional callback, and onCreateView inflates the binding before calling initView, which needs
 * it. Showing the dialog logs an event and marks the tip as shown. Either button runs the callback
 * and then dismisses; only the action button also switches the feature off and uploads settings.
 */
package com.zenritec.recite.ui.wordcard

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.analytics.TrackingHelper
import com.zenritec.recite.R
import com.zenritec.recite.cache.UserSettingsManager
import com.zenritec.recite.databinding.DialogCloseWordCardDropBinding
import com.zenritec.recite.utils.AppSettings
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.extensions.wordCardDropOn
import com.zenritec.recite.widget.dialog.common.BaseDialog

class CloseCardDropDialog : BaseDialog() {

    private lateinit var binding: DialogCloseWordCardDropBinding

    private var callback: (() -> Unit)? = null

    companion object {
        /**
         * callback 消失后的回调
         */
        fun newInstance(callback: (() -> Unit)? = null): CloseCardDropDialog {
            val dialog = CloseCardDropDialog()
            dialog.callback = callback
            // The two buttons are meant to be the only way out, so both of them run the callback.
            dialog.setCanCancel(false)
            return dialog
        }
    }

    override fun getAnimId(): Int {
        return R.style.DialogStyle_bottom_in
    }

    override fun getContentViewResourceId(): Int {
        // No layout resource is given here because the content comes from view binding in
        // onCreateView.
        return 0
    }

    override fun getStyle(): Int {
        return R.style.DialogCommon
    }

    override fun initView() {
        // The tip is marked as shown when the view is built, so this happens even if the user
        // picks neither button.
        TrackingHelper.uploadEventWithParams("close_word_card_window_show", hashMapOf<String, Any?>())
        // 转标志
        AppSettings.getInstance().markWordCardDropCloseTipShown()
        binding.btnAction.setOnClickListener {
            // 关闭单词卡片
            val map = HashMap<String, Any?>()
            map["type"] = "close"
            TrackingHelper.uploadEventWithParams("close_word_card_window_click", map)
            // Setting the flag to 0 turns the feature off, and the settings upload that follows
            // sends the new value.
            wordCardDropOn = 0
            UserSettingsManager.getInstance().uploadDefaultSettings()
            if (callback != null) {
                callback?.invoke()
            }
            this.dismiss()
        }
        // Going back leaves the feature setting as it was and only closes the dialog.
        binding.btnBack.setOnClickListener {
            // 关闭本弹窗
            if (callback != null) {
                callback?.invoke()
            }
            this.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCloseWordCardDropBinding.inflate(
            inflater,
            container,
            false
        )
        // initView reads the lateinit binding, so it must run after the assignment above or it
        // throws UninitializedPropertyAccessException.
        initView()
        return binding.root
    }

    override fun setDisplay() {
        // The !! calls throw if there is no dialog or window yet; the catch prints that failure
        // and leaves the default layout in place.
        try {
            val w: Window = dialog!!.window!!
            val p = w.attributes
            p.width = ScreenUtil.getContentWidth()
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
            p.gravity = Gravity.BOTTOM
            p.dimAmount = 0.6f
            dialog!!.window!!.attributes = p
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
