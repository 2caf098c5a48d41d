/*
 * Runs a camera scanner limited to QR codes and hands the first non-empty result to the callback
 * held by the ScanQrcodeBridgeCall singleton, then closes. The camera starts in onStart and stops
 * in onStop, and the view is released in onDestroy. A camera permission request made in onStart
 * restarts the camera once it is granted. The back key, the back button, a successful scan and the
 * denied-permission dialog all leave through closeActivity, which clears the bridge callback
 * before finishing.
 */
package com.zenritec.library.accountsdk.ui.qrcode;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.modular.qrcode.ScanQrcodeBridgeCall;

import java.util.List;

public class ScanningActivity extends Activity implements View.OnClickListener, QRCodeView.Delegate {
    private static final int reqPHOTOCode = 999;
    private static final int REQUEST_PERMISSION_CAMERA = 1000;
    private static final int REQUEST_PERMISSION_PHOTO = 1001;
    private ZXingView mZXingView;
    private ImageButton mBackBtn;
    private ImageButton mFlashBtn;

    private List<String> mSelectPhotoPath;
    /**
     * Starts off and changes only in toggleFlashLight, so it tracks the torch state only as far as
     * this screen sets it.
     */
    private boolean flashLightOpen = false;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ScanningActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        mZXingView = (ZXingView) findViewById(R.id.activity_qr_sacn_zxingview);
        mBackBtn = (ImageButton) findViewById(R.id.activity_qr_sacn_back_btn);
        mFlashBtn = (ImageButton) findViewById(R.id.activity_qr_sacn_flash_btn);
        mBackBtn.setOnClickListener(this);
        mFlashBtn.setOnClickListener(this);
        mZXingView.changeToScanQRCodeStyle();
        mZXingView.setType(BarcodeType.ONLY_QR_CODE, null);
        // Registers this activity so that scan results and camera errors come back to its Delegate
        // methods.
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started right after the request, without waiting for the answer. When
        // permission was missing, onRequestPermissionsResult starts it again after a grant.
        requestCodeQRCodePermissions();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts spotting after any returning activity result, whatever the request or result
        // code.
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Stops the camera before super so it is released while the screen is not visible; onStart
        // opens it again.
        mZXingView.stopCamera();
        super.onStop();
    }

    private void requestCodeQRCodePermissions() {
        // Below Android M, permissions are granted at install, so no runtime request is made
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
        }
    }

    public void toggleFlashLight() {
        if (flashLightOpen) {
            mZXingView.closeFlashlight();
        } else {
            mZXingView.openFlashlight();
        }
        flashLightOpen = !flashLightOpen;
    }

    @Override
    public void onClick(View v) {
        if (v == mBackBtn) {
            closeActivity();
        } else if (v == mFlashBtn) {
            // The icon is picked from the state before the toggle. With the torch off, the "on"
            // icon is set and then the torch is opened.
            mFlashBtn.setImageResource(flashLightOpen ? R.drawable.ic_flash_off_white_24dp : R.drawable.ic_flash_on_white_24dp);
            toggleFlashLight();
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    private void closeActivity() {
        // Clears the callback on every exit through here, whether or not a result was delivered.
        ScanQrcodeBridgeCall.getInstance().clearCallBack();
        finish();
    }

    /**
     * 扫描结果回调
     *
     * @param result 扫描结果
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty decode keeps the screen open and restarts spotting for another try.
        if (TextUtils.isEmpty(result)) {
            mZXingView.startSpot();
            return;
        }
        // With no bridge callback the result is dropped and there is no vibration, but the screen
        // still closes.
        if (ScanQrcodeBridgeCall.getInstance().getScanQrcodeBridge() != null) {
            ScanQrcodeBridgeCall.getInstance().getScanQrcodeBridge().onResult(result);
            vibrate();
        }
        closeActivity();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, matches neither branch, so
        // nothing happens.
        if (grantResults.length > 0 && requestCode == REQUEST_PERMISSION_CAMERA && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("请在系统设置中为App开启摄像头权限后重试")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This closes through closeActivity, so the bridge callback is
                            // cleared on this path too.
                            closeActivity();
                        }
                    }).show();
        } else if (grantResults.length > 0 && requestCode == REQUEST_PERMISSION_CAMERA) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
    }

    private void vibrate() {
        Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration confirms a delivered result; the platform requires the VIBRATE
        // permission for this call.
        mVibrator.vibrate(200);
    }
}
