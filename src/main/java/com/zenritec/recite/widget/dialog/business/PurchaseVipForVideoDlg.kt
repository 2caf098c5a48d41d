/*
 * Bottom dialog shown when the day's free spoken-video plays are used up, prompting the user to
 * buy VIP. initView logs a show event, wires both buttons and subscribes to payment results. The
 * dialog calls dismissSelf on the negative button, on a successful payment, or at once if the user
 * already has the VIP role. The positive button notifies the listener and opens the purchase page
 * without closing the dialog.
 */
package com.zenritec.recite.widget.dialog.business

import android.view.View
import app.analytics.TrackingHelper
import app.navigation.ActivityLauncher
import app.payment.PaymentManager
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.databinding.DialogPurchaseVipForVideoBinding
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog

/**
 * 口语视频播放次数已经用完，弹出这个提示，引起用户再次购买的提示信息
 *
 */
class PurchaseVipForVideoDlg : BaseBottomDialog() {

    override fun getContentViewResourceId(): Int {
        return R.layout.dialog_purchase_vip_for_video
    }

    override fun initView() {
        TrackingHelper.uploadEvent3("oral_sale_window_show")
        // canCancel is cleared, so closing is left to the two buttons and the payment observer.
        canCancel = false
        val binding = DialogPurchaseVipForVideoBinding.bind(rootView)
        binding.dialogTitle.setTitleText("今日免费次数已用完")
        binding.tvPositive.setOnClickListener { v -> onPositiveClick(v) }
        // Passing this dialog as the owner lets a successful payment on the opened purchase page
        // dismiss it.
        PaymentManager.getInstance().observeResult(this) { result ->
             onVipStateChanged(result)
        }
        binding.tvNegative.setOnClickListener { v -> onNegativeClick(v) }
        // This check runs after all wiring, so a user who already has the VIP role never keeps the
        // prompt open.
        if (UserRightProvider.getInstance().hasVipRole()) {
            dismissSelf()
        }
    }

    private fun onNegativeClick(v: View?) {
        listener?.onHide(this)
        dismissSelf()
    }

    private fun onVipStateChanged(result: PaymentManager.PayResult?) {
        // A null result or a failed payment leaves the dialog open.
        if (result != null) {
            if (result.success) {
                dismissSelf()
            }
        }
    }

    private fun onPositiveClick(v: View?) {
        TrackingHelper.uploadEvent3("oral_sale_window_click")
        listener?.onShow(this)
        // The dialog stays open here and closes only when the payment observer reports success.
        ActivityLauncher.openWebResult(context, LearnApp.AppUrls.PURCHASE_VIP_URL, "oral_sale_window", false)
    }
}
