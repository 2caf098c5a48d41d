/*
 * Draws a control overlay for a learning video: a play button over a dimmed backdrop, a bottom bar
 * with current and total time and a point seek bar, and a tip bubble that appears above key-frame
 * or last-learned markers. The host pushes data in through updatePlayState, updateVideoProgress,
 * updateKeyFrameDescInfo, updateLastLearnInfo and updatePlayType. Taps and seek-bar releases go
 * back out through the inherited callback (pause, resume, seek) and through the optional
 * ControlClickListener. playState is read by every path: while it is 4, seeks are stored and only
 * applied when state 5 arrives, and states 2 and 8 freeze the progress display. The tip hides
 * itself through a HideTipTask posted on the view's handler 5 seconds after it is placed.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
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
import com.zenritec.recite.widget.video.PWPointSeekBar;
import com.tencent.liteav.demo.play.utils.TCTimeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.model2.LearnInfo;
import app.video.view.VideoTimelineView;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * @describe:学习状态的视频时间轴
 */
public class LearnVideoController extends VideoTimelineView implements PWPointSeekBar.OnPointClickListener, View.OnClickListener, PWPointSeekBar.OnSeekBarChangeListener {

    public RelativeLayout controllerRoot;
    /**
     * True while the play button and dimmed background are shown; show() and hide() keep it in
     * step so toggleControls can flip it.
     */
    public boolean controlsVisible;

    public TextView currentTimeText;
    public TextView durationText;

    /**
     * Both values are clamped to zero or more in updateVideoProgress, and duration is the divisor
     * for every time-to-bar-position conversion.
     */
    public long currentPosition;
    public long duration;

    /**
     * Only the value 1 lets the bottom bar appear in updateBottomVisibility; any other value
     * removes it.
     */
    public int playType;
    /**
     * Seek target saved while playState is 4; the state-5 branch of updatePlayState applies it and
     * sets it back to zero, and zero means no seek is waiting.
     */
    public int pendingSeekTime;

    /**
     * Chooses VISIBLE or INVISIBLE for the bottom bar when playType is 1; the constructors and
     * reset() set it back to true.
     */
    public boolean progressLayoutVisible;
    public List<LearnInfo> keyFramePoints;
    public LearnInfo lastLearnInfo;
    /**
     * Holds -1 until the first updatePlayState call, so togglePlayPause does nothing before then.
     */
    public int playState = -1;
    public LinearLayout bottomLayout;
    public PWPointSeekBar progressSeekBar;
    public HideTipTask hideTipTask;
    public LinearLayout tipLayout;
    public SimpleDraweeView tipCover;
    public TextView tipContent;
    public ImageView tipTriangle;
    public ImageView playButton;
    /**
     * Time of the last accepted click, used by onClick to drop taps that come within 300 ms of it.
     */
    public long lastClickTime;
    public ControlClickListener controlClickListener;
    /**
     * Makes the last-learn marker appear only at the first state 5 after construction or reset();
     * later state-5 updates clear the marker.
     */
    public boolean lastLearnShown;
    public GestureDetector gestureDetector;

    public LearnVideoController(Context context) {
        super(context);
        progressLayoutVisible = true;
        initGesture(context);
    }

    public LearnVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressLayoutVisible = true;
        initGesture(context);
    }

    public LearnVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressLayoutVisible = true;
        initGesture(context);
    }

    /**
     * Inflates and wires the views first, then builds the detector, so a confirmed single tap can
     * toggle both the overlay and play/pause.
     */
    public final void initGesture(Context context) {
        initViews(context);
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                toggleControls();
                togglePlayPause();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onDown(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public void setProgressLayoutVisibility(boolean visible) {
        progressLayoutVisible = visible;
        // INVISIBLE keeps the bar's space in the layout, unlike the GONE that
        // updateBottomVisibility uses for other play types.
        bottomLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The inflated layout must contain every id looked up here; hide() runs only after
     * controllerRoot and playButton are found, because it uses both.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.video_player_only_play_view, this);

        controllerRoot = findViewById(R.id.controller_root);
        playButton = findViewById(R.id.btn_play);

        playButton.setOnClickListener(this);

        hide();

        // Created once per view and reused for every post and removal on the handler, so
        // removeCallbacks can find earlier posts.
        hideTipTask = new HideTipTask(this);

        bottomLayout = (LinearLayout) findViewById(R.id.player_ll_bottom);

        currentTimeText = findViewById(R.id.player_tv_current);
        durationText = findViewById(R.id.player_tv_duration);
        progressSeekBar = findViewById(R.id.player_seekbar_progress);
        progressSeekBar.setProgress(0);
        // A max of 100 makes progress a percentage; every conversion between time and bar position
        // in this class scales by getMax().
        progressSeekBar.setMax(100);

        tipLayout = findViewById(R.id.tip_layout);
        tipCover = findViewById(R.id.tip_cover);
        tipContent = findViewById(R.id.tip_content);
        tipTriangle = findViewById(R.id.tip_triangle);

        progressSeekBar.setOnPointClickListener(this);
        progressSeekBar.setOnSeekBarChangeListener(this);
        tipLayout.setOnClickListener(this);
    }

    /**
     * Clearing lastLearnShown lets the next state-5 update draw the last-learn marker again.
     */
    public void reset() {
        progressLayoutVisible = true;
        lastLearnShown = false;
        progressSeekBar.setProgress(0);
    }

    @Override
    public void show() {
        controlsVisible = true;
        setViewVisible(playButton, true);
        controllerRoot.setBackgroundResource(R.color.color_80000000);
    }

    public final void toggleControls() {
        if (controlsVisible) {
            hide();
            return;
        }
        show();
    }

    @Override
    public void hide() {
        controlsVisible = false;
        setViewVisible(playButton, false);
        controllerRoot.setBackgroundResource(R.color.transparent);
    }

    /**
     * Acts on the last state recorded by updatePlayState: states 1 and 3 pause and notify the
     * listener, states 2 and 4 resume, and any other state is ignored.
     */
    public final void togglePlayPause() {
        switch (playState) {
            case 1:
            case 3:
                if (callback != null) {
                    callback.onPause();
                }
                if (controlClickListener != null) {
                    controlClickListener.onPauseRequested();
                }
                break;
            case 2:
            case 4:
                if (callback != null) {
                    callback.onResume();
                }
                break;
        }
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void setDragProgress(boolean drag) {
        progressSeekBar.setDragProgress(drag);
    }

    @Override
    public void updateKeyFrameDescInfo(List<LearnInfo> keyFrameDescInfo) {
        keyFramePoints = keyFrameDescInfo;
    }

    @Override
    public void updateLastLearnInfo(LearnInfo lastLearnInfo) {
        this.lastLearnInfo = lastLearnInfo;
    }

    @Override
    public void updatePlayType(int playType) {
        this.playType = playType;
    }

    /**
     * Label width follows the length of the formatted duration: five characters or fewer get 30
     * dp, while an eight-character string gets (8 - 2) * 10 = 60 dp.
     */
    @Override
    public void updateVideoProgress(long currentProgress, long duration) {
        currentPosition = currentProgress < 0 ? 0 : currentProgress;
        this.duration = duration < 0 ? 0 : duration;
        String strDuration = TCTimeUtil.formattedTime(this.duration);
        int strlength = strDuration.length();
        if (strlength <= 5) {
            currentTimeText.setWidth(ScreenUtils2.dp2px(30));
            durationText.setWidth(ScreenUtils2.dp2px(30));

        } else {
            currentTimeText.setWidth(ScreenUtils2.dp2px((strlength - 2) * 10));
            durationText.setWidth(ScreenUtils2.dp2px((strlength - 2) * 10));
        }

        // In states 2 and 8 the fields and label widths still update, but the texts and bar keep
        // showing their old values.
        if (playState == 2 || playState == 8) {
            return;
        }
        if (playState == 4) {
            currentTimeText.setText(TCTimeUtil.formattedTime(this.duration));
            progressSeekBar.setProgress(progressSeekBar.getMax());
        } else {
            currentTimeText.setText(TCTimeUtil.formattedTime(currentPosition));
            // Position 15000 of duration 60000 gives 0.25, so progress becomes round(25.0) = 25. A
            // zero duration gives 1.0 unless the position is also zero.
            float percent = duration > 0 ? (float) currentPosition / duration : 1.0f;

            if (currentPosition == 0L) {
                percent = 0.0f;
            }
            // A position past the end gives a ratio above 1, and the bar is then left where it
            // was.
            if (percent >= 0f && percent <= 1.0f) {
                int progress = Math.round(percent * progressSeekBar.getMax());
                progressSeekBar.setProgress(progress);
            }
        }
        durationText.setText(TCTimeUtil.formattedTime(this.duration));
    }

    /**
     * The overlay shows only for state 2 with touch enabled and hides for every other state.
     * playState is assigned last, so the branches here still see the previous value in the field.
     */
    @Override
    public void updatePlayState(int state) {
        if (state == 2 && touchEnabled) {
            show();
        } else {
            hide();
        }

        // In state 5 the bar, markers and last-learn point are rebuilt from the current duration,
        // and any seek stored during state 4 is sent.
        if (state == 5) {
            updateBottomVisibility();
            refreshKeyFramePoints();
            if (!lastLearnShown) {
                refreshLastLearnPoint();
                lastLearnShown = true;
            } else {
                progressSeekBar.setLastLearnPoint(null);
            }
            if (pendingSeekTime != 0) {
                callback.onSeekTo(pendingSeekTime);
                pendingSeekTime = 0;
            }
        } else if (state == 4) {
            currentTimeText.setText(TCTimeUtil.formattedTime(duration));
            progressSeekBar.setProgress(progressSeekBar.getMax());
            // The scheduled hide is cancelled together with the tip, so it cannot fire later
            // against a tip that is already gone.
            if (tipLayout.getVisibility() == View.VISIBLE) {
                tipLayout.setVisibility(View.GONE);
                if (hideTipTask != null && getHandler() != null) {
                    getHandler().removeCallbacks(hideTipTask);
                }
            }
        }
        playState = state;
    }

    @Override
    public void release() {

    }

    public void updateBottomVisibility() {
        if (playType == 1) {
            if (progressLayoutVisible) {
                bottomLayout.setVisibility(View.VISIBLE);
                return;
            }
            bottomLayout.setVisibility(View.INVISIBLE);
            return;
        }
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the whole marker list each time, and the list is empty when no key frames are set.
     * For example, time 30000 in a 120000 duration with max 100 gives (int)(0.25 * 100) = 25.
     */
    public void refreshKeyFramePoints() {
        ArrayList<PWPointSeekBar.PointParams> list = new ArrayList<>();
        if (keyFramePoints != null) {
            for (LearnInfo vo : keyFramePoints) {
                int position = (int) ((float) vo.getTime() / duration * progressSeekBar.getMax());
                PWPointSeekBar.PointParams params = new PWPointSeekBar.PointParams(position, -1);
                list.add(params);
            }
        }
        progressSeekBar.setPointList(list);
    }

    /**
     * A marker is placed only when the time is strictly before the duration; otherwise no call is
     * made, and the bar keeps whatever marker it already had.
     */
    public final void refreshLastLearnPoint() {
        if (lastLearnInfo == null) {
            progressSeekBar.setLastLearnPoint(null);
            return;
        }
        if (lastLearnInfo.getTime() < duration) {
            int position = (int) ((float) lastLearnInfo.getTime() / duration * progressSeekBar.getMax());
            PWPointSeekBar.PointParams params = new PWPointSeekBar.PointParams(position, -1);
            progressSeekBar.setLastLearnPoint(params);
        }
    }

    @Override
    public void onStartTrackingTouch(PWPointSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(PWPointSeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(PWPointSeekBar seekBar) {
        // Maps the bar position back to a time, rounded to the nearest unit: progress 37 of max
        // 100 with duration 60000 gives 22200.5, which becomes 22200. In state 4 the seek waits
        // until playback restarts.
        int time = (int) ((float) seekBar.getProgress() / seekBar.getMax() * duration + 0.5f);
        if (callback != null) {
            if (playState == 4) {
                pendingSeekTime = time;
                callback.onResume();
            } else {
                callback.onSeekTo(time);
                // Resuming right after the seek means releasing the thumb also restarts a paused
                // video.
                callback.onResume();
            }
        }
    }

    /**
     * When touch is enabled, every event is consumed so the detector receives the whole down/up
     * sequence; otherwise the parent's handling decides.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A tip still visible on reattach gets its 5-second hide posted again, because
     * onDetachedFromWindow removed the earlier post.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (tipLayout.getVisibility() == View.VISIBLE) {
            if (hideTipTask != null && getHandler() != null) {
                getHandler().postDelayed(hideTipTask, 5000);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (hideTipTask != null && getHandler() != null) {
            getHandler().removeCallbacks(hideTipTask);
        }
    }

    /**
     * Of a tap at 1000 ms and another at 1200 ms, the second is dropped. The tip branch reads the
     * TipTag that the marker handlers stored on tipLayout.
     */
    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 300) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        int id = v.getId();
        if (id == R.id.btn_play) {
            toggleControls();
            togglePlayPause();
        } else if (id == R.id.tip_layout && v.getTag() != null && (v.getTag() instanceof TipTag)) {
            TipTag tag = (TipTag) v.getTag();
            if (tag.lastLearn) {
                if (controlClickListener != null) {
                    controlClickListener.onLastLearnTap();
                }
            } else if (controlClickListener != null) {
                controlClickListener.onKeyFrameTap(tag.position);
            }
            // Whichever marker the tip came from, the tap ends by seeking to the time in its tag.
            seekAndHideTip(tag.time);
        }
    }

    @Override
    public void onDragProgress(PWPointSeekBar seekBar, int progress) {
    }

    /**
     * Uses the same deferral as onStopTrackingTouch: in state 4 the time is stored and only a
     * resume is sent. The long time is cast to int for the callback.
     */
    public final void seekAndHideTip(long time) {
        if (callback != null) {
            if (playState == 4) {
                pendingSeekTime = (int) time;
                callback.onResume();
            } else {
                callback.onSeekTo((int) time);
                callback.onResume();
            }
        }
        tipLayout.setVisibility(View.GONE);
        // Removing the last-learn marker view here matches what HideTipTask does, so both ways of
        // closing the tip leave the bar the same.
        progressSeekBar.removeLastLearnPointView();
        if (hideTipTask != null && getHandler() != null) {
            getHandler().removeCallbacks(hideTipTask);
        }
        if (controlClickListener != null) {
            controlClickListener.onSeekTo(time);
        }
    }

    public LinearLayout getPlayerProgressLayout() {
        return bottomLayout;
    }

    /**
     * position indexes keyFramePoints in the same order refreshKeyFramePoints used to build the
     * markers. The work is posted so the marker's window location is read after layout.
     */
    @Override
    public void onSeekBarPointClick(View view, int position) {
        if (keyFramePoints == null) {
            return;
        }
        view.post(new Runnable() {
            public void run() {
                int x;
                int[] outLocation = new int[2];
                view.getLocationInWindow(outLocation);
                x = outLocation[0];
                LearnInfo learnInfo = keyFramePoints.get(position);
                tipContent.setText(learnInfo.getTips());
                tipCover.setImageURI(learnInfo.getPartCover());
                tipLayout.setVisibility(View.VISIBLE);
                // The tag carries what onClick needs later: whether this is a last-learn tip, the
                // seek time and the key-frame index.
                tipLayout.setTag(new TipTag(learnInfo.getVideoId(), false, learnInfo.getTime(), position));
                tipLayout.bringToFront();
                positionTip(x);
                if (controlClickListener != null) {
                    controlClickListener.onKeyFramePointClick(position);
                }
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    public final void setViewVisible(final View view, final boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing without lastLearnInfo. Otherwise it fills the shared tip bubble like
     * onSeekBarPointClick, but with fixed resource text and a tag whose lastLearn flag is set and
     * whose index is 0.
     */
    @Override
    public void onLastLearnPointShow(View view) {
        if (lastLearnInfo == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                int x;
                int[] outLocation = new int[2];
                view.getLocationInWindow(outLocation);
                x = outLocation[0];
                SpannableString string = new SpannableString(getResources().getString(R.string.last_learn_video));
                // Colours the text from index 5 to the end; setSpan throws if the resource string
                // is shorter than 5 characters.
                string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_00ce8a)),
                        5,
                        string.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipContent.setText(string);
                tipCover.setImageURI(lastLearnInfo.getPartCover());
                tipLayout.setVisibility(View.VISIBLE);
                tipLayout.setTag(new TipTag(lastLearnInfo.getVideoId(), true, lastLearnInfo.getTime(), 0));
                tipLayout.bringToFront();
                positionTip(x);
                if (controlClickListener != null) {
                    controlClickListener.onLastLearnShown();
                }
            }
        });
    }

    /**
     * Posted so tipLayout has been measured after becoming visible. The bubble is centred on x and
     * moved right by 10 dp; with x 200, width 120 and 10 dp equal to 30 px, the margin is 200 - 60
     * + 30 = 170.
     */
    public final void positionTip(int x) {
        tipLayout.post(new Runnable() {
            @Override
            public void run() {
                int paddingX = 0;
                int tipWidth = tipLayout.getWidth();
                int marginX = x - tipWidth / 2;
                int leftMargin = marginX + ScreenUtils2.dp2px(10);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tipLayout.getLayoutParams();
                params.leftMargin = leftMargin;
                LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) tipTriangle.getLayoutParams();
                // A negative margin pins the bubble at the left edge and moves the triangle left
                // by the same amount; with x 50, width 200 and 30 px, the margin is -20, so the
                // bubble sits at 0 and the triangle margin becomes -20.
                if (leftMargin < 0) {
                    imgParams.leftMargin = leftMargin;
                    params.leftMargin = paddingX;
                } else {
                    imgParams.leftMargin = paddingX;
                }
                tipTriangle.setLayoutParams(imgParams);
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                // With screen width 1080, x 1050 and width 200, the margin is 980, and 980 + 200
                // overflows, so the bubble is clamped to 880.
                if (leftMargin + tipWidth > screenWidth) {
                    params.leftMargin = screenWidth - tipWidth;
                }
                tipLayout.setLayoutParams(params);
                // Each placement cancels any pending hide and restarts the 5-second countdown.
                if (hideTipTask != null && getHandler() != null) {
                    getHandler().removeCallbacks(hideTipTask);
                    getHandler().postDelayed(hideTipTask, 5000);
                }
            }
        });
    }

    public void setControlClickListener(ControlClickListener controlClickListener) {
        this.controlClickListener = controlClickListener;
    }

    /**
     * Static and holding only a WeakReference, so a pending handler post does not keep the
     * controller reachable; once it has been collected, run does nothing.
     */
    public static class HideTipTask implements Runnable {
        public WeakReference<LearnVideoController> controllerRef;

        public HideTipTask(LearnVideoController controller) {
            controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void run() {
            if (controllerRef != null && controllerRef.get() != null) {
                controllerRef.get().tipLayout.setVisibility(View.GONE);
                controllerRef.get().progressSeekBar.removeLastLearnPointView();
            }
        }
    }

    /**
     * Stored as tipLayout's tag by the two tip handlers and read back in onClick.
     */
    public class TipTag {
        public int videoId;
        public boolean lastLearn;
        public long time;
        public int position;

        public TipTag(int videoId, boolean lastLearn, long time, int position) {
            this.videoId = videoId;
            this.lastLearn = lastLearn;
            this.time = time;
            this.position = position;
        }
    }

    /**
     * Optional receiver of tap and seek events; every call site checks it for null first.
     */
    public interface ControlClickListener {
        void onLastLearnShown();

        void onPauseRequested();

        void onKeyFrameTap(int index);

        void onLastLearnTap();

        void onKeyFramePointClick(int position);

        void onSeekTo(long time);
    }
}
