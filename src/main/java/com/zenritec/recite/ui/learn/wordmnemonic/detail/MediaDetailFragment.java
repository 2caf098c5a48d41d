/*
 * Shows one mnemonic media item full screen, either a zoomable image (media type 1) or a video
 * (media type 2). The item comes from arguments that newInstance packs and initData reads back.
 * For video, a VodPlayer is bound to the video container and a loading animation runs until
 * playerListener reports that the video has begun; progress is then mirrored onto a SeekBar. A
 * shared main-thread Handler hides the controls three seconds after playback begins or a tap. That
 * countdown is cancelled on double-tap pause, video end, suspendAutoHide and onDestroy. Lifecycle
 * callbacks pause and resume the player, and a host-set VideoEventListener receives begin, end,
 * tap, progress and control-visibility events.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import audioplayer.AudioFocusHelper;

import playback.PlayerCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.widget.InterceptFrameLayout;
import com.zenritec.recite.widget.InterceptFrameLayout2;
import com.zenritec.recite.widget.img.photodraweeview.PhotoDraweeView;
import com.melmemex.livevideo.proxy.VideoViewProxy;
import com.torlalin.enviornment.utils.LogUtil;

import app.analytics.TrackingHelper;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import player2.VodPlayer;

import zoom.OnScaleChangeListener;

import java.util.HashMap;

public class MediaDetailFragment extends BaseFragment {

    public static final String TAG = "MediaDetailFragment";
    @BindView(R.id.image_container)
    public InterceptFrameLayout mImageContainer;
    public static final String KEY_MEDIA_TYPE = "media_type";
    public static final String KEY_IMAGE_PATH = "image_path";
    public static final String KEY_VIDEO_PATH = "video_path";
    public static final String KEY_SHOW_PROGRESS = "show_progress";
    public static final String KEY_CURRENT_PROGRESS = "current_progress";
    /**
     * 1 selects image display and 2 selects video; any other value skips both branches of
     * initData, so no player is ever created.
     */
    public int mediaType;
    @BindView(R.id.video_view_container)
    public VideoViewProxy mVideoViewContainer;
    @BindView(R.id.iv_inspiration_view)
    public PhotoDraweeView mInspirationImage;
    @BindView(R.id.iv_video_play)
    public ImageView mVideoPlayIv;
    public String imagePath;
    public String videoPath;
    public boolean showProgress;
    /**
     * Start position handed to setupPlayer; 0 starts the video from the beginning.
     */
    public long currentProgress;
    /**
     * Created only for media type 2, so it stays null for images; setLooping is the one caller
     * that does not check for null first.
     */
    public VodPlayer player;
    @BindView(R.id.video_progress)
    public SeekBar mVideoProgress;
    @BindView(R.id.video_loading)
    public LottieAnimationView mVideoLoading;
    /**
     * Audio-focus helper taken in initView; focus is requested again each time playback resumes.
     */
    public AudioFocusHelper previewController;

    /**
     * Optional host callback that may never be set, so every call site checks it for null.
     */
    public VideoEventListener videoEventListener;
    // Set once the image container intercepts a touch, so a following zoom is tracked once
    public boolean isInterceptingTouch = false;
    /**
     * Main-looper Handler whose only posted work is the auto-hide runnable, which is why clearing
     * all messages with a null token serves to cancel it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable hideControlsRunnable;
    /**
     * True between suspendAutoHide and resumeAutoHide; while it is set, scheduleAutoHide posts
     * nothing and hideControls does not notify the host.
     */
    public boolean paused = false;

    /**
     * Packs all five values under the KEY_ constants that initData reads, so a fragment the system
     * recreates gets the same state back.
     */
    public static MediaDetailFragment newInstance(int mediaType, String imagePath, String videoPath, boolean showProgress, long currentProgress) {
        Bundle args = new Bundle();
        MediaDetailFragment fragment = new MediaDetailFragment();
        args.putInt(KEY_MEDIA_TYPE, mediaType);
        args.putString(KEY_IMAGE_PATH, imagePath);
        args.putString(KEY_VIDEO_PATH, videoPath);
        args.putBoolean(KEY_SHOW_PROGRESS, showProgress);
        args.putLong(KEY_CURRENT_PROGRESS, currentProgress);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Needs the views already bound, because it touches mInspirationImage, the containers and the
     * loading view directly; a missing progress value defaults to 0.
     */
    @Override
    public void initData() {
        super.initData();
        mediaType = getArguments().getInt(KEY_MEDIA_TYPE);
        imagePath = getArguments().getString(KEY_IMAGE_PATH);
        videoPath = getArguments().getString(KEY_VIDEO_PATH);
        showProgress = getArguments().getBoolean(KEY_SHOW_PROGRESS);
        currentProgress = getArguments().getLong(KEY_CURRENT_PROGRESS,0);
        // Image mode loads through a Fresco controller that replaces the old controller; once the
        // final image arrives, its width and height are handed to the zoomable view.
        if(mediaType == 1) {
            PipelineDraweeControllerBuilder controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
            controller.setUri(imagePath);
            controller.setOldController(mInspirationImage.getController());
            controller.setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
                @Override
                public void onFinalImageSet(String s, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
                    // The callback can arrive with no image info or after the fields were cleared,
                    // so both are checked before use.
                    if(imageInfo == null || mInspirationImage == null) {
                        return;
                    }
                    mInspirationImage.setImageSize(imageInfo.getWidth(),imageInfo.getHeight());
                }
            });
            mInspirationImage.setController(controller.build());
            mInspirationImage.setOnScaleChangeListener(new OnScaleChangeListener() {
                @Override
                public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                  // Only a zoom that follows an intercepted touch is reported, and the flag is
                  // then cleared, so one pinch sends one event instead of one per scale step.
                  if(isInterceptingTouch) {
                      LogUtil.debug("onScaleChange");
                      HashMap<String,Object> maps = new HashMap<>();
                      maps.put("position", "piczoom");
                      TrackingHelper.uploadEventWithParams("memory_details_click", maps);
                      isInterceptingTouch =false;
                  }
                }
            });
            mImageContainer.setListener(new InterceptFrameLayout2.InterceptListener() {
                @Override
                public void onIntercept() {
                    isInterceptingTouch = true;
                }
            });
            // Images hide all video UI, including the loading animation.
            mVideoPlayIv.setVisibility(View.GONE);
            mVideoViewContainer.setVisibility(View.GONE);
            hideLoading();
        } else if(mediaType == 2) {
            mInspirationImage.setImageURI(imagePath);
            mVideoPlayIv.setVisibility(View.VISIBLE);
            mVideoViewContainer.setVisibility(View.VISIBLE);
            setProgressVisible(showProgress);
            mVideoPlayIv.setVisibility(View.GONE);

            setupPlayer();
            showLoading6();
            setupGestures();

        }
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_media_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        previewController = AudioFocusHelper.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(player != null) {
            player.stopPlay(false);
        }
        hideLoading();
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(player != null) {
            player.resume();
        }
        if(previewController!=null){
            previewController.requestFocus();
        }
    }

    /**
     * The view and listener are attached before startVodPlay, so events from the very start go to
     * playerListener.
     */
    public final void setupPlayer() {
        player = new VodPlayer(getContext());
        player.attachView(mVideoViewContainer);
        player.setListener(playerListener);
        // Resume from the given position, which is in milliseconds
        if (currentProgress != 0) {
            // Integer division truncates, so 12500 becomes 12.
            player.startVodPlay( videoPath, (int) (currentProgress/1000));
        } else {
            player.startVodPlay(videoPath, 0);
        }

    }

    /**
     * Toggles play and pause from the play icon: pausing shows the icon, and resuming hides it and
     * requests audio focus again. Unlike a double tap, it neither cancels nor schedules the
     * auto-hide.
     */
    @OnClick({R.id.iv_video_play})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_video_play) {
            // Bound fields are null once the bindings are cleared, so a late click does nothing.
            if (mVideoViewContainer == null) {
                return;
            }
            if (player != null) {
                if (mediaType == 2) {
                    if (player.isPlaying()) {
                        player.pause();
                        mVideoPlayIv.setVisibility(View.VISIBLE);
                    } else {
                        player.resume();
                        mVideoPlayIv.setVisibility(View.GONE);
                        if (previewController != null) {
                            previewController.requestFocus();
                        }
                    }
                }
            }
        }
    }

    public PlayerCallback playerListener = new PlayerCallback() {
        @Override
        public void onVideoEnd() {
            LogUtil.debug("onVideoEnd");
            if(videoEventListener != null){
                videoEventListener.onVideoEnd();
            }
            mVideoPlayIv.setVisibility(View.VISIBLE);
            VideoEventListener listener = videoEventListener;
            if (listener != null) listener.onControlsVisibilityChanged(true);

            if (handler != null) handler.removeCallbacksAndMessages(null);
        }

        public void onPlayPaused() {

        }

        @Override
        public void onVideoBegin() {

            LogUtil.debug("onVideoBegin");
            hideLoading();
            mInspirationImage.setVisibility(View.GONE);
            if(videoEventListener != null){
                videoEventListener.onVideoBegin();
            }
            if(mVideoPlayIv.getVisibility() == View.VISIBLE) {
                mVideoPlayIv.setVisibility(View.GONE);
            }
            scheduleAutoHide();

        }

        @Override
        public void onVideoError(String code) {

        }

        @Override
        public void onPlayEvent(int event, Bundle param) {

        }

        @Override
        public void onNetStatus(Bundle status) {

        }

        @Override
        public void onVideoLoading() {
            showLoading6();
        }

        public void onBufferEnd() {

        }

        public void onSeekComplete() {

        }

        @Override
        public void onVideoProgress(int current, int duration) {
            if(videoEventListener != null) {
                videoEventListener.onProgressUpdate(current,duration);
            }
            if (mVideoProgress != null) {
                mVideoProgress.setMax(duration);
                mVideoProgress.setProgress(current);
            }
        }
    };
    // Hides the controls after three seconds while the video keeps playing
    public final void scheduleAutoHide() {
        if (handler == null || paused) return;
        // Any earlier countdown is cancelled first, so repeated taps restart the three seconds
        // instead of stacking several hides.
        handler.removeCallbacksAndMessages(null);
        // Nothing is posted while the player is paused, so the controls stay up until playback
        // resumes and this runs again.
        if ( player != null && player.isPlaying()) {
            hideControlsRunnable = this::hideControls;
            handler.postDelayed(hideControlsRunnable, 3000);
        }
    }

    private void hideControls() {
        // Playing and paused are checked again because either can change during the three-second
        // delay.
        if (player != null && player.isPlaying()) {
            VideoEventListener listener = videoEventListener;
            if (listener != null && !paused) listener.onControlsVisibilityChanged(false);
        }
    }

    /**
     * Sets the flag and drops any pending countdown; auto-hide stays off until resumeAutoHide.
     */
    public void suspendAutoHide() {
        paused =true;
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    public void resumeAutoHide() {
        // The flag must be cleared first, because scheduleAutoHide returns early while paused is
        // set.
        paused = false;
        scheduleAutoHide();
    }
    /**
     * Every touch on the video container goes through one GestureDetector: a double tap toggles
     * playback and a single tap is passed to the host.
     */
    public final void setupGestures() {
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                if (mVideoViewContainer == null) {
                    return true;
                }
                if (player != null) {
                    if (mediaType == 2) {
                        // Pausing shows the icon and controls and cancels the countdown; resuming
                        // requests focus, hides the icon and restarts the countdown.
                        if (player.isPlaying()) {
                            player.pause();
                            mVideoPlayIv.setVisibility(View.VISIBLE);
                            if(videoEventListener != null){
                                videoEventListener.onControlsVisibilityChanged(true);
                            }
                            if(handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }

                        } else {
                            player.resume();
                            if (previewController != null) {
                                previewController.requestFocus();
                            }
                            mVideoPlayIv.setVisibility(View.GONE);
                            scheduleAutoHide();
                        }
                    }

                }


                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                if (videoEventListener != null) {
                    videoEventListener.onSingleTap();
                    scheduleAutoHide();
                }
                return true;
            }
        });

        mVideoViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true claims the whole gesture, including ACTION_DOWN; without that,
                // the detector would not receive the later events of a tap.
                gestureDetector.onTouchEvent(event);
                return true;
            }

        });
    }

    public final void setProgressVisible(boolean showProgress) {
        if (showProgress) {
            mVideoProgress.setVisibility(View.VISIBLE);
        } else {
            mVideoProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the animation visible and starts it only if it is not already running.
     */
    public final void showLoading6() {
        if (mVideoLoading != null) {
            mVideoLoading.setVisibility(View.VISIBLE);
        }
        if(mVideoLoading != null && !mVideoLoading.isAnimating()) {
            mVideoLoading.playAnimation();
        }

    }

    /**
     * Does nothing when the view field is null; otherwise it hides the animation and stops it.
     */
    public final void hideLoading() {
        if (mVideoLoading != null) {
            mVideoLoading.setVisibility(View.GONE);
            mVideoLoading.cancelAnimation();
        }
    }

    /**
     * A paused player is resumed before the seek, so seeking always leaves the video playing.
     * Audio focus is requested even when no player exists.
     */
    public void seekTo(int timepoint) {
        if (player != null) {
            if(!player.isPlaying()) {
                player.resume();
                mVideoPlayIv.setVisibility(View.GONE);
            }
            player.seekTo(timepoint);

        }

        if (previewController != null) {
            previewController.requestFocus();
        }
    }

    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }

    /**
     * Expects setupPlayer to have run, which initData does only for media type 2.
     */
    public void setLooping(boolean looping) {
        player.setLoop(looping);
    }

    /**
     * onControlsVisibilityChanged(true) follows a double-tap pause or the video end, and false
     * follows the auto-hide countdown.
     */
    public interface VideoEventListener {

        void onVideoBegin();

        void onVideoEnd();

        void onControlsVisibilityChanged(boolean visible);

        void onSingleTap();

        void onProgressUpdate(int current, int duration);

    }
}
