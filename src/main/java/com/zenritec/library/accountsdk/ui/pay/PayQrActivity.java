/*
 * Shows a payment QR code built from the URL in the launch intent and waits for the order to be
 * paid. Each onResume works out the seconds left before expiry and starts a countdown that queries
 * the order status every 5 seconds. When the time runs out the screen closes with a timeout
 * message, and onStop cancels the timer so polling stops while the screen is hidden. A query
 * status of 1 marks the payment done and sets isPaySuccess, which onDestroy reads to decide
 * whether to send the failure report. Either way the result goes out on a "wxqr" local broadcast
 * and into the pay log.
 */
package com.zenritec.library.accountsdk.ui.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.bean.pay.PayStatus;
import com.zenritec.library.accountsdk.bean.pay.QueryOrderStatusBean;
import com.zenritec.library.accountsdk.modular.pay.PayRepoLogQueue;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.task.pay.QueryOrderTask;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.QRCodeUtils;
import com.zenritec.library.accountsdk.utils.Utils;

public class PayQrActivity extends Activity implements View.OnClickListener {

    private static final String PAYURL = "payurl";
    private static final String PAYEXPIRES = "payexpires";
    private static final String ORDERMODEL = "ordermodel";

    private String payUrl;
    /**
     * Compared with Utils.getCurrentOffsetTimeStamp(), and the difference is used as a count of
     * seconds. It is 0 when the extra is missing, which makes prepareCountDown close the screen at
     * once.
     */
    private int payExpires = 0;

    private CountDownTimer mCountDownTimer;
    /**
     * Seconds between timer ticks, and also the least remaining time for which a countdown is
     * started at all.
     */
    private static final int interval = 5;
    private ImageView mShowQrImageView;
    private TextView mTitleTv;
    private Button mCloseBtn;
    private PayEneity mPayEneity;
    /**
     * Never set back to true, so only the first timer skips its opening tick; a timer restarted by
     * a later onResume queries on its first tick.
     */
    private boolean isFirstRun = true;
    /**
     * Set only when a query returns status 1, before finish(), so onDestroy does not also report a
     * failure.
     */
    private boolean isPaySuccess = false;

    /**
     * Packs the URL, expiry and order into the extras that initReciveData reads back under the
     * same keys.
     */
    public static void launchPayQrActivity(Context context, String url, int expires, PayEneity eneity) {
        Intent intent = new Intent(context, PayQrActivity.class);
        intent.putExtra(PAYURL, url);
        intent.putExtra(PAYEXPIRES, expires);
        intent.putExtra(ORDERMODEL, eneity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_qr);
        // Order matters: initData needs payUrl and mPayEneity from the extras and the views found
        // by intiView.
        initReciveData();
        intiView();
        initData();
    }

    private void initReciveData() {
        payUrl = getIntent().getStringExtra(PAYURL);
        payExpires = getIntent().getIntExtra(PAYEXPIRES, 0);
        mPayEneity = (PayEneity) getIntent().getSerializableExtra(ORDERMODEL);
    }

    private void intiView() {
        mShowQrImageView = (ImageView) findViewById(R.id.pay_qr_show_iv);
        mTitleTv = (TextView) findViewById(R.id.pay_qr_title_tv);
        mCloseBtn = (Button) findViewById(R.id.pay_activity_close);
        mCloseBtn.setOnClickListener(this);
    }

    private void initData() {
        // Draws the code with the app icon as a logo when one is available, otherwise a plain
        // code.
        Bitmap bitmap = MetaDataUtil.getAppIcon();
        if (bitmap != null) {
            mShowQrImageView.setImageBitmap(QRCodeUtils.createQRCodeWithLogo5(payUrl, 600, bitmap));
        } else {
            mShowQrImageView.setImageBitmap(QRCodeUtils.createQRCode(payUrl));
        }

        if (mPayEneity != null) {
            mTitleTv.setText(mPayEneity.getProductName());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the background recomputes the remaining time
        // instead of continuing the old timer.
        prepareCountDown();
    }

    private void prepareCountDown() {
        int timeoffset = Utils.getCurrentOffsetTimeStamp();
        // Example: payExpires 1000 and an offset of 940 give 60 seconds, so a 60000 ms timer
        // ticking every 5000 ms. A remaining time of 4 seconds, an offset past the expiry, or
        // payExpires 0 all take the timeout path instead.
        if (payExpires > 0 && payExpires > timeoffset && ((payExpires - timeoffset) >= interval)) {
            startCountDown(payExpires - timeoffset);
        } else {
            L.v("checkPayState 超时");
            closeActivity();
        }
    }

    private void startCountDown(int expires) {
        // Drops any earlier timer so that two timers never poll at the same time.
        cancelCountDown();
        mCountDownTimer = new CountDownTimer(expires * 1000, interval * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick fires right away; start polling from the next one
                if (isFirstRun) {
                    isFirstRun = false;
                    return;
                }
                L.v("checkPayState：" + millisUntilFinished);
                checkPayState();
            }

            @Override
            public void onFinish() {
                L.v("checkPayState finish");
                closeActivity();
            }

        };
        mCountDownTimer.start();
    }

    private void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Each call starts a separate asynchronous query. With no order entity nothing is queried and
     * the timer simply runs to its end.
     */
    private void checkPayState() {
        if (mPayEneity == null) {
            L.v("mPayEneity is null");
            return;
        }

        new QueryOrderTask(mPayEneity.getOrderId(), new INativeCallback() {
            @Override
            public void onSuccess(HttpTask httpTask) {
                L.v("QueryOrderTask success--->");
                QueryOrderStatusBean model = ((QueryOrderTask) httpTask).getModel();
                if (model != null) {
                    if (model.getResult() != null) {
                        // Only status 1 ends the wait. Any other status, a null model or result,
                        // and onFailure all leave the screen open, so the next tick queries again.
                        if (1 == model.getResult().getStatus()) {
                            isPaySuccess = true;
                            Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
                            // The success broadcast and step 60 log are sent before finish(), so
                            // listeners get the result before onDestroy runs.
                            postMessageForPay(1);
                            postPayLog(60, "支付成功");
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(FailMessage failMessage) {
                L.v("QueryOrderTask failure--->" + failMessage.getMessage());
            }
        }).executeAsy();
    }

    /**
     * Sends on the in-process "wxqr" action with "paystatus" 1 for success or 0 for failure;
     * LocalBroadcastManager does not deliver outside the app.
     */
    private void postMessageForPay(int code) {
        Intent intent = new Intent();
        intent.setAction("wxqr");
        intent.putExtra("paystatus", code);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Without an order entity the entry is still added, with empty strings for product, order,
     * quantity and price.
     */
    private void postPayLog(@PayStatus.Step int step, String errorMessage) {
        if (mPayEneity != null) {
            PayRepoLogQueue.addPayRepoLog("wxqr", mPayEneity.getProductId(), mPayEneity.getOrderId(), mPayEneity.getQuantity(), step, mPayEneity.getLocalPrice(), errorMessage);
        } else {
            PayRepoLogQueue.addPayRepoLog("wxqr", "", "", "", step, "", errorMessage);
        }
    }


    /**
     * Used both when too little time is left and when the timer ends, so the timeout message is
     * shown in both cases.
     */
    private void closeActivity() {
        Toast.makeText(getApplicationContext(), "二维码超时，请重试!", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops polling while the screen is hidden; onResume later starts a fresh timer from the
        // remaining time.
        cancelCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountDown();
        // Covers the timeout, the exit button in the back dialog, and any other finish without a
        // success, logging step 61 and broadcasting 0.
        if (!isPaySuccess) {
            postPayLog(61, "支付失败");
            postMessageForPay(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mCloseBtn) {
            // The close button goes through the same confirmation dialog as the back key.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes directly. The positive button only dismisses the dialog and polling
        // goes on, while the negative button calls the default back handling, which finishes the
        // screen and triggers the failure report in onDestroy.
        new AlertDialog.Builder(this).setTitle("如果您已成功支付请等待支付结果,退出将导致支付失败")
                .setCancelable(true)
                .setPositiveButton("等待", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PayQrActivity.super.onBackPressed();
                    }
                })
                .create().show();
    }

}
