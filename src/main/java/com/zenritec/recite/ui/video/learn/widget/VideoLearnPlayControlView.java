/*
 * Draws a play button, time labels, a seek bar with key-frame markers and a floating tip card over
 * a video, and turns taps, drags and tip clicks into calls on the inherited playerControl and on a
 * PlayControlListener. The host supplies data through updateKeyFrameDescInfo, setCurrentKeyFrame,
 * updatePlayType, updateVideoProgress and updatePlayState. When state 5 arrives, the markers are
 * rebuilt from keyFrames and duration, and any deferred seek is applied. The stored playState
 * decides whether progress updates are applied, whether togglePlayPause pauses or resumes, and
 * whether a seek waits in pendingSeekPosition. The tip card is placed in a posted runnable once
 * its width is known, and HideControllerTask hides it five seconds later.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.learn.bean.VideoPartTipInfo;
import com.zenritec.recite.widget.video.PWPointSeekBar;
import com.zenritec.recite.widget.video.controller.BasePlayControlView;
import com.torlalin.enviornment.utils.DensityUtils;
import com.tencent.liteav.demo.play.utils.TCTimeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoLearnPlayControlView extends BasePlayControlView implements PWPointSeekBar.OnSeekBarChangeListener, View.OnClickListener, PWPointSeekBar.OnPointClickListener {

    private RelativeLayout controllerRoot;
    private ImageView playButton;
    private LinearLayout bottomLayout;
    private TextView currentTimeView;
    private TextView durationView;
    private PWPointSeekBar progressBar;
    private LinearLayout tipLayout;
    private ImageView tipTriangle;
    private TextView tipContent;
    private SimpleDraweeView tipCover;

    private long duration;  // 视频总时长
    private PlayControlListener listener;
    /**
     * Only type 1 lets updateBottomVisibility show the bottom bar; any other value hides it with
     * GONE.
     */
    private int playType;
    /**
     * Time of the last accepted click; onClick drops any click that comes within 300 ms of it.
     */
    private long lastClickTime;
    private GestureDetector gestureDetector;
    private long currentPosition = 0;
    private boolean isControllerShown;
    private HideControllerTask hideTask;// 用于延时隐藏提示的task
    /**
     * Stays -1 until the first updatePlayState call, so togglePlayPause does nothing before then.
     */
    private int playState = -1; // 播放状态
    private List<VideoPartTipInfo> keyFrames; // 视频中对应的关键帧信息
    /**
     * A seek target saved while in state 4 and applied when state 5 arrives; 0 means nothing is
     * pending.
     */
    private int pendingSeekPosition;
    private VideoPartTipInfo currentKeyFrame;  // 用于记录当前的关键帧，用于播放器点开始时，显示关键帧提示
    private boolean bottomVisible = true; // 记录bottomLayout是否可见
    /**
     * Lets the white last-learn point be drawn only on the first state 5 after construction or
     * reset.
     */
    private boolean seekBarInitialized; // seekbar是否标记了当前关键帧

    public VideoLearnPlayControlView(Context context) {
        super(context);
        init(context);
    }

    public VideoLearnPlayControlView(Context context, AttributeSet set) {
        super(context, set);
        init(context);
    }

    public VideoLearnPlayControlView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        init(context);
    }

    /**
     * Runs after the next layout pass so the tip's real width is known. For example, anchorX 300,
     * width 200 and dp2px(10) = 30 px give x = 300 - 100 + 30 = 230 as the left margin.
     */
    private void positionTip(int anchorX) {
        tipLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = tipLayout.getWidth();
                int x = anchorX - width / 2;
                x += DensityUtils.dp2px(10f);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipLayout.getLayoutParams();
                layoutParams.leftMargin = x;
                LinearLayout.LayoutParams triangleParams = (LinearLayout.LayoutParams) tipTriangle.getLayoutParams();
                // On left overflow the card is clamped to 0 and the triangle takes the negative
                // margin, moving it left by the amount the card was pushed right.
                if (x < 0) {
                    triangleParams.leftMargin = x;
                    layoutParams.leftMargin = 0;
                } else {
                    triangleParams.leftMargin = 0;
                }
                tipTriangle.setLayoutParams(triangleParams);
                // 判断右边是否越界
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                // On right overflow the card's right edge is pinned to the screen edge; the
                // triangle margin is not adjusted here.
                if (x + width > screenWidth) {
                    layoutParams.leftMargin = screenWidth - width;
                }
                tipLayout.setLayoutParams(layoutParams);
                // Each placement restarts the five-second hide timer.
                if (hideTask != null && getHandler() != null) {
                    getHandler().removeCallbacks(hideTask);
                    getHandler().postDelayed(hideTask, 5000);
                }
            }
        });
    }

    /**
     * 标记出当前关键帧
     */
    private void markCurrentKeyFrame() {
        // With no current key frame, any last-learn point on the bar is cleared.
        if (currentKeyFrame == null) {
            progressBar.setLastLearnPoint(null);
            return;
        }
        // A frame at or past the end gets no point. For example, time 30000 with duration 120000
        // and max 100 gives progress 25.
        if (currentKeyFrame.getTime() < duration) {
            float factor = ((float) currentKeyFrame.getTime()) / duration;
            int progress = (int) (factor * progressBar.getMax());
            progressBar.setLastLearnPoint(new PWPointSeekBar.PointParams(progress, Color.WHITE));
        }
    }

    /**
     * Builds the views first, then a gesture detector that only acts on a confirmed single tap;
     * onTouchEvent feeds it events only in full screen.
     */
    private void init(Context context) {
        initViews(context);
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap both toggles the overlay and toggles play/pause, the same as
                // pressing the play button.
                toggleController();
                togglePlayPause();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * 初始化控件
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.video_player_only_play_view, this);
        controllerRoot = findViewById(R.id.controller_root);
        playButton = findViewById(R.id.btn_play);
        playButton.setOnClickListener(this);
        // hide() needs playButton and controllerRoot, so it must come after they are found; the
        // overlay starts hidden.
        hide();
        hideTask = new HideControllerTask(this);
        bottomLayout = findViewById(R.id.player_ll_bottom);
        // 播放时间
        currentTimeView = findViewById(R.id.player_tv_current);
        // 总时间
        durationView = findViewById(R.id.player_tv_duration);
        // 播放进度条
        progressBar = findViewById(R.id.player_seekbar_progress);
        progressBar.setProgress(0);
        // With max 100, seek-bar progress and marker positions are percentages of the duration.
        progressBar.setMax(100);
        tipLayout = findViewById(R.id.tip_layout);
        tipCover = findViewById(R.id.tip_cover);
        tipContent = findViewById(R.id.tip_content);
        tipTriangle = findViewById(R.id.tip_triangle);
        progressBar.setOnSeekBarChangeListener(this);
        progressBar.setOnPointClickListener(this);
        tipLayout.setOnClickListener(this);
    }

    /**
     * 更新视频总时长和播放时间
     *
     * @param currentTime 当前播放时间
     * @param duration 总时长
     */
    @Override
    public void updateVideoProgress(long currentTime, long duration) {
        // Negative inputs are clamped to 0 before they are stored.
        currentPosition = currentTime < 0 ? 0 : currentTime;
        this.duration = duration < 0 ? 0 : duration;
        // 根据总时长计算每个数字占的宽度。
        int strLen = TCTimeUtil.formattedTime(this.duration).length();
        if (strLen <= 5) {
            currentTimeView.setWidth(DensityUtils.dp2px(30f));
            durationView.setWidth(DensityUtils.dp2px(30f));
        } else {
            currentTimeView.setWidth(DensityUtils.dp2px((strLen - 2) * 10));
            durationView.setWidth(DensityUtils.dp2px((strLen - 2) * 10));
        }
        // In states 2 and 8 the labels and bar are left untouched.
        if (playState != 2 && playState != 8) {
            // In state 4 the bar and current label are pinned to the end, whatever currentTime
            // says.
            if (playState == 4) {
                currentTimeView.setText(TCTimeUtil.formattedTime(this.duration));
                progressBar.setProgress(progressBar.getMax());
            } else {
                currentTimeView.setText(TCTimeUtil.formattedTime(currentPosition));
                // 播放比例
                float ratio;
                // A zero duration yields ratio 1, unless the position is also 0. For example,
                // 45000 of 180000 gives 0.25, which becomes progress 25.
                if (this.duration > 0) {
                    ratio = (float) currentPosition / this.duration;
                } else {
                    ratio = 1;
                }
                if (currentPosition == 0) {
                    ratio = 0;
                }

                // 计算播放进度
                if (ratio >= 0 && ratio <= 1f) {
                    int tempResult = Math.round(ratio * progressBar.getMax());
                    progressBar.setProgress(tempResult);
                }
            }
            durationView.setText(TCTimeUtil.formattedTime(this.duration));
        }
    }

    /**
     * 跳转播放进度时间
     *
     * @param currentPosition 视频位置
     */
    private void seekTo(long currentPosition) {
        // In state 4 the target is stored and the player is resumed, and updatePlayState seeks
        // once state 5 arrives. Otherwise it seeks and then resumes.
        if (playerControl != null) {
            if (playState == 4) {
                // 先记录位置，重新开始播放后再跳转
                pendingSeekPosition = (int) currentPosition;
                playerControl.onResume();
            } else {
                playerControl.onSeekTo((int) currentPosition);
                playerControl.onResume();
            }

        }
        // The tip, the last-learn point and the hide timer are cleared, and the listener is told,
        // even when no playerControl is set.
        tipLayout.setVisibility(GONE);
        progressBar.removeLastLearnPointView();
        if (hideTask != null && getHandler() != null) {
            getHandler().removeCallbacks(hideTask);
        }
        if (listener != null) {
            listener.onSeek(currentPosition);
        }


    }

    /**
     * Holds the view weakly so a pending postDelayed does not keep a detached view reachable, and
     * does nothing once the view is gone.
     */
    private static class HideControllerTask implements Runnable {

        private WeakReference<VideoLearnPlayControlView> viewRef;

        public HideControllerTask(VideoLearnPlayControlView cardView) {
            viewRef = new WeakReference<VideoLearnPlayControlView>(cardView);
        }

        @Override
        public void run() {
            if (viewRef == null || viewRef.get() == null) return;
            viewRef.get().tipLayout.setVisibility(View.GONE);
            viewRef.get().progressBar.removeLastLearnPointView();


        }
    }

    @Override
    public void hide() {
        isControllerShown = false;
        playButton.setVisibility(GONE);
        controllerRoot.setBackgroundResource(R.color.transparent);
    }

    private void toggleController() {
        if (isControllerShown) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public void show() {
        isControllerShown = true;
        playButton.setVisibility(View.VISIBLE);
        controllerRoot.setBackgroundResource(R.color.color_80000000);
    }


    /**
     * 设置当前的关键帧
     */
    @Override
    public void setCurrentKeyFrame(VideoPartTipInfo currentKeyFrame) {
        // Only stores the frame; markCurrentKeyFrame and showKeyFrameTip read it later.
        this.currentKeyFrame = currentKeyFrame;
    }

    /**
     * 显示当前的关键帧提示
     */
    @Override
    public void showKeyFrameTip(View anchor) {
        if (currentKeyFrame == null) {
            return;
        }
        anchor.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                int anchorX = location[0];
                SpannableString spanString = new SpannableString(getResources().getString(R.string.last_learn_video));
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_00ce8a));
                // Colours the text from character index 5 to the end, so the string resource must
                // be at least 5 characters long.
                spanString.setSpan(span, 5, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipContent.setText(spanString);
                tipCover.setImageURI(currentKeyFrame.getPartCover());
                tipLayout.setVisibility(VISIBLE);
                // The tag marks this as the last-learn tip, so a click on it calls
                // onResumeLastLearn and seeks to the frame's time.
                tipLayout.setTag(new TipTag(currentKeyFrame.getVideoId(), true, currentKeyFrame.getTime(), 0));
                tipLayout.bringToFront();
                positionTip(anchorX);
                if (listener != null) {
                    listener.onTipShown();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms the hide timer when a still-visible tip is reattached, because
        // onDetachedFromWindow removed the pending task.
        if (tipLayout.getVisibility() == View.VISIBLE) {
            if (hideTask != null && getHandler() != null) {
                getHandler().postDelayed(hideTask, 5000);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(PWPointSeekBar pointSeekBar) {
    }

    @Override
    public void onProgressChanged(PWPointSeekBar pointSeekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onDragProgress(PWPointSeekBar pointSeekBar, int progress) {
    }

    @Override
    public void onLastLearnPointShow(View lastLearnPointView) {
        showKeyFrameTip(lastLearnPointView);
    }

    @Override
    public void onStopTrackingTouch(PWPointSeekBar pointSeekBar) {
        // Maps the released thumb to a time and rounds it. For example, progress 40 of 100 over
        // duration 200000 gives 80000. Unlike seekTo, this path keeps the tip and does not notify
        // the listener.
        int seekStamp = (int) ((pointSeekBar.getProgress() / ((float) pointSeekBar.getMax())) * duration + 0.5f);
        if (playerControl != null) {
            if (playState == 4) {
                pendingSeekPosition = seekStamp;
                playerControl.onResume();
            } else {
                playerControl.onSeekTo(seekStamp);
                playerControl.onResume();
            }

        }
    }

    @Override
    public void release() {

    }

    @Override
    public void setDuration(long duration) {
        // Stored as given, without the clamping done in updateVideoProgress.
        this.duration = duration;
    }

    @Override
    public void onClick(View view) {
        // A single 300 ms debounce is shared by the play button and the tip card.
        if (System.currentTimeMillis() - lastClickTime < 300) return;
        lastClickTime = System.currentTimeMillis();
        int id = view.getId();
        if (id == R.id.btn_play) {
            toggleController();
            togglePlayPause();

        } else if (id == R.id.tip_layout) {
            // The tag is set by showKeyFrameTip or onSeekBarPointClick. The listener is told which
            // kind of tip was used before seekTo runs.
            if (view.getTag() != null && view.getTag() instanceof TipTag) {
                TipTag tipTag = (TipTag) view.getTag();
                if (tipTag.isLastLearn) {
                    if (listener != null) {
                        listener.onResumeLastLearn();
                    }
                } else {
                    if (listener != null) {
                        listener.onKeyFramePlay(tipTag.index);
                    }
                }
                seekTo(tipTag.position);
            }
        }

    }

    /**
     * 更新视频的关键帧位置和信息
     */
    public void updateKeyFrameMarks() {
        // Each frame time is scaled over the duration onto the bar's max. A null list yields an
        // empty list, which clears every marker.
        List<PWPointSeekBar.PointParams> seekPoints = new ArrayList<>();
        if (keyFrames != null) {
            for (VideoPartTipInfo keyFrame : keyFrames) {
                float factor = ((float) keyFrame.getTime()) / duration;
                int progress = (int) (factor * progressBar.getMax());
                seekPoints.add(new PWPointSeekBar.PointParams(progress, Color.WHITE));
            }
        }
        progressBar.setPointList(seekPoints);
    }

    @Override
    public void updatePlayState(int state) {
        // Only state 2 in full screen shows the overlay; every other state hides it.
        if (state == 2 && isFullScreen) {
            show();
        } else {
            hide();
        }
        // State 5 refreshes the bottom bar and markers. The last-learn point is drawn the first
        // time and cleared on later arrivals.
        if (state == 5) {
            updateBottomVisibility();
            updateKeyFrameMarks();
            if (!seekBarInitialized) {
                markCurrentKeyFrame();
                seekBarInitialized = true;
            } else {
                progressBar.setLastLearnPoint(null);
            }
            // This is where a seek deferred in state 4 is carried out.
            if (pendingSeekPosition != 0) {
                playerControl.onSeekTo(pendingSeekPosition);
                pendingSeekPosition = 0;
            }
        } else if (state == 4) {
            currentTimeView.setText(TCTimeUtil.formattedTime(this.duration));
            progressBar.setProgress(progressBar.getMax());
            if (tipLayout.getVisibility() == VISIBLE) {
                tipLayout.setVisibility(View.GONE);
                if (hideTask != null && getHandler() != null) {
                    getHandler().removeCallbacks(hideTask);
                }
            }
        }
        this.playState = state;
    }

    @Override
    public void updatePlayType(int type) {
        this.playType = type;
    }

    /**
     * 更新底部Layout可见性以及显示bar
     */
    void updateBottomVisibility() {
        if (playType == 1) {
            if (bottomVisible) {
                bottomLayout.setVisibility(VISIBLE);
            } else {
                bottomLayout.setVisibility(INVISIBLE);
            }
        } else {
            bottomLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onSeekBarPointClick(View anchor, int index) {
        // The index refers to keyFrames, so that list must match the points given by
        // updateKeyFrameMarks. The work is posted so the anchor location is ready.
        if (keyFrames != null) {
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    anchor.getLocationInWindow(location);
                    int anchorX = location[0];
                    VideoPartTipInfo keyFrame = keyFrames.get(index);
                    tipContent.setText(keyFrame.getTips());
                    tipCover.setImageURI(keyFrame.getPartCover());
                    tipLayout.setVisibility(VISIBLE);
                    tipLayout.setTag(new TipTag(keyFrame.getVideoId(), false, keyFrame.getTime(), index));
                    tipLayout.bringToFront();
                    positionTip(anchorX);
                    if (listener != null) {
                        listener.onPointSelected(index);
                    }
                }
            });

        }
    }

    @Override
    public void updateKeyFrameDescInfo(List<VideoPartTipInfo> keyFrames) {
        // Markers are not redrawn here; they change on the next state 5 or an explicit
        // updateKeyFrameMarks.
        this.keyFrames = keyFrames;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending hide so it cannot fire while detached.
        if (hideTask != null && getHandler() != null) {
            getHandler().removeCallbacks(hideTask);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In full screen every touch is consumed and handed to the gesture detector; otherwise the
        // default handling applies.
        if (isFullScreen) {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setBottomVisible(boolean visible) {
        // Remembered so a later state 5 restores the same choice for type 1.
        bottomVisible = visible;
        bottomLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setViewVisible(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public LinearLayout getBottomLayout() {
        return bottomLayout;
    }

    /**
     * 播放/暂停操作
     */
    private void togglePlayPause() {
        // States 1 and 3 pause and notify the listener. States 2 and 4 resume without notifying
        // it, and other states do nothing.
        switch (playState) {
            case 1:
            case 3:
                if (playerControl != null) {
                    playerControl.onPause();
                }
                if (listener != null) {
                    listener.onPause();
                }
                break;
            case 2:
            case 4:
                if (playerControl != null) {
                    playerControl.onResume();
                }
                break;

        }
    }

    /**
     * Clears the first-time flag so the next state 5 draws the last-learn point again.
     */
    public void reset() {
        bottomVisible = true;
        seekBarInitialized = false;
        progressBar.setProgress(0);
    }

    /**
     * Tag kept on tipLayout; onClick reads isLastLearn and index to pick the callback and position
     * to pick the seek target.
     */
    class TipTag {
        public long position;
        public boolean isLastLearn;
        public int index;
        public int videoId;

        public TipTag(int videoId, boolean isLastLearn, long position, int index) {
            this.videoId = videoId;
            this.isLastLearn = isLastLearn;
            this.position = position;
            this.index = index;
        }
    }

    public void setListener(PlayControlListener listener) {
        this.listener = listener;
    }

    public interface PlayControlListener {

        void onSeek(long seekTime);
        void onTipShown();

        void onPause();

        void onPointSelected(int index);

        void onResumeLastLearn();

        void onKeyFramePlay(int index);
    }

}
