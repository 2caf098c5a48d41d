// Stand-in for the crop view of the image-crop library the app carried a modified copy of (not served by the
// registry), written from the app's calls: shows the image with a crop area over it (the image pans and pinch-zooms
// under it; with dynamic crop the area itself can be moved and resized at its corners), crops the bitmap on request
// and reports through the listeners the caller sets.
package com.zenritec.recite.ui.mine.media.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import crop.config.ConfigChangeListener;
import crop.config.CropConfig;
import crop.config.CropOptions;
import crop.config.CropShape;
import crop.config.ImageConfig;
import crop.image.ImageLoadListener;
import crop.shape.BitmapProcessor;

public class CropIwaView extends View implements ConfigChangeListener {

    public interface CropSaveCompleteListener {
        void onSaved(Uri uri);
    }

    public interface InvalidCroppingListener {
        void onInvalidCropping();
    }

    public interface ErrorListener {
        void onError(Throwable error);
    }

    private static final int PAN_IMAGE = -1, MOVE_AREA = 4;

    private final CropConfig overlayConfig;
    private final ImageConfig imageConfig;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Matrix imageMatrix = new Matrix();
    private final RectF cropArea = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final float touchRadius, minAreaSize, cornerLength;
    private Bitmap bitmap;
    /** Scale the image was first shown at; zoom limits are relative to it. */
    private float baseScale = 1f;
    private float lastX, lastY;
    private int dragTarget = PAN_IMAGE;
    private int loadGeneration;

    private CropSaveCompleteListener saveCompleteListener;
    private InvalidCroppingListener invalidCroppingListener;
    private ErrorListener errorListener;
    private ImageLoadListener.Callback imageLoadListener;

    public CropIwaView(Context context) {
        this(context, null);
    }

    public CropIwaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropIwaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minAreaSize = 48 * density;
        cornerLength = 16 * density;
        overlayConfig = new CropConfig(context, this);
        imageConfig = new ImageConfig(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public CropConfig configureOverlay() {
        return overlayConfig;
    }

    public CropConfig getConfiguration() {
        return overlayConfig;
    }

    public ImageConfig configureImage() {
        return imageConfig;
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) {
        saveCompleteListener = listener;
    }

    public void setInvalidCroppingListener(InvalidCroppingListener listener) {
        invalidCroppingListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setImageLoadListener(ImageLoadListener.Callback listener) {
        imageLoadListener = listener;
    }

    @Override
    public void onConfigChanged() {
        resetCropArea();
        resetImage();
        invalidate();
    }

    /** Decodes the image off the main thread (subsampled to the configured max size) and shows it. */
    public void setImageUri(final Uri uri) {
        final int generation = ++loadGeneration;
        final Context context = getContext().getApplicationContext();
        final int maxW = imageConfig.getMaxWidth(), maxH = imageConfig.getMaxHeight();
        new Thread(() -> {
            Bitmap result = null;
            Throwable error = null;
            try {
                result = decode(context, uri, maxW, maxH);
            } catch (OutOfMemoryError e) {
                error = new TooLargeException("image too large: " + uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap loaded = result;
            final Throwable failure = error != null ? error : new IOException("cannot decode " + uri);
            mainHandler.post(() -> {
                if (generation != loadGeneration) {
                    return;
                }
                if (loaded == null) {
                    if (imageLoadListener != null) {
                        imageLoadListener.onLoadFailed(failure);
                    }
                    return;
                }
                bitmap = loaded;
                resetImage();
                invalidate();
                if (imageLoadListener != null) {
                    imageLoadListener.onImageLoaded(uri, loaded);
                }
            });
        }).start();
    }

    private static Bitmap decode(Context context, Uri uri, int maxW, int maxH) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while ((maxW > 0 && bounds.outWidth / options.inSampleSize > maxW)
                || (maxH > 0 && bounds.outHeight / options.inSampleSize > maxH)) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public boolean canCrop() {
        return bitmap != null && !cropArea.isEmpty();
    }

    /** Cuts the region under the crop area out of the image, applies the shape and saves it where the options say. */
    public void crop(final CropOptions options) {
        final Rect src = new Rect();
        if (canCrop()) {
            Matrix inverse = new Matrix();
            imageMatrix.invert(inverse);
            RectF region = new RectF(cropArea);
            inverse.mapRect(region);
            region.round(src);
        }
        if (!canCrop() || !src.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            if (invalidCroppingListener != null) {
                invalidCroppingListener.onInvalidCropping();
            }
            return;
        }
        final Bitmap source = bitmap;
        final CropShape shape = overlayConfig.getCropShape();
        final BitmapProcessor processor = shape != null ? shape.createProcessor() : null;
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            try {
                int outW = options.width > 0 ? options.width : src.width();
                int outH = options.height > 0 ? options.height : src.height();
                Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
                new Canvas(out).drawBitmap(source, src, new Rect(0, 0, outW, outH), bitmapPaint);
                if (processor != null) {
                    out = processor.process(out);
                }
                try (OutputStream os = context.getContentResolver().openOutputStream(options.destination)) {
                    if (os == null) {
                        throw new IOException("cannot write " + options.destination);
                    }
                    out.compress(options.compressFormat, options.quality, os);
                }
                mainHandler.post(() -> {
                    if (saveCompleteListener != null) {
                        saveCompleteListener.onSaved(options.destination);
                    }
                });
            } catch (Exception | OutOfMemoryError e) {
                final Throwable error = e instanceof OutOfMemoryError ? new TooLargeException("crop too large") : e;
                mainHandler.post(() -> {
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropArea();
        resetImage();
    }

    /** Centres the crop area at 80% of the view, kept to the aspect ratio when one is set. */
    private void resetCropArea() {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float areaW = w * 0.8f, areaH = h * 0.8f;
        AspectRatio ratio = overlayConfig.getAspectRatio();
        if (ratio != null && ratio.width > 0 && ratio.height > 0) {
            if (areaW / areaH > ratio.getRatio()) {
                areaW = areaH * ratio.getRatio();
            } else {
                areaH = areaW / ratio.getRatio();
            }
        }
        cropArea.set((w - areaW) / 2, (h - areaH) / 2, (w + areaW) / 2, (h + areaH) / 2);
    }

    /** Initial position (CENTER_INSIDE, the only one): the whole image fits the view, centred. */
    private void resetImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        baseScale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        imageMatrix.setScale(baseScale, baseScale);
        imageMatrix.postTranslate((getWidth() - bitmap.getWidth() * baseScale) / 2,
                (getHeight() - bitmap.getHeight() * baseScale) / 2);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float current = values[Matrix.MSCALE_X] / baseScale;
        float target = Math.max(imageConfig.getMinScale(), Math.min(imageConfig.getMaxScale(), current * factor));
        imageMatrix.postScale(target / current, target / current, focusX, focusY);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        }
        CropShape shape = overlayConfig.getCropShape();
        if (shape == null || cropArea.isEmpty()) {
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(overlayConfig.getOverlayColor());
        shape.drawOverlay(canvas, cropArea);
        if (overlayConfig.isDynamicCrop()) {
            shape.drawCorner(canvas, cropArea.left, cropArea.top, cornerLength, cornerLength);
            shape.drawCorner(canvas, cropArea.right, cropArea.top, -cornerLength, cornerLength);
            shape.drawCorner(canvas, cropArea.right, cropArea.bottom, -cornerLength, -cornerLength);
            shape.drawCorner(canvas, cropArea.left, cropArea.bottom, cornerLength, -cornerLength);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragTarget = overlayConfig.isDynamicCrop() ? findTarget(lastX, lastY) : PAN_IMAGE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dragTarget = PAN_IMAGE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    break;
                }
                float dx = event.getX() - lastX, dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                if (dragTarget == PAN_IMAGE) {
                    imageMatrix.postTranslate(dx, dy);
                } else {
                    moveArea(dx, dy);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /** Corner 0..3 (clockwise from top-left) near the point, MOVE_AREA inside the crop area, else PAN_IMAGE. */
    private int findTarget(float x, float y) {
        float[][] corners = {{cropArea.left, cropArea.top}, {cropArea.right, cropArea.top},
                {cropArea.right, cropArea.bottom}, {cropArea.left, cropArea.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= touchRadius && Math.abs(y - corners[i][1]) <= touchRadius) {
                return i;
            }
        }
        return cropArea.contains(x, y) ? MOVE_AREA : PAN_IMAGE;
    }

    /** Moves the crop area or its dragged corner, keeping the aspect ratio, a minimum size and the view's bounds. */
    private void moveArea(float dx, float dy) {
        RectF next = new RectF(cropArea);
        if (dragTarget == MOVE_AREA) {
            next.offset(dx, dy);
        } else {
            boolean left = dragTarget == 0 || dragTarget == 3, top = dragTarget == 0 || dragTarget == 1;
            if (left) {
                next.left += dx;
            } else {
                next.right += dx;
            }
            if (top) {
                next.top += dy;
            } else {
                next.bottom += dy;
            }
            AspectRatio ratio = overlayConfig.getAspectRatio();
            if (ratio != null && ratio.width > 0 && ratio.height > 0) {
                float height = next.width() / ratio.getRatio();
                if (top) {
                    next.top = next.bottom - height;
                } else {
                    next.bottom = next.top + height;
                }
            }
        }
        if (next.width() >= minAreaSize && next.height() >= minAreaSize && next.left >= 0 && next.top >= 0
                && next.right <= getWidth() && next.bottom <= getHeight()) {
            cropArea.set(next);
        }
    }
}
