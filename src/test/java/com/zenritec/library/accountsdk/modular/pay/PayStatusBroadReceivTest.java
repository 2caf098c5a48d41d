/*
 * Registers a pay callback through PayStatusBroadReceiv and sends the same unpaid status broadcast
 * twice through LocalBroadcastManager. The callback records failure codes and fails the test on
 * any success. After both sends only one failure is expected, which shows the receiver stops
 * listening after its first delivery.
 */
package com.zenritec.library.accountsdk.modular.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.pay.PayResultMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The QR pay page closing unpaid (status 0) reaches the pay callback once as failure 200101;
 * the receiver then unregisters itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayStatusBroadReceivTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unpaidQrPageReportsOneFailure() {
        AccountHelp.getInstance().mContext = app;
        List<Integer> failures = new ArrayList<>();
        PayStatusBroadReceiv.regiestPayStatusBroad(new ZenriTecPayCallback() {
            @Override
            public void onSuccess(PayResultMessage payResultMessage) {
                // Any success report fails the test at once.
                fail("reported paid");
            }

            @Override
            public void onFailure(FailMessage failMessage) {
                failures.add(failMessage.getCode());
            }
        });
        // The action string and PAYSTATUS extra must match what the receiver registered for;
        // status 0 is the unpaid case.
        Intent unpaid = new Intent("wxqr").putExtra(PayStatusBroadReceiv.PAYSTATUS, 0);
        // Sent twice: a second recorded failure would mean the receiver was still registered.
        for (int i = 0; i < 2; i++) {
            LocalBroadcastManager.getInstance(app).sendBroadcast(unpaid);
            // LocalBroadcastManager dispatches through a main-looper handler, so idling runs the
            // receiver before the next send.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(200101), failures);
    }
}
