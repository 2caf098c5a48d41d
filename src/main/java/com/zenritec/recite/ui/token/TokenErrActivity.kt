/*
 * Shows a dialog that cannot be cancelled and tells the user to log in again, then leaves for the
 * login screen. The back key does nothing, so confirming the dialog is the only way out. On
 * confirm, the screen records that the token error was handled, opens login and finishes itself.
 * Enter and exit transitions are switched off.
 */
package com.zenritec.recite.ui.token

import android.os.Bundle
import app.navigation.ActivityLauncher
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.widget.dialog.common.SelectDialog

class TokenErrActivity : BaseActivity() {
    override fun activityInAnimation() {
        // Passing zero for both the enter and exit resources turns the transition animation off,
        // so the screen appears and disappears without motion.
        overridePendingTransition(0, 0)
    }

    override fun activityOutAnimation() {
        overridePendingTransition(0, 0)
    }

    override fun getContentViewResId(): Int {
        return R.layout.layout_activity_token_err
    }

    override fun initView(savedInstanceState: Bundle?) {
        //下个消息循环进行Dialog显示
        mHandler.postDelayed(Runnable { showErrorDialog() }, 100)
    }

    override fun initData() {
    }

    /**
     * 展示错误弹窗
     */
    private fun showErrorDialog() {
        SelectDialog.Builder()
            .setWithSingleBtn(true)
            .setCancelable(false)
            .setTitle("为保障账户安全，请重新登录")
            .setPositiveText("知道了")
            .setOnPositive {
                // This single button is the only exit, because the dialog is not cancellable and
                // onBackPressed does nothing.
                onConfirmRelogin()
            }
            .create().show(supportFragmentManager)
    }

    /**
     * 在dialog上点击了"知道了"的回调
     */
    private fun onConfirmRelogin() {
        //登录错误处理完成
        TokenErrorState.tokenErrorHandled = true
        // The handled flag is set before login opens, and finish() then removes this screen so it
        // does not stay under login.
        ActivityLauncher.openLoginDefault(this)
        finish()
    }

    override fun getLayoutType(): Int {
        return 1
    }

    /**
     * 屏蔽返回键
     */
    override fun onBackPressed() {

    }
}
