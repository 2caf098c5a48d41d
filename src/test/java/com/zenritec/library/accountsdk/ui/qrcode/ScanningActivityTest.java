package com.zenritec.library.accountsdk.ui.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenritec.library.accountsdk.modular.qrcode.ScanQrcodeBridgeCall;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A scanned code's text goes to the registered scan callback and the scanner closes; an empty
 * read keeps scanning. The camera's decode is the view's part, so its result is handed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanningActivityTest {

    @Test
    public void scannedTextGoesToCallbackAndCloses() {
        List<String> scanned = new ArrayList<>();
        ScanQrcodeBridgeCall.getInstance().setOperationBridge(scanned::add);
        ScanningActivity scanner = Robolectric.buildActivity(ScanningActivity.class).setup().get();

        scanner.onScanQRCodeSuccess("");
        assertFalse(scanner.isFinishing());
        scanner.onScanQRCodeSuccess("https://login.example/qr?code=42");
        assertEquals(List.of("https://login.example/qr?code=42"), scanned);
        assertTrue(scanner.isFinishing());
        assertNull(ScanQrcodeBridgeCall.getInstance().getScanQrcodeBridge());
    }
}
