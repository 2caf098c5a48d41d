/*
 * Turns one local "wxqr" broadcast into one pay callback. Registering drops any earlier receiver
 * and keeps the new one, bound to the caller's callback, in a static field, so at most one listens
 * at a time. When a matching broadcast arrives, the receiver reports success if the paystatus
 * extra is 1 and failure for anything else, then unregisters itself.
 */
package com.zenritec.library.accountsdk.modular.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.pay.PayResultMessage;

public class PayStatusBroadReceiv extends BroadcastReceiver {

    /**
     * Extra key read in onReceive; its int value 1 means success.
     */
    public static final String PAYSTATUS = "paystatus"; //1:成功，其他失败

    private ZenriTecPayCallback mZenriTecPayCallback;

    /**
     * The receiver currently registered, or null when none is.
     */
    public static PayStatusBroadReceiv payStatusBroadReceiv;

    public PayStatusBroadReceiv(ZenriTecPayCallback zenriTecCallback) {
        this.mZenriTecPayCallback = zenriTecCallback;
    }

    /**
     * A receiver built this way has no callback, so a matching broadcast only makes it unregister.
     */
    public PayStatusBroadReceiv() {

    }

    public static void regiestPayStatusBroad(ZenriTecPayCallback zenriTecCallback) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wxqr");
        // Must run before the field is replaced. Afterwards the old receiver could no longer be
        // reached to unregister, and it would keep delivering to its callback.
        unRegiestPayStatusBroad();
        payStatusBroadReceiv = new PayStatusBroadReceiv(zenriTecCallback);
        LocalBroadcastManager.getInstance(AccountHelp.getInstance().mContext).registerReceiver(payStatusBroadReceiv, intentFilter);
    }

    public static void unRegiestPayStatusBroad() {
        if (payStatusBroadReceiv != null) {
            LocalBroadcastManager.getInstance(AccountHelp.getInstance().mContext).unregisterReceiver(payStatusBroadReceiv);
            payStatusBroadReceiv = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && (intent.getAction().equals("wxqr"))) {
            // A missing extra reads as -1 and is reported as failure.
            int status = intent.getIntExtra(PAYSTATUS, -1);
            if (1 == status) {
                if (mZenriTecPayCallback != null) {
                    PayResultMessage resultMessage = new PayResultMessage();
                    resultMessage.setCode("0");
                    resultMessage.setMsg("success");
                    mZenriTecPayCallback.onSuccess(resultMessage);
                }
            } else {
                if (mZenriTecPayCallback != null) {
                    FailMessage failMessage = new FailMessage();
                    failMessage.setCode(200101);
                    failMessage.setMessage("pay to wx qrcode error:");
                    mZenriTecPayCallback.onFailure(failMessage);
                }
            }
            // One broadcast per registration: later ones are ignored until the callback is
            // registered again.
            unRegiestPayStatusBroad();
        }
    }
}
