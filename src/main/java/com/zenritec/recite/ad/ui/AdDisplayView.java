/*
 * Shows one locally stored ad file, either an image or an MP4 video, inside this FrameLayout and
 * reports its outcome to the caller. showAd or showAdOfType checks the path, normalises the type
 * and hands the file to showImageAd or showVideoAd. Each of those replaces the single child view
 * and wires it to innerAdShowListener, which deletes a file that fails to display and then
 * notifies the external listener. Every touch is intercepted here, so any tap reaches onClick,
 * which reports jumpUrl. setVideoPaused, stopVideo and setVideoSoundOn act only after a video ad
 * has been shown, because they inspect child 0.
 */
package com.zenritec.recite.ad.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.ad.image.DraweeImageAdView;
import app.ad.image.HugeImageAdView;
import app.ad.video.AdVideoView;
import app.startup.model.AdResource;

import com.torlalin.enviornment.utils.FileUtils;

import com.zenritec.recite.R;
import cn.jzvd.Jzvd;
import com.torlalin.enviornment.utils.LogUtil;

import java.io.File;
import java.util.Objects;

public class AdDisplayView extends FrameLayout implements View.OnClickListener {

    /**
     * These lowercase values are what normalizeType returns and what the switch in showAdOfType
     * matches against.
     */
    public static final String TYPE_JPEG = "jpeg";
    public static final String TYPE_JPG = "jpg";
    public static final String TYPE_PNG = "png";
    public static final String TYPE_MP4 = "mp4";

    public interface AdShowListener {
        void onAdShown();
        void onAdFailed(String localPath);
    }

    public interface OnAdClickListener {
        void onAdClick(String jumpUrl);
    }

    public Context context;
    public String jumpUrl;
    public ViewGroup container;
    public OnAdClickListener onClickListener;
    /**
     * Set only when showAdOfType recognises the type, so it keeps its previous value after a
     * failed or unknown-type call.
     */
    public boolean isVideo;
    public AdShowListener adShowListener;
    public static final int SCALE_TYPE_FIT = 0;
    public static final int SCALE_TYPE_CROP = 1;
    /**
     * Read only on the non-huge image path in showImageAd, so it has no effect on huge images or
     * video.
     */
    public int defaultImgScaleType = SCALE_TYPE_FIT;
    public AdResource currentAd;

    public AdDisplayView(@NonNull Context context) {
        this(context, null);
    }

    public AdDisplayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Every constructor ends here, so init always runs once per instance.
     */
    public AdDisplayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returning true for every event keeps touches away from the image and video children, so taps
     * go to this view's click listener instead.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Matches adType ignoring case, e.g. "JPG" gives "jpg" and "Mp4" gives "mp4". Null, empty or
     * any other value such as "gif" gives "", which falls to the default branch in showAdOfType.
     * It never returns null.
     */
    public final String normalizeType(String adType) {
        if (TextUtils.isEmpty(adType)) {
            return "";
        }
        if (adType.equalsIgnoreCase(TYPE_JPEG)) {
            return TYPE_JPEG;
        } else if (adType.equalsIgnoreCase(TYPE_JPG)) {
            return TYPE_JPG;
        } else if (adType.equalsIgnoreCase(TYPE_PNG)) {
            return TYPE_PNG;
        } else if (adType.equalsIgnoreCase(TYPE_MP4)) {
            return TYPE_MP4;
        }
        return "";
    }

    public final void init(Context context) {
        this.context = context;
        // inflate with this as root attaches the layout and returns the root, so container is this
        // view itself, and removeAllViews on it clears everything inside.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_ad_view, this);
        ButterKnife.bind(this);
        // Clicks reach this listener even over child views because onInterceptTouchEvent claims
        // every touch.
        setOnClickListener(this);
    }

    public AdShowListener innerAdShowListener = new AdShowListener() {
        @Override
        public void onAdShown() {
            if (adShowListener != null) {
                adShowListener.onAdShown();
            }
        }

        @Override
        public void onAdFailed(String localPath) {
            // The file is deleted before the listener is told, so a later showAdOfType on the same
            // path returns false at the existence check.
            if (!TextUtils.isEmpty(localPath)) {
                File file = new File(localPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            if (adShowListener != null) {
                adShowListener.onAdFailed(localPath);
            }
        }
    };

    /**
     * inJustDecodeBounds reads only the dimensions without allocating pixels. For example,
     * 4096x100 gives true and 4095x4095 gives false. An unreadable file leaves both sizes at -1,
     * which gives false and sends the file down the Drawee path.
     */
    public final boolean isLargeImage(String localPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        return (width >= 4096 || height >= 4096);
    }

    public void setVideoPaused(boolean pause) {
        // Only a video ad leaves an AdVideoView at index 0; for an image ad or an empty container
        // the call does nothing. Pausing and resuming go through Jzvd's static calls, not through
        // the found view.
        View view = container.getChildAt(0);
        if (view != null && view instanceof AdVideoView) {
            AdVideoView videoView = (AdVideoView) view;
            if (pause) {
                Jzvd.goOnPlayOnPause();
            } else {
                Jzvd.goOnPlayOnResume();
            }
        }
    }

    public void stopVideo() {
        View view = container.getChildAt(0);
        if (view != null && view instanceof AdVideoView) {
            AdVideoView videoView = (AdVideoView) view;
            // Calls replay() on the video child; for image ads nothing happens.
            videoView.replay();
        }
    }

    public boolean isVideo() {
        return isVideo;
    }

    public boolean showAdOfType(String filePath, String adType, String jumpUrl) {
        // Returns false without touching jumpUrl or isVideo when the path is empty or the file is
        // missing.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        if (!FileUtils.isFileExists(filePath)) {
            return false;
        }
        // jumpUrl is stored before the type is checked, so an unknown type still replaces the URL
        // reported by later clicks while returning false.
        this.jumpUrl = jumpUrl;
        boolean show = false;
        String normalizeType = normalizeType(adType);
        switch (Objects.requireNonNull(normalizeType)) {
            case TYPE_JPG:
            case TYPE_PNG:
            case TYPE_JPEG:
                showImageAd(filePath);
                isVideo = false;
                show = true;
                break;
            case TYPE_MP4:
                showVideoAd(filePath);
                isVideo = true;
                show = true;
                break;
            default:
                break;
        }
        return show;
    }

    public boolean showAd(String filePath, String adType, String jumpUrl, AdResource ad) {
        // currentAd is replaced even when the show then fails.
        currentAd = ad;
        return showAdOfType(filePath, adType, jumpUrl);
    }

    /**
     * 显示图片广告
     */
    public final void showImageAd(String localPath) {
        // Clearing first keeps at most one ad child, at index 0, which the video helpers depend
        // on.
        container.removeAllViews();
        if (isLargeImage(localPath)) {
            HugeImageAdView imageView = new HugeImageAdView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The listener is set and the view is attached before loading, so load callbacks reach
            // innerAdShowListener.
            imageView.setAdShowListener(innerAdShowListener);
            container.addView(imageView);
            imageView.loadImage(localPath);
        } else {
            DraweeImageAdView imageView = new DraweeImageAdView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setAdShowListener(innerAdShowListener);
            container.addView(imageView);
            imageView.setScaleType(defaultImgScaleType);
            imageView.loadImage(localPath);
        }
    }

    /**
     * 显示视频广告
     * @param localPath 本地视频路径
     */
    public final void showVideoAd(String localPath) {
        // Replaces any previous image or video child so the new player becomes child 0.
        container.removeAllViews();
        AdVideoView adVideoView = new AdVideoView(context);
        adVideoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adVideoView.setAdShowListener(innerAdShowListener);
        container.addView(adVideoView);
        adVideoView.play(localPath);
    }

    @Override
    public void onClick(View v) {
        LogUtil.error("AdDisplayView onClick");
        if (onClickListener != null) {
            // jumpUrl may be null or stale if no ad was shown with a URL.
            onClickListener.onAdClick(jumpUrl);
        }
    }

    /**
     * 设置视频是否播放声音
     * @param on true：播放声音 false：静音
     */
    public void setVideoSoundOn(boolean on) {
        View view = container.getChildAt(0);
        if (view != null && view instanceof AdVideoView) {
            AdVideoView videoView = (AdVideoView) view;
            // The flag and the actual mute state are changed together, so the player's recorded
            // setting matches its audio.
            if (on) {
                videoView.setSoundOn(true);
                videoView.unmute();
            } else {
                videoView.setSoundOn(false);
                videoView.mute();
            }
        }
    }

    /**
     * 获取ad显示监听器
     */
    public AdShowListener getAdShowListener() {
        return adShowListener;
    }

    /**
     * 设置广告显示的图片等scaleType, 只针对非大图
     */
    public void setDefaultImgScaleType(int defaultImgScaleType) {
        // Expects SCALE_TYPE_FIT or SCALE_TYPE_CROP and takes effect on the next showImageAd, not
        // on an image already shown.
        this.defaultImgScaleType = defaultImgScaleType;
    }

    /**
     * 获取当前广告信息
     */
    public AdResource getmCurrentAd() {
        return currentAd;
    }

    /**
     * 设置当前广告信息
     */
    public void setmCurrentAd(AdResource mCurrentAd) {
        this.currentAd = mCurrentAd;
    }

    /**
     * 设置ad显示监听器
     */
    public void setAdShowListener(AdShowListener adShowListener) {
        this.adShowListener = adShowListener;
    }

    public void setmOnclick(OnAdClickListener mOnclick) {
        this.onClickListener = mOnclick;
    }
}
