/*
 * Runs a read-aloud game over a paused video: each entry of speakWords appears in a bubble that
 * falls down the bubble container while swinging sideways, and the user records themselves reading
 * it. setActionContent fills speakWords and places the first bubble. RxBus record events then
 * drive the loop: a finished recording advances currentIndex, plays a sound and shows a result by
 * score, uploads the audio with its score, and advanceToNextSentence restarts recording one second
 * later. Once currentIndex passes the last entry, the inherited interaction listener is told the
 * action is finished. Animators, timer, bus registration and upload are released on detach.
 */
package com.zenritec.recite.ui.video.speechgame.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import com.torlalin.enviornment.rxbus.RxBus;
import app.recite.callback2.ReciteListener;
import app.event.RecordStateHolder;
import app.learn2.LearnSessionManager;
import app.lifecycle.AutoDisposeUtils;
import app.model2.ActionContent;
import app.base2.ApiResponse;
import com.zenritec.recite.base.rx.RxSchedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.video.BaseVideoActionView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.BitmapBlur;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import upload.StorageApi;
import upload.UploadHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class SpeechGameView extends BaseVideoActionView implements ReciteListener {
    /**
     * Horizontal inset, in pixels, kept between the screen edges and the bubble's travel range;
     * both the placement and the swing formulas subtract it twice from the content width.
     */
    public static final int bubbleMargin = ScreenUtils2.dp2px(20);
    @BindView(R.id.bubble)
    public BubbleView mBubble;
    /**
     * Total sweep in degrees for the sideways swing, redrawn at each drop start as 90, 180, 270 or
     * 360.
     */
    public int bubbleAngle = 0;

    /**
     * Words or sentences to read, taken from the action content; null until setActionContent
     * supplies it, and every index check here compares currentIndex against its size.
     */
    public List<String> speakWords;
    @BindView(R.id.img_blur)
    public ImageView mImgBlur;
    /**
     * 气泡容器
     */
    @BindView(R.id.layout_bubble_container)
    public FrameLayout mLayoutBubbleContainer;

    @BindView(R.id.v_speech)
    public VideoSpeechView mSpeechView;
    public ValueAnimator scaleAnimator;
    public ValueAnimator moveAnimator;
    public TXVodPlayer videoPlayer;
    /**
     * Unconstrained measured width of the bubble; it is also subtracted from the container height
     * to set how far the bubble falls.
     */
    public int bubbleWidth;
    /**
     * 泡泡起点x坐标
     */
    public int bubbleX;
    /**
     * 气泡container高度
     */
    public int bubbleContainerHeight;
    /**
     * Index into speakWords of the entry being read; incremented only when a recording finishes,
     * so it equals speakWords.size() once all entries are done.
     */
    public int currentIndex = 0;
    /**
     * At most one pending one-second countdown before an automatic recording start; cancelled on
     * recording start, end and detach.
     */
    public CountDownTimer countDownTimer;
    /**
     * Video id sent with each score report; -1 until action content provides one.
     */
    public int videoId = -1;
    @BindView(R.id.tv_skip)
    public TextView mTvSkip;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    public String currentWord;
    public boolean snapshotDone = false;
    /**
     * Handle to the audio upload, disposed on detach if still running.
     */
    public Disposable uploadDisposable;
    /**
     * Recording length in milliseconds, passed to the speech view and to each automatic recording
     * start.
     */
    public int speechDuration = 5000;
    public View rootView;
    public Random random;
    public int recordStartSound = R.raw.dub_start_recording; // 点击开始录音的声音
    /**
     * Indexed by feedback tier: 0 for scores of 85 and up, 1 for 60 to 84, 2 below 60.
     */
    public int[] feedbackSounds = {R.raw.sound_good, R.raw.sound_normal, R.raw.sound_oops};
    public String logTag = "TouchECount";// 日志tag
    /**
     * 移动方向
     */
    public int moveDirection = 0;
    public ActionContent actionContent;

    @BindView(R.id.v_black_cover)
    public View mVBlackCover;

    /**
     * Score of the latest recording; reset to 0 when recording starts and compared against 60 and
     * 85 to choose feedback.
     */
    public int score;

    /**
     * Forwards to the speech view, so it must be called after binding has set mSpeechView.
     */
    public void setSkipReport(boolean skipReport) {
        this.mSpeechView.setSkipReport(skipReport);
    }

    public SpeechGameView(Context context) {
        this(context, null);
    }

    public SpeechGameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechGameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view and binds fields before anything touches them. At
     * construction speakWords is still null, so the bubble reset here only positions and styles
     * the bubble; triggerAction returns early until setActionContent runs.
     */
    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_speech_game, this);
        ButterKnife.bind(this);
        setupStateDescriptions();
        captureSnapshot();  // 截取快照
        resetBubble();
    }

    // 随机位置坐标
    public final void randomizeBubblePosition() {
        // Running animators are cancelled first so their translation updates don't fight the new
        // left margin.
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
        measureBubble();
        Random random = new Random();
        // Picks one of 11 evenly spaced slots. Example: content width 1080, margin 60 and bubble
        // width 300 give a range of 660; slot 5 yields 660 / 10 * 5 + 60 = 390. Slot 0 sits at the
        // margin, and slot 10 puts the bubble's right edge at the far margin.
        int temp = random.nextInt(11);
        bubbleX = (int) ((ScreenUtil.getContentWidth() - bubbleMargin * 2 - bubbleWidth) / 10f * temp + bubbleMargin);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBubble.getLayoutParams();
        layoutParams.leftMargin = bubbleX;
        // Resets the top margin so the fall, done through translationY, starts from the top of the
        // container.
        layoutParams.topMargin = 0;
        mBubble.requestLayout();
    }

    public final void measureBubble() {
        // Made visible before measuring; the container height read after it is 0 if the container
        // has not been laid out yet.
        mBubble.setVisibility(View.VISIBLE);
        mBubble.invalidate();
        int[] bubbleSize = measureView(mBubble);
        bubbleWidth = bubbleSize[0];
        bubbleContainerHeight = mLayoutBubbleContainer.getHeight();
    }

    public int[] measureView(View view) {
        // UNSPECIFIED specs let the view report its natural size independent of the parent's
        // bounds; the result is {width, height}.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int measureWidth = view.getMeasuredWidth();// 总宽度
        int measureHeight = view.getMeasuredHeight();// 总高度

        return new int[]{measureWidth, measureHeight};
    }

    public final void setupStateDescriptions() {
        // Maps each VideoSpeechState to the prompt text the speech view shows in that state; IDLE
        // shows nothing.
        HashMap<Integer, String> stateDes = new HashMap<>();
        stateDes.put(VideoSpeechState.TO_START, "开始读气泡里的内容");
        stateDes.put(VideoSpeechState.RECORDING, "停止录音");
        stateDes.put(VideoSpeechState.ERROR, "开始读气泡里的内容");
        stateDes.put(VideoSpeechState.IDLE, "");
        stateDes.put(VideoSpeechState.TO_START_IN_PROCESS, "点击开始录音");
        mSpeechView.setStateDes(stateDes);
        // 设置时长
        mSpeechView.setDuration(speechDuration);
        //埋点
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // Logs a panel-shown analytics event with the current video, subject and tag ids from the
        // session manager, when initView runs.
        objectHashMap.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
        objectHashMap.put("topicID", LearnSessionManager.getInstance().getSubjectId());
        objectHashMap.put("tags", LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
        TrackingHelper.uploadEventWithParams("secondInteract_startPanel_show", objectHashMap);
    }

    /**
     * 重置气泡
     * 1. 设置当前文字和进度
     * 2. 随机气泡位置
     * 3. 随机气泡样式
     * 4. 设置气泡内文字
     */
    public final void resetBubble() {
        // 设置当前文字和进度
        triggerAction();
        // 随机位置坐标
        randomizeBubblePosition();
        // 随机设置气泡
        mBubble.randomizeBubble();
        // Shows currentWord as set by triggerAction; when speakWords is empty, triggerAction
        // leaves currentWord unchanged.
        mBubble.setWord(currentWord);
    }

    /**
     * 背景遮罩渐显
     */
    public final void fadeInBlackCover() {
        mVBlackCover.setVisibility(View.VISIBLE);
        mImgBlur.setVisibility(View.VISIBLE);
        // Both layers fade from transparent to opaque over 300 ms; this runs only after a blurred
        // snapshot has been set.
        ObjectAnimator animator_1 = ObjectAnimator.ofFloat(mVBlackCover, "alpha", 0f, 1f).setDuration(300);
        animator_1.start();
        ObjectAnimator animator_2 = ObjectAnimator.ofFloat(mImgBlur, "alpha", 0f, 1f).setDuration(300);
        animator_2.start();
    }

    /**
     * 获取当前暂停帧图片，给背景模糊使用
     */
    public final void captureSnapshot() {
        // Skips when snapshotDone is set. Without a player from the session manager nothing is
        // captured, and the blur layers are never faded in.
        if (snapshotDone) return;
        videoPlayer = LearnSessionManager.getInstance().getPlayer();
        if (videoPlayer != null) {
            LogUtil.error("ttxx getBitmap start " + TimeUtils.getNowMillis());
            // The snapshot arrives asynchronously in the listener, which hands it to the blur
            // step.
            videoPlayer.snapshot(new TXLivePlayer.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bitmap) {
                    LogUtil.error("ttxx getBitmap end " + TimeUtils.getNowMillis());
                    blurSnapshot(bitmap, mImgBlur);
                }
            });
        }
    }

    public final void blurSnapshot(Bitmap bitmap, ImageView imgView) {
        if (bitmap == null) return;
        // Blurs with radius 20 on an io thread and shows the result on the main thread; a null
        // bitmap or a blur error leaves the background as it was.
        Single.fromCallable(() -> BitmapBlur.blur(LearnApp.getInstance().getApplicationContext(), bitmap, 20))
                .compose(RxSchedulers.ioToMain())
                .subscribe(blurBitmap -> showBlurredImage(imgView, blurBitmap)
                        , throwable -> LogUtil.error("blur error"));
    }

    private void showBlurredImage(ImageView imgView, Bitmap blurredBitmap) throws Exception {
        // The fade-in starts only once a blurred image has been set, so the cover appears together
        // with a real blurred background.
        if (imgView != null) {
            imgView.setImageBitmap(blurredBitmap);
            fadeInBlackCover();
        }
    }

    /**
     * 进入下一个发音句子
     */
    public final void advanceToNextSentence() {
        // Called after a finished recording has advanced currentIndex; while entries remain it
        // shows the next one, otherwise it closes the game.
        if (speakWords.size() > currentIndex) {
            // At index 0 the recording bar, skip button and progress text are hidden. For later
            // entries the bar and progress show, and the skip button stays hidden in every branch.
            if (currentIndex == 0) {
                mSpeechView.setVisibility(GONE); // 录音控制条
                mTvSkip.setVisibility(GONE);  // 跳过按钮
                mTvProgress.setVisibility(GONE); //进度条
            } else {
                mSpeechView.setVisibility(VISIBLE); // 录音控制条
                if (currentIndex > 0) {
                    mTvSkip.setVisibility(GONE);  // 跳过按钮
                } else {
                    mTvSkip.setVisibility(GONE);
                }
                mTvProgress.setVisibility(VISIBLE); //进度条
            }
            currentWord = speakWords.get(currentIndex);
            mSpeechView.setCurrentWord(currentWord);
            showProgress(currentIndex, speakWords.size());
            // Any earlier countdown is cancelled so only one automatic start can be pending.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Single one-second countdown; onFinish clears the status text and asks the speech
            // view to start a speechDuration recording through its own VIP check.
            countDownTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    mSpeechView.setStatusText("");
                    mSpeechView.checkVipAndStart(speechDuration);
                }
            };
            countDownTimer.start();
        } else {
            // Past the last entry, the controls are hidden and, after 1200 ms, the inherited
            // interaction listener, if set, is notified with (true, -1, actionType).
            mSpeechView.setVisibility(GONE); // 录音控制条
            mTvSkip.setVisibility(GONE);  // 跳过按钮
            mTvProgress.setVisibility(GONE); //进度条
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (interactionListener != null) {
                        interactionListener.onPlayerEvent(true, -1, actionType);
                    }
                }
            }, 1200);
        }
    }

    // 更新进度文字
    public final void showProgress(int currentProgress, int count) {
        // Shows a 1-based position: index 0 of 3 formats the string resource with 1 and 3. The
        // progress text is hidden for the first entry and shown afterwards; the skip button is
        // hidden either way.
        String progressText = String.format(getResources().getString(R.string.video_learn_speech_progress),
                currentProgress + 1, count);
        mTvProgress.setText(progressText);
        if (currentProgress > 0) {
            mTvSkip.setVisibility(GONE);
            mTvProgress.setVisibility(VISIBLE);
        } else {
            mTvSkip.setVisibility(GONE);
            mTvProgress.setVisibility(GONE);
        }
    }

    private void applyBubbleAnimation(ValueAnimator animator) {
        // Drives scale and alpha together from the animated value; the overshoot interpolator
        // briefly pushes it above 1, so the bubble pops in.
        float value = (float) animator.getAnimatedValue();
        mBubble.setScaleX(value);
        mBubble.setScaleY(value);
        mBubble.setAlpha(value);
    }

    /**
     * Stops bubble motion and any speech evaluation in progress; called on detach and when the
     * window becomes GONE.
     */
    @Override
    public void onStart() {
        // scaleAnimator first: its end listener starts moveAnimator, which the next cancel stops.
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
        if (mSpeechView != null) {
            mSpeechView.cancelEvaluation();
        }
    }


    /**
     * Starts one bubble drop for the current entry. It plays the start sound and builds a fresh
     * moveAnimator that drops the bubble over 4.5 s (5 s for the first entry) while swinging it.
     * It returns without animating once every entry has been read; when speakWords is null it
     * still proceeds.
     */
    @Override
    public void onStop() {
        LogUtil.error(logTag + " startGame - current is " + currentIndex);
        if (speakWords != null && currentIndex >= speakWords.size()) {
            return;
        }
        TTSAudioPlayer.getFocusPlayer().playRawResource(recordStartSound);
        mTvProgress.setVisibility(VISIBLE);
        moveAnimator = ValueAnimator.ofFloat(0, 1);
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    float value = (float) animation.getAnimatedValue();
                    // Fall distance runs from 0 at the start to the container height minus the
                    // bubble width at the end.
                    float y = (bubbleContainerHeight - bubbleWidth) * value;
                    mBubble.setTranslationY(y);
                    // 可移动范围宽度的一半
                    float center = (ScreenUtil.getContentWidth() - bubbleMargin * 2 - bubbleWidth) / 2;
                    if (moveDirection == 0) {
                        float a = -1f;
                        // Maps bubbleX onto -1..1, clamped so asin stays defined; a bubble outside
                        // the range starts from the nearer edge. The start angle makes the first
                        // frame's translation zero. Example: range 660, center 330, margin 60,
                        // bubbleX 390 gives temp 0. With bubbleAngle 90, the left edge moves from
                        // 390 at value 0 to 330 + 330 + 60 = 720 at value 1, a translationX of
                        // 330.
                        float temp = ((float) bubbleX - bubbleMargin - center) / center;
                        if (Math.abs(temp) > 1) {
                            a = temp > 0 ? 1 : -1;
                        } else {
                            a = temp;
                        }
                        double minRadians = Math.asin(a);
                        double currentRadians = Math.toRadians(bubbleAngle) * value;
                        double _a = minRadians + currentRadians;
                        double _x = center + center * Math.sin(_a) + bubbleMargin;
                        float newX = (float) (_x) - bubbleX;
                        mBubble.setTranslationX(newX);
                    } else {
                        float a = -1f;
                        float temp = ((float) bubbleX - bubbleMargin - center) / center;
                        if (Math.abs(temp) > 1) {
                            a = temp > 0 ? 1 : -1;
                        } else {
                            a = temp;
                        }
                        // Cosine variant: cos(acos(a)) equals a, so this path also starts at the
                        // laid-out position, but for the same angle it first moves the opposite
                        // way from the sine path.
                        double minRadians = Math.acos(a);//0-180
                        double currentRadians = Math.toRadians(bubbleAngle) * value;
                        double _a = minRadians + currentRadians;
                        double _x = center + center * Math.cos(_a) + bubbleMargin;
                        float newX = (float) (_x) - bubbleX;
                        mBubble.setTranslationX(newX);
                    }
                }
            }
        });
        moveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (random == null) {
                    random = new Random();
                }
                // Angle and direction are redrawn at every start, so each drop takes a new path;
                // the update listener above reads both.
                bubbleAngle = random.nextInt(4) * 90 + 90;// 随机生成一个角度
                //角度为90、180、270、360之一
                //移动方向，0按正弦移动，1按余弦移动
                moveDirection = random.nextInt(2);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Accelerating timing makes the bubble speed up as it falls; the 4.5 s here is overridden
        // to 5 s for the first entry.
        moveAnimator.setInterpolator(new AccelerateInterpolator());
        moveAnimator.setDuration(4500);
        // The first bubble was already placed by setActionContent, so it is only re-measured and
        // dropped. Later entries get a new position, style and word, and pop in through
        // scaleAnimator before falling.
        if (currentIndex == 0) {
            measureBubble();
            moveAnimator.setDuration(5000);
            moveAnimator.start();
        } else {
            randomizeBubblePosition();
            mBubble.randomizeBubble();
            mBubble.setWord(currentWord);
            scaleAnimator = ValueAnimator.ofFloat(0, 1);
            scaleAnimator.addUpdateListener(animator -> applyBubbleAnimation(animator));
            scaleAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (mBubble != null) {
                        // Clears the previous drop's translation so the pop-in happens at the new
                        // left margin, at the top of the container.
                        mBubble.setTranslationY(0);
                        mBubble.setTranslationX(0);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Starts the drop once the pop-in ends.
                    if (moveAnimator != null) {
                        moveAnimator.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            scaleAnimator.setInterpolator(new OvershootInterpolator());
            scaleAnimator.setDuration(500);
            scaleAnimator.start();
        }
    }

    @Override
    public void onRefresh() {
        // Does nothing until a drop has been built at least once. Otherwise any running drop is
        // cancelled, onStop starts a new one, and recording starts through the speech view with -1
        // as the argument that elsewhere carries speechDuration.
        if (moveAnimator != null) {
            if (moveAnimator.isRunning()) {
                moveAnimator.cancel();
                onStop();
            } else {
                onStop();
            }
            mSpeechView.checkVipAndStart(-1);
        }
    }

    @Override
    public void onProgress2(boolean isEnd, int action) {
        // Stops the drop. When isEnd is true, it plays one feedback sound chosen from the score
        // field: for example, a score of 72 plays feedbackSounds[1].
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
        if (isEnd) {
            if (score < 60) {
                TTSAudioPlayer.getFocusPlayer().playRawResource(feedbackSounds[2]);
            } else if (score >= 60 && score < 85) {
                TTSAudioPlayer.getFocusPlayer().playRawResource(feedbackSounds[1]);
            } else {
                TTSAudioPlayer.getFocusPlayer().playRawResource(feedbackSounds[0]);
            }
        }
    }

    @Override
    public void onResult(boolean isPassed, String failString) {
    }

    @Override
    public void updateProgress(long currentDuration, long allDuration) {
    }

    @Override
    public void triggerAction() {
        // With no words, nothing runs, not even the inherited step. Otherwise currentWord, the
        // speech view and the progress text are synced to currentIndex, which must lie within the
        // list, before the inherited behaviour runs.
        if(speakWords == null || speakWords.size() == 0) {
            return;
        }
        currentWord = speakWords.get(currentIndex);
        mSpeechView.setCurrentWord(currentWord);
        showProgress(currentIndex, speakWords.size());
        super.triggerAction();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers for record events before onRefresh, which does nothing if no drop has run yet.
        RxBus.getDefault().register(this);
        onRefresh();
    }

    @OnClick(R.id.tv_skip)
    public void onClick() {
        // Stops the recording and cancels its evaluation; every visibility update in this class
        // keeps the skip button hidden.
        mSpeechView.postStopEvent();
        mSpeechView.cancelEvaluation();
        Map<String, String> extra = new HashMap<>();
        extra.put("skipNode", "第" + (currentIndex + 1) + "次");
        TrackingHelper.uploadEvent3("secondInteract_skip_click");
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters from the bus, stops animators and evaluation through onStart, cancels the
        // countdown and disposes a running upload.
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
        videoPlayer = null;
        onStart();
        mSpeechView.cancelEvaluation();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordEvent(RecordStateHolder recordStateHolder) {
        switch (recordStateHolder.getRecordState()) {
            case 1: // 开始
                // Recording start: drops the bubble for the current entry, zeroes the score and
                // cancels the auto-start countdown so it cannot begin a second recording.
                onStop();
                mTvProgress.setVisibility(VISIBLE);
                score = 0;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
            case 2: // 已录音
                // Advances first, so the enable check and advanceToNextSentence below see the next
                // index, while currentWord still holds the word just read.
                currentIndex ++;
                score = recordStateHolder.getScore();
                onProgress2(true, score);
                if(mBubble != null) {
                    // Same thresholds as the sounds: below 60 showResult, 60 to 84 showNormal, 85
                    // and up showGood.
                    if (score < 60) {
                        mBubble.showResult(score);
                    } else if (score >= 60 && score < 85) {
                        mBubble.showNormal(score);
                    } else {
                        mBubble.showGood(score);
                    }
                }
                mSpeechView.setCurrentState(VideoSpeechState.TO_START_IN_PROCESS);
                // Recording is disabled once the last entry has been read.
                if(speakWords!=null && currentIndex >= speakWords.size()) {
                    mSpeechView.setRecordEnable(false);
                    LogUtil.error(logTag + " RECORD_STATE_RECORDED current is " + currentIndex);
                } else {
                    mSpeechView.setRecordEnable(true);
                    LogUtil.error(logTag + " RECORD_STATE_RECORDED current is " + currentIndex);
                }
                // Only non-negative scores are uploaded. The body map is built here, before
                // advanceToNextSentence replaces currentWord, so content and score describe the
                // recording just finished.
                if(score>=0) {
                    try {
                        Map<String, Object> map = getPostBodyMap();
                        uploadDisposable = UploadHelper.uploadChecked(recordStateHolder.getAudioPath(), new StorageApi.UploadCallback() {
                            @Override
                            public void onProgress(long currentSize, long totalSize) {

                            }

                            @Override
                            public void onSuccess(List<StorageApi.UploadResult> successBeanList) {
                                // On success, the first result's file name becomes the url field
                                // and the score is reported. The report is bound to this view's
                                // lifecycle, its response is ignored and an error is only logged.
                                if (!CollectionUtils.isEmpty(successBeanList)) {
                                    StorageApi.UploadResult uploadResult = successBeanList.get(0);
                                    map.put("url", uploadResult.fileName);
                                    ApiHolder.getVideoApi().reportAudioScore(map)
                                            .compose(RxSchedulers.ioToMain())
                                            .as(AutoDisposeUtils.bindLifecycle(SpeechGameView.this))
                                            .subscribe(new Consumer<ApiResponse>() {
                                                @Override
                                                public void accept(ApiResponse netResponseBean) throws Exception {
                                                }
                                            }, throwable -> LogUtil.error("uploadVideoLearnAudio throwable"));
                                    return;
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                LogUtil.error("uploadVideoLearnAudio failure");
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Moves to the next entry, or past the last one ends the game, without waiting for
                // the upload.
                advanceToNextSentence();
                break;
            case 3: // 结束
                // Stops the drop without a sound, cancels any pending auto-start and, after 500
                // ms, notifies the inherited interaction listener as in the normal finish.
                onProgress2(false, 0);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(interactionListener != null) {
                            interactionListener.onPlayerEvent(true, -1, actionType);
                        }
                    }
                }, 500);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
        }
    }
    private Map<String, Object> getPostBodyMap() throws JSONException {
        // Report body for one recording; client_time is the current time in milliseconds when the
        // map is built.
        Map<String, Object> map = new HashMap<>();
        map.put("video_id", videoId);
        map.put("action_type", 2);
        map.put("content", currentWord);
        map.put("score", score);
        map.put("client_time", TimeUtils.getNowMillis());
        return map;
    }
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A VISIBLE window resumes through onRefresh and a GONE one stops through onStart;
        // INVISIBLE changes nothing.
        if (visibility == View.VISIBLE) {
            onRefresh();
        } else if (visibility == View.GONE) {
            onStart();
        }
    }

    @Override
    public void setActionContent(ActionContent actionContent) {
        // Null content keeps the previous words and video id but still refreshes the bubble.
        // triggerAction runs first so currentWord is set before setWord.
        this.actionContent = actionContent;
        if(actionContent != null) {
            speakWords = actionContent.getSpeakWords();
            videoId = actionContent.getVideoId();
        }
        triggerAction();
        randomizeBubblePosition();
        mBubble.randomizeBubble();
        mBubble.setWord(currentWord);
    }
}
