/*
 * Shows a dialog that displays a team code. Tapping the share row copies the code to the clipboard
 * and then opens the WeChat app by its package name. setDisplay turns the window into a full-width
 * panel of wrap-content height, pinned to the bottom of the screen.
 */
package com.zenritec.recite.widget.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.widget.dialog.common.BaseDialog
import com.torlalin.enviornment.utils.ScreenUtils

class WxShareTextDialog(private val teamCode: String) : BaseDialog() {

    override fun getContentViewResourceId(): Int = R.layout.dialog_share_text_to_wx

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ?. calls mean that a layout without these ids skips the step and does not crash.
        view.findViewById<TextView>(R.id.tv_team_code)?.text = teamCode
        view.findViewById<LinearLayout>(R.id.ll_share_to_wx)?.setOnClickListener {
            // Copies first so the code is already on the clipboard when WeChat opens.
            copyTeamCodeToClipboard()
            openWeChat()
        }
    }

    override fun setDisplay() {
        // Returns with no changes while the dialog has no window.
        val window = dialog?.window ?: return
        val wl = window.attributes
        wl.width = ScreenUtils.getScreenWidth(LearnApp.getInstance())
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT
        wl.gravity = Gravity.BOTTOM
        window.attributes = wl
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    fun copyTeamCodeToClipboard() {
        val clipboardManager =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // "label" is only the clip description; the pasted text is teamCode.
        val clipData = ClipData.newPlainText("label", teamCode)
        clipboardManager?.setPrimaryClip(clipData)
    }

    fun openWeChat() {
        try {
            // getLaunchIntentForPackage returns null when the app is not installed, so nothing
            // opens; an exception from startActivity is printed and swallowed.
            val launchIntent = context?.packageManager?.getLaunchIntentForPackage("com.tencent.mm")
            if (launchIntent != null) {
                context?.startActivity(launchIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
