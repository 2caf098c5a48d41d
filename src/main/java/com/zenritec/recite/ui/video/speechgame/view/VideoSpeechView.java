/*
 * Shows a record button panel for a video speech exercise and runs one evaluation round per tap. A
 * start tap first checks audio permissions. It then gets a prepare response, either from the
 * SpeechRecorder cache under key 24 or from the evaluate API. startRecording then switches to
 * state 3, starts the evaluator and animates the round progress bar. The end of that animation, or
 * a stop tap, ends recording. Evaluator callbacks arrive through the RecognizerListener methods,
 * put the view back in state 1 and post RecordStateHolder events on RxBus; currentState and
 * stateDes only take effect through refreshViewState.
 */
package com.zenritec.recite.ui.video.speechgame.view;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.RecordStateHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.RoundProgressBar;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;

import app.api.ApiHolder;

import app.base2.ApiResponse;

import app.storage.DisposingObserver;

import app.config2.SpeechRecorder;

import app.analytics.TrackingHelper;

import app.learn2.LearnSessionManager;

import eval.model.EvalModels;

import app.lifecycle.AutoDisposeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;

import speech.ResultInput;

import permission2.PermissionHelper;

import recognition.RecognizerListener;

import quamero.SpeechEvaluator;

/**
 * Both constructors reach init, which inflates the layout into this frame and binds the fields
 * below; until then every view field is null.
 */
public class VideoSpeechView extends FrameLayout implements RecognizerListener {

    @BindView(R.id.img_start_record)
    public ImageView mImgStartRecord;
    @BindView(R.id.wave1)
    public SoundEffectView mWave1;
    @BindView(R.id.wave2)
    public SoundEffectView mWave2;
    @BindView(R.id.img_stop_record)
    public ImageView mImgStopRecord;
    @BindView(R.id.record_progress)
    public RoundProgressBar mRecordProgress;
    @BindView(R.id.tv_speech_status)
    public TextView mTvSpeechStatus;

    /**
     * Recording length, 5 * 1000 by default; it is the progress bar maximum and the fallback when
     * startRecording gets a negative duration.
     */
    public int duration = 5 * 1000;
    /**
     * Status text per state key, read by refreshViewState; it starts empty, so until setStateDes
     * is called every lookup returns null and that null is what the status label is given.
     */
    public Map<Integer, String> stateDes = new HashMap<>();
    /**
     * 0 is idle, with the start button in its non-clickable style and the waves hidden; 1 and 2
     * show the clickable start button; 3 is recording, with the stop button and the progress ring;
     * any other value falls into the idle branch.
     */
    public int currentState = 0;
    public View rootView;

    public SpeechEvaluator presenter;
    public final int btnSpeakRes = R.drawable.btn_speak;
    public final int bgProgressRes = R.drawable.bg_speech_progress;
    public final int startRecordIconRes = R.drawable.ic_start_record;
    public PermissionHelper permissionHelper;
    public String currentWord;

    public static final String[] PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set from the return of presenter.evaluate for the current round, and attached to the result
     * event only when a non-negative score arrives.
     */
    public String recordFilePath; // 录音文件路径

    public VideoSpeechView(@NonNull Context context) {
        this(context, null);
    }

    public VideoSpeechView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Needs initPermission to have run first, or permissionHelper is null; if any of the three
     * permissions is missing it only asks for them, and nothing here starts recording.
     */
    public final void checkAudioPermission() {
        LogUtil.error("audio permission check permission");
        if (permissionHelper.hasPermissions(PERMISSIONS)) {
            LogUtil.error("audio permission has permission");
        } else {
            permissionHelper.requestPermissions(PERMISSIONS);
            LogUtil.error(("audio permission request permission "));
        }
    }


    @Override
    public void onVolumeChanged(int volume) {
        // Maps volume to a wave factor: 5 or less gives 0, 6 to 10 gives 1, 11 to 20 gives 2,
        // above 20 gives 3. For example, 15 fails the first two tests and passes volume > 10,
        // giving 2. Together the branches cover every int.
        if (volume <= 5) {
            updateWaves(0);
        } else if (volume > 20) {
            updateWaves(3);
        } else if (volume > 10) {
            updateWaves(2);
        } else if (volume > 5) {
            updateWaves(1);
        }
    }

    @Override
    public void onStringResult(String result, int score) {
        // A final result returns the view to state 1 so the user can record again, and resets both
        // waves before the score goes out on RxBus.
        currentState = 1;
        refreshViewState();
        mWave1.reset();
        mWave2.reset();
        postResultEvent(score);
    }

    /**
     * A negative duration, such as the -1 the start button passes, falls back to the duration
     * field; after setDuration(8000), for example, a start tap records with 8000.
     */
    public final void startRecording(ApiResponse<EvalModels.EvalPreRspData> prepareResult, int duration) {
        // The prepare response goes to the evaluator before its status is checked, so a failed
        // response is stored too.
        presenter.setPrepareResult(prepareResult);
        if (prepareResult.isStatusOK()) {
            // success
            if (duration < 0) {
                // 取默认时长
                duration = this.duration;
            }
            // With no network the view stays in its current state and only a retry toast is shown.
            if (NetworkUtils2.isConnected()) {
                // State 3 is set and drawn before the evaluator starts, so the stop button is
                // already visible while recording.
                currentState = 3;
                refreshViewState();
                // The -2 is passed to the evaluator as it stands; the returned path is kept for
                // the result event.
                recordFilePath = presenter.evaluate(currentWord, -2);
                // The bar is reset to zero and then animated over duration; when that animation
                // finishes, the listener set in init or onClick stops SpeechRecorder.
                mRecordProgress.setProgress(0);
                mRecordProgress.setProgressInternal(duration, true, duration);
                postStartEvent();
            } else {
                ToastHelper.showNetworkErrorRetry();
            }
        } else {
            // A non-OK status only shows the response's message and leaves the view unchanged.
            ToastHelper.showSafely(prepareResult.getMsg());
        }
    }

    @Override
    public void onAutoStop() {
        // mRecordProgress is null once the binding's unbind has cleared it, so the guard keeps
        // this callback from failing then; the evaluator is stopped either way.
        if (mRecordProgress != null) {
            mRecordProgress.cancelAnimator();
        }
        presenter.stop();
    }

    @Override
    public void onResult(ResultInput result, int score) {

    }

    @Override
    public void onError(String msg) {
        // The -1 makes postResultEvent send only the finished state, without score or audio path;
        // the view state is not changed here.
        postResultEvent(-1);
    }

    /**
     * Both wave views always get the same factor.
     */
    public final void updateWaves(int factor) {
        mWave1.startWave(factor);
        mWave2.startWave(factor);
    }

    public final void init(Context context) {
        // Inflating with this view as parent makes the layout's children children of this
        // FrameLayout, which is where ButterKnife.bind looks them up.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_speech, this);
        ButterKnife.bind(this);
        //初始化presenter
        presenter = new SpeechEvaluator(this);
        // The maximum here is still the 5 * 1000 field default, because setDuration can only be
        // called after construction.
        mRecordProgress.setMax(duration);
        mRecordProgress.setProgress(0);
        // When the progress animation ends, recording is stopped through the SpeechRecorder
        // singleton, not through the presenter.
        mRecordProgress.setAnimateFinishListener(new RoundProgressBar.AnimateFinishListener() {
            @Override
            public void onAnimateFinish(int animationDuration, int progress) {
                SpeechRecorder.getInstance().stopRecording();
            }
        });
        // currentState is still 0, so the view starts in the idle branch with waves hidden;
        // initPermission must stay before checkAudioPermission, which uses permissionHelper.
        refreshViewState();
        // 初始化权限
        initPermission();
        // 申请audio权限
        checkAudioPermission();
    }

    public final void initPermission() {
        // The listener below only logs, so a grant does not start recording and the user has to
        // tap start again.
        permissionHelper = new PermissionHelper(getContext());
        PermissionHelper.PermissionListener permissionListener = new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted(List<String> permissionGranted) {
                LogUtil.error("audio permission onGranted");
            }

            @Override
            public void onDenied() {
                LogUtil.error("audio permission onDenied");
            }

            @Override
            public void onCancel() {

            }
        };
        permissionHelper.setListener(permissionListener);
    }


    @OnClick({R.id.img_stop_record, R.id.img_start_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_stop_record:
                // Cancels the progress animation, returns the view to state 1 and stops the
                // evaluator.
                if (this.mRecordProgress != null) {
                    this.mRecordProgress.cancelAnimator();
                }
                currentState = 1;
                refreshViewState();
                presenter.stop();

                // Tracking values come from the LearnSessionManager singleton; the stop and start
                // branches send the same event name and differ only in the button value.
                Map<String,Object> params = new HashMap<>();
                params.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
                params.put("topicID",  LearnSessionManager.getInstance().getSubjectId());
                params.put("button","stoprecording");
                params.put("tags",  LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
                TrackingHelper.uploadEventWithParams("secondInteract_panel_click",params);

                break;
            case R.id.img_start_record:
                // Without all permissions this tap only requests them and nothing records; with
                // them it starts with -1, meaning the default duration.
                if (permissionHelper.hasPermissions(PERMISSIONS)) {
                    // ok
                    checkVipAndStart(-1);
                } else {
                    permissionHelper.requestPermissions(PERMISSIONS);
                }
                // The finish listener is set again on each start tap, replacing the one from init
                // with one that does the same.
                mRecordProgress.setAnimateFinishListener(new RoundProgressBar.AnimateFinishListener() {
                    @Override
                    public void onAnimateFinish(int animationDuration, int progress) {
                        SpeechRecorder.getInstance().stopRecording();
                    }
                });

                Map<String, Object> params2 = new HashMap<>();
                params2.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
                params2.put("topicID",  LearnSessionManager.getInstance().getSubjectId());
                params2.put("button","startreading");
                params2.put("tags",  LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
                TrackingHelper.uploadEventWithParams("secondInteract_panel_click",params2);

                break;
            default:
                break;
        }
    }

    /**
     * Only the evaluator is cancelled; currentState and the views are left as they are.
     */
    public void cancelEvaluation() {
        presenter.cancel();
    }

    /**
     * Cases 1 and 2 differ only in which stateDes text they show. Case 3 leaves the progress value
     * and the start button style untouched, since startRecording sets the progress itself.
     */
    public final void refreshViewState() {
        switch (this.currentState) {
            case 1:
                mImgStopRecord.setVisibility(View.GONE);
                mRecordProgress.setProgress(0);
                mRecordProgress.setVisibility(View.GONE);
                mImgStartRecord.setVisibility(View.VISIBLE);
                setStartButtonStyle(true);
                mTvSpeechStatus.setText(this.stateDes.get(1));
                mWave1.setVisibility(View.VISIBLE);
                mWave2.setVisibility(View.VISIBLE);
                break;
            case 2:
                mImgStopRecord.setVisibility(View.GONE);
                mRecordProgress.setProgress(0);
                mRecordProgress.setVisibility(View.GONE);
                mImgStartRecord.setVisibility(View.VISIBLE);
                setStartButtonStyle(true);
                mTvSpeechStatus.setText(this.stateDes.get(2));
                mWave1.setVisibility(View.VISIBLE);
                mWave2.setVisibility(View.VISIBLE);
                break;
            case 3:
                // 倒计时中
                mImgStopRecord.setVisibility(View.VISIBLE);
                mRecordProgress.setVisibility(View.VISIBLE);
                mImgStartRecord.setVisibility(View.GONE);
                mTvSpeechStatus.setText(this.stateDes.get(3));
                mWave1.setVisibility(View.VISIBLE);
                mWave2.setVisibility(View.VISIBLE);
                break;
            default:
                mImgStartRecord.setVisibility(View.VISIBLE);
                setStartButtonStyle(false);
                mImgStopRecord.setVisibility(View.GONE);
                mRecordProgress.setProgress(0);
                mRecordProgress.setVisibility(View.GONE);
                mTvSpeechStatus.setText(this.stateDes.get(0));
                mWave1.setVisibility(View.GONE);
                mWave2.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * true gives the start icon on the progress background; false clears the icon and uses the
     * speak button background; only the look changes, not clickability.
     */
    public final void setStartButtonStyle(boolean clickable) {
        if (clickable) {
            mImgStartRecord.setImageDrawable(getResources().getDrawable(startRecordIconRes));
            mImgStartRecord.setBackground(getResources().getDrawable(bgProgressRes));
        } else {
            mImgStartRecord.setImageDrawable(null);
            mImgStartRecord.setBackground(getResources().getDrawable(btnSpeakRes));
        }
    }

    public final void postStartEvent() {
        // The RecordStateHolder codes used in this class are 1 for start, 2 for result and 3 for
        // stop.
        RecordStateHolder holder = new RecordStateHolder();
        holder.setRecordState(1);
        RxBus.getDefault().post(holder);
    }

    public final void postResultEvent(int score) {
        RecordStateHolder holder = new RecordStateHolder();
        holder.setRecordState(2);
        // A negative score, as onError sends, leaves score and audio path unset on the event.
        if (score >= 0) {
            holder.setScore(score);
            holder.setAudioPath(recordFilePath);
        }
        RxBus.getDefault().post(holder);
    }

    public void postStopEvent() {
        RecordStateHolder holder = new RecordStateHolder();
        holder.setRecordState(3);
        RxBus.getDefault().post(holder);
    }

    /**
     * Lets callers force a state; the new value is drawn at once.
     */
    public void setCurrentState(int currentState) {
        this.currentState = currentState;
        refreshViewState();
    }

    public void setDuration(int mDuration) {
        // 倒计时设置
        this.duration = mDuration;
        // Guarded because the field is null after unbind; the new duration is stored either way.
        if (mRecordProgress != null) {
            mRecordProgress.setMax(mDuration);
            mRecordProgress.setProgress(0);
        }
    }


    public void setRecordEnable(boolean recordEnable) {
        if (mImgStartRecord != null) {
            // Only clickability is toggled; refreshViewState and setStartButtonStyle change
            // drawables and visibility but never reset it.
            mImgStartRecord.setClickable(recordEnable);
        }
    }

    public void setStateDes(Map<Integer, String> stateDes) {
        // The caller's map is kept by reference, so later changes to it show up on the next
        // refresh.
        this.stateDes = stateDes;
        refreshViewState();
    }

    public void setStatusText(String text) {
        mTvSpeechStatus.setText(text);
    }


    public void checkVipAndStart(final int duration) {
        // 优先使用缓存的接口结果
        ApiResponse<EvalModels.EvalPreRspData> data = SpeechRecorder.getInstance().getCachedResponse(24);
        if (data == null) {
            EvalModels.EvalPreReq params = new EvalModels.EvalPreReq(24);
            ApiHolder.getEvaluateApi().prepare(params)
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(new DisposingObserver<ApiResponse<EvalModels.EvalPreRspData>>() {
                        @Override
                        public void onNext(ApiResponse<EvalModels.EvalPreRspData> evalPreRspDataApiResponse) {
                            LogUtil.debug("checkSTVipValid response: " + evalPreRspDataApiResponse);
                            // 接口成功执行
                            SpeechRecorder.getInstance().cacheResponse(24, evalPreRspDataApiResponse);
                            startRecording(evalPreRspDataApiResponse, duration);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Log.e("VideoSpeechView", "checkSTVipValid onError: ", e);
                            ToastHelper.showSafely(e.getMessage());
                            // A failed request clears the cache entry for 24, so the next tap
                            // fetches again; the view state is not changed.
                            SpeechRecorder.getInstance().removeCachedResponse(24);
                        }
                    });
        } else {
            startRecording(data,duration);
        }
    }

    public void setCurrentWord(String currentWord) {
        // startRecording hands this text to presenter.evaluate, so it has to be set before a start
        // tap.
        this.currentWord = currentWord;
    }

    public void setSkipReport(boolean skipReport) {
        // Passes the flag straight to the evaluator's useCustomSig field.
        presenter.useCustomSig = skipReport;
    }
}
