// Stand-in for BGAQRCode-Android (bingoogolapple; not served by the registry): only what this app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Camera preview that, while spotting, decodes preview frames (processData) until one holds a code;
 * the text goes to Delegate.onScanQRCodeSuccess and spotting stops.
 */
@SuppressWarnings("deprecation")
public abstract class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final SurfaceView surfaceView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private Camera camera;
    private Delegate delegate;
    private boolean surfaceReady;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes one preview frame (NV21); null when it holds no code. Runs off the main thread. */
    protected abstract String processData(byte[] data, int width, int height);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (camera != null) return;
        try {
            camera = Camera.open();
            // No focus mode is set and no autofocus runs, unlike the library's camera preview,
            // which handles focusing.
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
            return;
        }
        if (surfaceReady) startPreview();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            if (spotting) camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        stopSpot();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Only arms frame decoding and never opens the camera, so a caller must call startCamera as
     * well; the library's start-spot path opens the camera itself.
     */
    public void startSpot() {
        spotting = true;
        if (camera != null && surfaceReady) camera.setOneShotPreviewCallback(this);
    }

    /** Starts spotting (the scan frame itself is not drawn here). */
    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
        if (camera != null) camera.setOneShotPreviewCallback(null);
    }

    /** No scan frame is drawn, so there is nothing to hide. */
    public void hiddenScanRect() {
    }

    /** Scan-frame style for QR codes; no frame is drawn here, so nothing changes. */
    public void changeToScanQRCodeStyle() {
    }

    public void openFlashlight() {
        setFlash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlash(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlash(String mode) {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(mode);
            camera.setParameters(p);
        } catch (Exception ignored) {
        }
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
        decoder.shutdownNow();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (!spotting || camera == null) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        decoder.execute(() -> {
            String result = processData(data, size.width, size.height);
            main.post(() -> {
                if (!spotting) return;
                if (result != null) {
                    spotting = false;
                    if (delegate != null) delegate.onScanQRCodeSuccess(result);
                } else if (camera != null) {
                    camera.setOneShotPreviewCallback(this);
                }
            });
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) camera.stopPreview();
    }
}
