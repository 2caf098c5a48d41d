/*
 * Runs one follow-reading step inside a video lesson: it shows a sentence, plays the teacher's
 * demo, records and scores the learner, replays their recording, and shows a result animation. A
 * tap on record first gets an evaluation-prepare response, from SpeechRecorder's cache or from the
 * network. It then checks permissions and network and calls SpeechEvaluator, whose
 * RecognizerListener callbacks (volume, auto-stop, error, scored string) come back to this view.
 * Recording ends by the stop button, the RoundProgressBar countdown finishing, or auto-stop. The
 * score then picks one of three Lottie animations and sounds, recolours the sentence, and uploads
 * the audio before reporting the score. The fields recordState, isRecording, hasAttempted and
 * isTtsPlaying are shared between click handlers and callbacks and decide which panel, tracking
 * label and cleanup apply.
 */
package com.zenritec.recite.ui.video.speechgame.view;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.speech.SpeechControlHelper;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.RoundProgressBar;
import com.zenritec.recite.widget.video.BaseVideoActionView;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import eval.model.EvalModels;
import speech.ResultInput;
import com.zenritec.recite.ui.video.learn.event.VideoActionEvent;
import app.learn2.LearnSessionManager;
import app.lifecycle.AutoDisposeUtils;
import app.model2.ActionContent;
import app.base2.ApiResponse;
import app.storage.DisposingObserver;
import org.json.JSONException;
import permission2.PermissionHelper;
import app.player3.PlaybackCallback;
import recognition.RecognizerListener;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.config2.QuameRoHelper;
import app.config2.SpeechRecorder;
import quamero.SpeechEvaluator;
import upload.StorageApi;
import upload.UploadHelper;

/**
 * Description:跟读界面
 */
public class ForeignSpeechView extends BaseVideoActionView implements RecognizerListener, RoundProgressBar.AnimateFinishListener {
    /**
     * BUTTON_* codes go only to reportPanelClick, which turns each into the "button" tracking
     * value.
     */
    public static final int BUTTON_RECORD = 1;
    public static final int BUTTON_STOP_RECORDING = 2;
    //跟读Demo前
    public static final int BUTTON_BEFORE_FOLLOW_DEMO = 3;
    //跟读Demo后
    public static final int BUTTON_AFTER_FOLLOW_DEMO = 4;
    public static final int BUTTON_MY = 5;
    public static final int BUTTON_READ_AGAIN = 6;

    /**
     * FOLLOW_* codes go to reportPanelShow; any value other than FOLLOW_BEFORE or FOLLOW_FOLLOWING
     * is reported as "after_following".
     */
    public static final int FOLLOW_FOLLOWING = 1;

    public static final int FOLLOW_BEFORE = 2;

    public static final int FOLLOW_AFTER = 0;

    //空闲或已出结果
    public static final int STATE_IDLE = 0;
    //录音中
    public static final int STATE_RECORDING = 1;
    //播放跟读Demo中
    public static final int STATE_PLAYING_DEMO = 2;

    /**
     * Made visible by updateProgress when playback reaches the teacher-say end, and hidden again
     * when the demo button is tapped.
     */
    @BindView(R.id.content_container)
    public ConstraintLayout mContentContainer;

    /**
     * Shows the plain follow content after triggerAction and is replaced by the coloured result
     * text in showScoreResult.
     */
    @BindView(R.id.tv_follow_sentence)
    public TextView mTvFollowSentence;

    @BindView(R.id.btn_play_foreign)
    public TextView mBtnPlayForeign;

    @BindView(R.id.layout_start_recording)
    public ConstraintLayout mLayoutStartRecording;

    @BindView(R.id.btn_start_recording)
    public ConstraintLayout mBtnStartRecording;

    @BindView(R.id.btn_mine)
    public ConstraintLayout mBtnMine;

    @BindView(R.id.btn_skip)
    public ConstraintLayout mBtnSkip;

    /**
     * Tip text switches between the first-try and read-again wording in showBeforeFollowUi,
     * depending on hasAttempted.
     */
    @BindView(R.id.tv_start_tip)
    public TextView mTvbStartTip;

    /**
     * Its drawable is swapped between a static icon and a frame animation while the learner's own
     * recording is replayed.
     */
    @BindView(R.id.img_speech_mine)
    public ImageView imgSpeechMine;

    /**
     * Stop panel holding the waves and countdown; it is visible only between showRecordingUi and
     * resetRecordingUi.
     */
    @BindView(R.id.layout_stop_recording)
    public ConstraintLayout mLayoutStopRecording;

    @BindView(R.id.wave1)
    public SoundEffectView mWave1;

    @BindView(R.id.wave2)
    public SoundEffectView mWave2;

    /**
     * Max is maxRecordDuration; when its animation finishes, onAnimateFinish stops the recording,
     * so the bar is also the recording time limit.
     */
    @BindView(R.id.record_progress)
    public RoundProgressBar mRecordProgress;

    //录音识别中
    @BindView(R.id.record_identifying_layout)
    public ConstraintLayout mRecordIdentifyingLayout;

    //录音识别的动画
    @BindView(R.id.record_identifying_anim)
    public LottieAnimationView mRecordIdentifyingAnim;

    //录音结果的动画
    @BindView(R.id.result_ani)
    public LottieAnimationView mResultAni;


    /**
     * Only stopAllPlayers is called on this helper, to silence other players before and during
     * replay of the learner's recording.
     */
    public SpeechControlHelper speechEvaluator;

    /**
     * Taken from imgSpeechMine in startSpeakingAnimation; it stays null until the first replay,
     * which is why stopSpeakingAnimation checks it.
     */
    public AnimationDrawable speechAnimation;

    //跟读内容
    public String followContent;

    /**
     * triggerAction, updateProgress, onClick, notifyTeacherSayEnd and buildScoreParams dereference
     * this without a null check, so setActionContent must run first; only buildReportParams
     * tolerates null.
     */
    public ActionContent actionContent;

    /**
     * Created with this view as its listener, so its results arrive in onVolumeChanged,
     * onAutoStop, onError and onStringResult.
     */
    public SpeechEvaluator followController;

    /**
     * Its listener callbacks are all empty, so granting permission does not start a recording; the
     * learner has to tap record again.
     */
    public PermissionHelper permissionHelper;

    /**
     * Set from the value evaluate returns when recording starts, then used for replay and upload;
     * it is null before the first recording.
     */
    public String audioPath;

    //录音的最大时长，单位ms
    public int maxRecordDuration = 15000;

    /**
     * Holds one of the STATE_* values; in this class only STATE_PLAYING_DEMO changes behaviour, in
     * sendVideoEvent.
     */
    public int recordState;

    //标识当前是否正在录音
    public boolean isRecording = false;

    /**
     * Becomes true at the first recording and is never cleared here; it picks read-again versus
     * record labels, after- versus before-demo labels, and shows the mine and skip buttons.
     */
    public boolean hasAttempted;

    /**
     * Set true only when the player reports onStart, and cleared by stop, complete, error or
     * stopTtsPlayback.
     */
    public boolean isTtsPlaying;

    //录音权限
    public static final String[] RECORD_PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Each upload overwrites this; only the latest one is disposed on detach.
     */
    public io.reactivex.disposables.Disposable uploadDisposable;

    //Perfect动画文件信息
    public String perfectAnimDir = "lottie/answerResult/perfect/";
    //NotBad动画文件信息
    public String notBadAnimDir = "lottie/answerResult/notBad/";
    //TryAgain动画文件信息
    public String tryAgainAnimDir = "lottie/answerResult/tryAgain/";

    /**
     * Score from the last showScoreResult (0 after an evaluator error), sent as "grade" when the
     * learner skips.
     */
    public int lastScore = 0;

    /**
     * Delegates with null attributes so both constructors run initView once.
     */
    public ForeignSpeechView(@NonNull Context context) {
        this(context, null);
    }

    public ForeignSpeechView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Only stores the content; triggerAction is where the sentence is read from it.
     */
    @Override
    public void setActionContent(ActionContent actionContent) {
        this.actionContent = actionContent;
    }

    /**
     * 隐藏录音识别中
     */
    public void hideRecordIdentifying() {
        mRecordIdentifyingLayout.setVisibility(GONE);
        // Cancels the Lottie run so it does not keep playing behind the hidden layout.
        mRecordIdentifyingAnim.cancelAnimation();
    }

    /**
     * Inflate must come before ButterKnife.bind because the bound ids live in the inflated
     * children. permissionHelper must exist before checkRecordPermission uses it.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_foreign_speech, this);
        ButterKnife.bind(this);
        followController = new SpeechEvaluator(this);
        speechEvaluator = new SpeechControlHelper();
        // Max is set before progress so a progress of 0 is measured against the 15000 ms limit.
        mRecordProgress.setMax(maxRecordDuration);
        mRecordProgress.setProgress(0);
        initPermissionHelper();
        // Asks for record and storage permissions as soon as the view is built, not only when
        // recording is first tried.
        checkRecordPermission();
        // resetRecordingUi later clears this listener and showRecordingUi sets it again for every
        // recording.
        mRecordProgress.setAnimateFinishListener(this);

        setupResultAnimListener();
    }

    public final void initPermissionHelper() {
        permissionHelper = new PermissionHelper(getContext());
        permissionHelper.setListener(new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted(List<String> grantedPermissions) {
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Becoming VISIBLE resends the demo-playing event. GONE cancels a recording in progress.
     * INVISIBLE does neither.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            sendVideoEvent();
        } else if (visibility == GONE) {
            cancelRecordingOnDetach();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelRecordingOnDetach();
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
    }

    @Override
    public void triggerAction() {
        resetUiState();
        super.triggerAction();
        followContent = actionContent.getFollowSpeakContent();
        mTvFollowSentence.setText(followContent);
    }

    /**
     * Every call also sends a panel-show tracking event through showBeforeFollowUi.
     */
    public final void resetUiState() {
        showBeforeFollowUi();
        resetRecordingUi();
        hideRecordIdentifying();
    }

    /**
     * Acts only while isRecording is true; it cancels the evaluator instead of stopping it and
     * returns to the start panel.
     */
    public final void cancelRecordingOnDetach() {
        if (isRecording) {
            cancelFollow();
            resetUiState();
        }
    }

    @Override
    public void updateProgress(long curPosition, long duration) {
        // Exact equality: the panel appears only on a progress tick whose position is exactly the
        // teacher-say end value.
        if (curPosition == actionContent.getTeacherSayEnd()) {
            if (interactionListener != null) {
                interactionListener.onBufferPercent(actionType);
            }
            mContentContainer.setVisibility(VISIBLE);
        }
    }

    @OnClick({R.id.btn_play_foreign, R.id.btn_start_recording, R.id.btn_mine, R.id.btn_skip, R.id.btn_stop_recording})
    public void onClick(View view) {
        switch (view.getId()) {
            // The demo is replayed by asking the listener to play from teacherSayStart. The
            // content and any result animation are hidden meanwhile, and the tracking label
            // depends on hasAttempted.
            case R.id.btn_play_foreign:
                //按钮播放英文跟读内容
                recordState = STATE_PLAYING_DEMO;
                if (interactionListener != null) {
                    interactionListener.onPlayerEvent(false, actionContent.getTeacherSayStart(), actionType);
                }
                stopTtsPlayback();
                mContentContainer.setVisibility(GONE);
                mResultAni.cancelAnimation();
                mResultAni.setVisibility(View.GONE);
                if (hasAttempted) {
                    reportPanelClick(BUTTON_AFTER_FOLLOW_DEMO);
                } else {
                    reportPanelClick(BUTTON_BEFORE_FOLLOW_DEMO);
                }
                break;
            case R.id.btn_start_recording:
                //点击开始录音按钮
                startRecordingOrCheckVip();
                break;
            case R.id.btn_mine:
                toggleTtsPlayback();
                reportPanelClick(BUTTON_MY);
                break;
            // Skip cancels the evaluator, moves playback to the teacher-say end and stops replay.
            // It reports completion with lastScore as the grade; "videoID" from buildReportParams
            // is overwritten by LearnSessionManager's current id.
            case R.id.btn_skip: {
                //按钮跳过
                cancelFollow();
                notifyTeacherSayEnd();
                stopTtsPlayback();
                Map<String, Object> params = new HashMap<>();
                params.putAll(buildReportParams());
                params.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
                params.put("grade", lastScore);
                TrackingHelper.uploadEventWithParams("thirdInteract_complete_click", params);
                break;
            }
            case R.id.btn_stop_recording:
                //点击停止录音按钮
                stopRecording();
                break;
        }
    }

    /**
     * 校验是否拥有vip权限
     */
    public final void startRecordingOrCheckVip() {
        //没有缓存的vip状态时，请求检查vip状态
        ApiResponse<EvalModels.EvalPreRspData> cachedResponse = SpeechRecorder.getInstance().getCachedResponse(24);
        // onNext caches the response before checking its status, so a non-OK response is also
        // reused on later taps for as long as SpeechRecorder returns it. onError clears the cache
        // so the next tap asks again.
        if (cachedResponse == null) {
            EvalModels.EvalPreReq evalPreReq = new EvalModels.EvalPreReq(24);
            // Runs on the io scheduler, delivers on the main thread, and is bound to this view's
            // lifecycle through AutoDispose.
            ApiHolder.getEvaluateApi().prepare(evalPreReq).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(new DisposingObserver<ApiResponse<EvalModels.EvalPreRspData>>() {
                        @Override
                        public void onNext(ApiResponse<EvalModels.EvalPreRspData> response) {
                            LogUtil.debug("checkSTVipValid response: " + response);
                            SpeechRecorder.getInstance().cacheResponse(24, response);
                            handleVipStatus(response);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            Log.e("ForeignSpeechView", "checkSTVipValid onError: ", throwable);
                            ToastHelper.showSafely(throwable.getMessage());
                            SpeechRecorder.getInstance().removeCachedResponse(24);
                        }
                    });
        } else {
            handleVipStatus(cachedResponse);
        }
    }

    /**
     * Returns a partial map instead of failing. Null content gives an empty map; content without a
     * subject gives only videoID; otherwise it also adds tags and topicID.
     */
    public final Map<String, Object> buildReportParams() {
        Map<String, Object> params = new HashMap<>();
        if (actionContent == null) {
            return params;
        }
        params.put("videoID", actionContent.getVideoId());
        if (actionContent.getVideoSubject() == null) {
            return params;
        }
        params.put("tags", LearnSessionManager.getInstance().joinTagIds(actionContent.getVideoSubject()));
        params.put("topicID", actionContent.getVideoSubject().getId());
        return params;
    }

    /**
     * Uses the isTtsPlaying flag as its guard, so playback started but not yet reported by onStart
     * is not stopped here.
     */
    public final void stopTtsPlayback() {
        if (isTtsPlaying) {
            isTtsPlaying = false;
            speechEvaluator.stopAllPlayers();
            stopSpeakingAnimation();
        }
    }

    /**
     * Stops all players first, then adds a listener that removes itself on stop, complete or
     * error, then plays audioPath. A new listener is added on every start.
     */
    public final void toggleTtsPlayback() {
        if (isTtsPlaying) {
            stopTtsPlayback();
        } else {
            speechEvaluator.stopAllPlayers();
            TTSAudioPlayer.getFocusPlayer().addListener(new PlaybackCallback() {
                @Override
                public void onStart() {
                    isTtsPlaying = true;
                    startSpeakingAnimation();
                }

                @Override
                public void onError(int errorCode, Bundle extras) {
                    isTtsPlaying = false;
                    stopSpeakingAnimation();
                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }

                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onPrepared() {

                }

                @Override
                public void onStop() {
                    isTtsPlaying = false;
                    stopSpeakingAnimation();
                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }

                @Override
                public void onComplete() {
                    isTtsPlaying = false;
                    stopSpeakingAnimation();
                    TTSAudioPlayer.getFocusPlayer().removeListener(this);
                }
            });
            TTSAudioPlayer.getFocusPlayer().playFile(audioPath);
        }
    }

    public final void stopSpeakingAnimation() {
        if (speechAnimation != null) {
            speechAnimation.stop();
        }
        imgSpeechMine.setImageResource(R.drawable.icon_meaning_card_speech_mine_clickable);
    }

    /**
     * The cast needs the resource to be an animation-list drawable; otherwise it throws
     * ClassCastException.
     */
    public final void startSpeakingAnimation() {
        imgSpeechMine.setImageResource(R.drawable.gif_meaning_card_mine_speeching);
        speechAnimation = (AnimationDrawable) imgSpeechMine.getDrawable();
        speechAnimation.start();
    }

    public final void notifyTeacherSayEnd() {
        if (interactionListener != null) {
            interactionListener.onPlayerEvent(true, actionContent.getTeacherSayEnd(), actionType);
        }
    }

    /**
     * A code that matches none of the branches sends "button" as null.
     */
    public void reportPanelClick(int buttonType) {
        Map<String, Object> params = new HashMap<>();
        params.putAll(buildReportParams());
        String button = null;
        if (buttonType == BUTTON_RECORD) {
            button = "record";
        } else if (buttonType == BUTTON_STOP_RECORDING) {
            button = "stoprecording";
        } else if (buttonType == BUTTON_BEFORE_FOLLOW_DEMO) {
            button = "before_follow_demo";
        } else if (buttonType == BUTTON_AFTER_FOLLOW_DEMO) {
            button = "after_follow_demo";
        } else if (buttonType == BUTTON_MY) {
            button = "my";
        } else if (buttonType == BUTTON_READ_AGAIN) {
            button = "read_again";
        }

        params.put("button", button);
        TrackingHelper.uploadEventWithParams("thirdInteract_panel_click", params);
    }

    public void reportPanelShow(int panelType) {
        // For example, 2 gives "before_follow", 1 gives "following", and 0 or any other value
        // gives "after_following".
        String type = panelType == FOLLOW_BEFORE ? "before_follow" : panelType == FOLLOW_FOLLOWING ? "following" : "after_following";
        Map<String, Object> params = new HashMap<>();
        params.put("panelType", type);
        params.putAll(buildReportParams());
        TrackingHelper.uploadEventWithParams("thirdInteract_panel_show", params);
    }

    /**
     * The response is handed to followController whatever its status. Only an OK status continues
     * to recording or a permission request; otherwise the server message is toasted.
     */
    public final void handleVipStatus(ApiResponse<EvalModels.EvalPreRspData> response) {
        followController.setPrepareResult(response);
        if (response.isStatusOK()) {
            stopTtsPlayback();
            //vip验证通过, 检查权限
            if (permissionHelper.hasPermissions(RECORD_PERMISSIONS)) {
                startRecording();
            } else {
                permissionHelper.requestPermissions(RECORD_PERMISSIONS);
            }
        } else {
            ToastHelper.showSafely(response.getMsg());
        }
    }

    /**
     * With no network it toasts and returns before any UI or state changes. hasAttempted is read
     * for the tracking label before it is set, so the first recording reports "record" and later
     * ones "read_again".
     */
    public final void startRecording() {
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkErrorRetry();
            return;
        }
        //隐藏开始录音按钮
        hideStartRecordingUi();
        //显示停止录音按钮
        showRecordingUi();
        //隐藏录音识别中
        hideRecordIdentifying();
        //上报录音按钮点击
        if (hasAttempted) {
            reportPanelClick(BUTTON_READ_AGAIN);
        } else {
            reportPanelClick(BUTTON_RECORD);
        }
        recordState = STATE_RECORDING;
        hasAttempted = true;
        isRecording = true;
        // The evaluator returns the path of the audio it records; that path is kept for replay and
        // upload.
        audioPath = followController.evaluate(followContent, -3);
    }

    /**
     * On a first try it hides mine and skip and reports FOLLOW_AFTER. After an attempt it shows
     * them, switches the tip, and reports FOLLOW_BEFORE.
     */
    public void showBeforeFollowUi() {
        mLayoutStartRecording.setVisibility(View.VISIBLE);
        mBtnPlayForeign.setVisibility(View.VISIBLE);
        mBtnPlayForeign.setClickable(true);
        if (hasAttempted) {
            mBtnMine.setVisibility(View.VISIBLE);
            mBtnSkip.setVisibility(View.VISIBLE);
            mTvbStartTip.setText("再读一遍");
            reportPanelShow(FOLLOW_BEFORE);
        } else {
            mBtnMine.setVisibility(View.GONE);
            mBtnSkip.setVisibility(View.GONE);
            mTvbStartTip.setText("试着读出上面的答案");
            reportPanelShow(FOLLOW_AFTER);
        }
    }

    public void hideStartRecordingUi() {
        mLayoutStartRecording.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the button's space in the layout, and
        // setClickable(false) blocks taps meanwhile.
        mBtnPlayForeign.setVisibility(View.INVISIBLE);
        mBtnPlayForeign.setClickable(false);
    }

    public void resetRecordingUi() {
        mLayoutStopRecording.setVisibility(View.GONE);
        mWave1.reset();
        mWave2.reset();
        mRecordProgress.setProgress(0);
        // The finish listener is cleared before cancelAnimator, so the cancelled countdown is not
        // routed to onAnimateFinish through this view.
        mRecordProgress.clearAnimateFinishListener();
        mRecordProgress.cancelAnimator();

    }

    public void showRecordingUi() {
        mLayoutStopRecording.setVisibility(View.VISIBLE);
        mRecordProgress.setProgress(0);
        // Starts the countdown animation toward maxRecordDuration; its finish triggers
        // onAnimateFinish and so stopRecording.
        mRecordProgress.setProgressInternal(maxRecordDuration,
                true, maxRecordDuration);
        mRecordProgress.setAnimateFinishListener(this);
        reportPanelShow(FOLLOW_FOLLOWING);
    }

    public void showRecordIdentifying() {
        mRecordIdentifyingLayout.setVisibility(View.VISIBLE);
        mRecordIdentifyingAnim.playAnimation();
    }

    /**
     * Empty; scores for this view arrive through onStringResult instead.
     */
    @Override
    public void onResult(ResultInput result, int score) {
    }

    @Override
    public void onAnimateFinish(int limitProgress, int trueProgress) {
        //播放动画结束
        stopRecording();
    }

    /**
     * Reached from the stop button, the countdown finishing and onAutoStop. It stops rather than
     * cancels the evaluator, and the identifying panel stays up until showScoreResult calls
     * resetUiState.
     */
    public final void stopRecording() {
        isRecording = false;
        followController.stop();
        showRecordIdentifying();
        hideStartRecordingUi();
        resetRecordingUi();
        //上报录音中按钮点击
        reportPanelClick(BUTTON_STOP_RECORDING);
    }

    @Override
    public void onVolumeChanged(int volume) {
        // Maps raw volume to four wave levels: up to 5 gives 0, 6 to 10 gives 1, 11 to 20 gives 2,
        // above 20 gives 3; for example 12 gives level 2.
        if (volume <= 5) {
            setWaveSize(0);
        } else if (volume > 5 && volume <= 10) {
            setWaveSize(1);
        } else if (volume > 10 && volume <= 20) {
            setWaveSize(2);
        } else if (volume > 20) {
            setWaveSize(3);
        }
    }

    /**
     * The argument is the 0 to 3 level from onVolumeChanged, not a raw volume, and both wave views
     * get the same level.
     */
    public final void setWaveSize(int volume) {
        mWave1.startWave(volume);
        mWave2.startWave(volume);
    }

    @Override
    public void onStringResult(String originalResultString, int score) {
        // A result that arrives after detach is dropped, so neither the UI nor the upload is
        // touched.
        if (!isAttachedToWindow()) {
            return;
        }
        showScoreResult(originalResultString, score);
        uploadAudioScore(score);
    }

    //播放结果动画
    public synchronized void showScoreResult(String originalResultString, int score) {
        // synchronized on this view. 85 and above plays perfect, 60 to 84 notBad, below 60
        // tryAgain; for example 72 loads notBadAnimDir + "notBad.json" and the not_bad sound.
        recordState = STATE_IDLE;
        isRecording = false;
        lastScore = score;
        if (score >= 85) {
            mResultAni.setImageAssetsFolder(perfectAnimDir + "images");
            mResultAni.setAnimation(perfectAnimDir + "perfect" + ".json");
            playVoice(R.raw.perfect);
        } else if (score >= 60) {
            mResultAni.setImageAssetsFolder(notBadAnimDir + "images");
            mResultAni.setAnimation(notBadAnimDir + "notBad" + ".json");
            playVoice(R.raw.not_bad);
        } else {
            mResultAni.setImageAssetsFolder(tryAgainAnimDir + "images");
            mResultAni.setAnimation(tryAgainAnimDir + "tryAgain" + ".json");
            playVoice(R.raw.try_again);
        }
        SpannableStringBuilder result = QuameRoHelper.buildColoredText(originalResultString);
        mTvFollowSentence.setText(result);
        mResultAni.setVisibility(View.VISIBLE);
        mResultAni.playAnimation();
        // Returns to the start panel, now showing mine and skip because hasAttempted is true, and
        // hides the identifying panel.
        resetUiState();
    }

    //播放声音
    public final void playVoice(int voiceResId) {
        // Uses the plain player, separate from the focus player that replays the learner's
        // recording.
        TTSAudioPlayer.getPlainPlayer().playRawResource(voiceResId);
    }

    public final void setupResultAnimListener() {
        // The end and cancel callbacks set GONE, so each finished or cancelled result animation
        // removes the view.
        mResultAni.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mResultAni.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mResultAni.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mResultAni.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    // 上传录音并上报评分
    public final void uploadAudioScore(int score) {
        // Score params, including client_time, are built before the upload starts. On success the
        // first result's fileName becomes "url" and the score is reported; an empty list skips the
        // report. Failures are only logged, and the report's response is ignored.
        try {
            Map<String, Object> params = buildScoreParams(score);
            uploadDisposable = UploadHelper.uploadChecked(audioPath, new StorageApi.UploadCallback() {
                @Override
                public void onSuccess(List<StorageApi.UploadResult> successBeanList) {
                    if (CollectionUtils.isEmpty(successBeanList)) {
                        return;
                    }
                    StorageApi.UploadResult uploadBean = successBeanList.get(0);
                    params.put("url", uploadBean.fileName);
                    ApiHolder.getVideoApi().reportAudioScore(params).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(ForeignSpeechView.this))
                            .subscribe(new io.reactivex.functions.Consumer<ApiResponse>() {
                                @Override
                                public void accept(ApiResponse response) throws Exception {

                                }
                            });
                }

                @Override
                public void onFailure(Throwable e) {
                    LogUtil.error("uploadVideoLearnAudio failure");
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Re-sends the demo-playing event when the action is shown again.
     */
    public void onActionReshow() {
        sendVideoEvent();
    }

    /**
     * Posts only while recordState is STATE_PLAYING_DEMO; that state is left when recording starts
     * or a score is shown.
     */
    public final void sendVideoEvent() {
        if (recordState == STATE_PLAYING_DEMO) {
            VideoActionEvent actionEvent = new VideoActionEvent();
            actionEvent.currentVideoId = actionContent.getVideoId();
            actionEvent.action = 4;
            org.greenrobot.eventbus.EventBus.getDefault().post(actionEvent);
        }
    }

    @Override
    public void onAutoStop() {
        stopRecording();
    }

    @Override
    public void onError(String s) {
        if (!isAttachedToWindow()) {
            return;
        }
        showScoreResult(null, 0);
    }

    public void cancelFollow() {
        followController.cancel();
    }

    /**
     * Only passes the flag to followController's useCustomSig field.
     */
    public void setSkipReport(boolean skipReport) {
        followController.useCustomSig = skipReport;
    }

    /**
     * Requests the permissions only when some are missing; the empty listener means nothing
     * follows a grant.
     */
    public final void checkRecordPermission() {
        if (!permissionHelper.hasPermissions(RECORD_PERMISSIONS)) {
            permissionHelper.requestPermissions(RECORD_PERMISSIONS);
        }
    }


    /**
     * Field names here differ from the tracking maps (video_id rather than videoID), because these
     * params go to reportAudioScore.
     */
    public final Map<String, Object> buildScoreParams(int score) throws JSONException {
        Map<String, Object> params = new HashMap<>();
        params.put("video_id", actionContent.getVideoId());
        params.put("action_type", 3);
        params.put("content", actionContent.getFollowSpeakContent());
        params.put("score", score);
        params.put("client_time", TimeUtils.getNowMillis());
        return params;
    }

    /**
     * Same five fields as buildScoreParams, built as a Gson JsonObject.
     */
    public final JsonObject buildScorePayload(int score) throws JSONException {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("video_id", actionContent.getVideoId());
        jsonObject.addProperty("action_type", 3);
        jsonObject.addProperty("content", actionContent.getFollowSpeakContent());
        jsonObject.addProperty("score", score);
        jsonObject.addProperty("client_time", TimeUtils.getNowMillis());
        return jsonObject;
    }
}
