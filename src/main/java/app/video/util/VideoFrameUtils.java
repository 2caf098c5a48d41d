/*
 * Static helpers for video frame bitmaps: grab one frame from a video file, scale and crop it to
 * fit a view, copy it while freeing the source, and darken it. extractFrame yields a bitmap or
 * null, and each of the other helpers returns a new bitmap.
 */
package app.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.annotation.NonNull;

import com.torlalin.enviornment.utils.ScreenUtils;

import java.io.IOException;

public class VideoFrameUtils {

    public static Bitmap extractFrame(String videoPath, long timeUs) {
        // A new retriever is made for each call and released in finally, whether or not the frame
        // was read.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            mmr.setDataSource(videoPath);
            // timeUs is in microseconds; with no option given, the retriever returns a nearby sync
            // frame rather than the exact one, and it may return null.
            bitmap = mmr.getFrameAtTime(timeUs);
            // 获取你需要的某一帧
        } catch (IllegalArgumentException ex) {
            // Any setup or decode failure is logged and leaves bitmap null, so callers must check
            // for null.
            ex.printStackTrace();
        } catch (RuntimeException eR) {
            eR.printStackTrace();
        }finally{
            // release declares IOException on newer SDKs, and that exception is rethrown
            // unchecked; runtime failures during release are dropped.
            try{
                mmr.release();
            }catch(RuntimeException ex){
                // Ignore failures while cleaning up.
            }catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return bitmap;
    }

    /**
     * 适配填充播放View
     */
    public static Bitmap cropFrameToView(Context context, Bitmap videoFrame, View targetView) {
        // A null frame or view returns null instead of throwing.
        if (videoFrame == null || targetView == null) {
            return null;
        }
        int viewHeight = targetView.getHeight();
        int screenHeight = ScreenUtils.getScreenHeight(context);

        // The frame is stretched to the full screen size, ignoring its own aspect ratio, before
        // cropping.
        int tempWidth = ScreenUtils.getScreenWidth(context);
        int tempHeight = screenHeight;

        Bitmap scaledFrame = Bitmap.createScaledBitmap(videoFrame, tempWidth, tempHeight, true);
        // Keeps the bottom viewHeight rows. Example: a 1080x2340 screen and a 1800-pixel view give
        // y = 540 and a 1080x1800 result. The view must be laid out with a height from 1 up to the
        // screen height, or createBitmap throws.
        return Bitmap.createBitmap(scaledFrame, 0, screenHeight - viewHeight, scaledFrame.getWidth(), viewHeight);
    }

    /**
     * 复制视频帧bitmap，并回收原bitmap
     *
     * @return The bitmap
     */
    public static Bitmap copyBitmap(@NonNull Bitmap bitmap) {
        // The source is recycled after drawing, so the caller must stop using it and use only the
        // returned copy.
        Bitmap temp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(temp);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, temp.getWidth(), temp.getHeight()), paint);
        //放弃临时视频帧bitmap
        bitmap.recycle();
        return temp;
    }

    /**
     * 使视频帧bitmap变暗
     *
     * @param bitmap The origin bitmap
     * @return The dimmed bitmap
     */
    public static Bitmap dimBitmap(@NonNull Bitmap bitmap) {
        Bitmap temp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(temp);
        Paint paint = new Paint();
        // After the copy, black is overlaid at alpha 100 of 255, about 39 percent; the source
        // bitmap is left intact and not recycled.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, temp.getWidth(), temp.getHeight()), paint);
        //绘制黑色半透明图层,实现bitmap灰色效果
        canvas.drawARGB(100, 0, 0, 0);
        return temp;
    }
}
