/*
 * Lets the user record a spoken version of one word, play it back and upload it. A single Handler
 * tick, progressRunnable, drives both the recording countdown and the playback progress, and both
 * share the recordSeconds counter. playState tracks the MediaPlayer, and recordPath marks that a
 * finished recording exists. Recording needs the audio and storage permissions and stops either by
 * a tap or on its own at the progress bar's maximum; its length in ticks becomes recordDuration.
 * Submitting sends the file with the word and session fields as a multipart upload. On success the
 * code posts a note update event, moves the file into the audio cache and closes the screen.
 */
package com.zenritec.recite.ui.learn.wordmnemonic;

import android.Manifest;
import android.graphics.drawable.Animatable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;


import com.facebook.common.util.UriUtil;
import com.zenritec.recite.ui.learn.wordmnemonic.model.NoteUpdateEvent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.rxbus.RxBus;
import app.api.SignUtil;
import app.recite.model.FileUploadResult;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.net.bean.zs.ZsParam;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.utils.BookDialogs;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.cache.AudioCache;
import com.zenritec.recite.utils.media.AudioRecord;
import permission2.PermissionHelper;
import com.zenritec.recite.widget.RoundProgressBar;
import com.zenritec.recite.widget.TitleBar;

import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 录制音频
 */
public final class AudioRecordActivity extends BaseActivity implements SensorEventListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, PermissionHelper.PermissionListener {
    /**
     * Requested when the screen opens, and again before each recording if any permission is still
     * missing.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @BindView(R.id.round_progress_playing_bar)
    RoundProgressBar roundProgressPlayingBar;
    /**
     * 标题
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * 录制的单词
     */
    @BindView(R.id.txt_word)
    TextView mTxtWord;

    /**
     * 录制状态动画
     */
    @BindView(R.id.audio_recording_status)
    SimpleDraweeView mRecordingStatusView;

    /**
     * 播放音频
     */
    @BindView(R.id.audio_play_or_pause_container)
    View mPlayAudioContainer;
    /**
     * 播放/暂停 状态图片
     */
    @BindView(R.id.icon_playing_or_pause)
    ImageView mPlayStatus;

    /**
     * 开始录制音频
     */
    @BindView(R.id.start_recording_container)
    View mStartRecordContainer;

    /**
     * 停止录制音频
     */
    @BindView(R.id.stop_record_container)
    View mStopRecordContainer;

    /**
     * 音频录制完成
     */
    @BindView(R.id.audio_complete_container)
    View mRecordCompleteContainer;

    /**
     * 录制音频时间
     */
    @BindView(R.id.round_progress_bar)
    RoundProgressBar mRoundProgressBar;

    /**
     * 录制音频停止
     */
    @BindView(R.id.txt_stop_record)
    TextView mTxtStopRecord;

    /**
     * 重新开始录制
     */
    @BindView(R.id.restart_recording_container)
    View mReStartRecordContainer;

    /**
     * 提交音频
     */
    @BindView(R.id.submit_container)
    View mSubmitContainer;

    /**
     * The word from the intent extra "word"; it is shown on screen and sent with the upload and
     * the update event.
     */
    private String word;

    /**
     * 请求权限
     */
    private PermissionHelper permissionHelper;

    /**
     * 音频录制
     */
    private AudioRecord recorder;


    private MediaPlayer mediaPlayer;

    /**
     * Set each time recording stops. While it is empty, play and submit do nothing and back exits
     * without a prompt.
     */
    private String recordPath;

    /**
     * Set once the recording-animation controller is installed, so initGif builds that controller
     * only one time.
     */
    private boolean gifLoaded = false;

    /**
     * Tick counter shared by recording and playback: startTimer resets it to 0, and each tick
     * shows the value and then adds 1.
     */
    private long recordSeconds = 0L;
    /**
     * Runs as soon as it is posted and then every 1000 ms on mHandler, until stopTimer removes it
     * or recording stops on its own. Example with a bar max of 60: ticks at 50 to 59 show "最后10秒"
     * down to "最后1秒". At 60, if the stop button is still visible, recording stops and the tick
     * does not schedule itself again.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // A tick still queued after finish() must not touch the views.
            if (isFinishing()) return;
            if (mRoundProgressBar.getVisibility() == View.VISIBLE) {
                mRoundProgressBar.setProgress((int) recordSeconds);
            }
            if (mRecordCompleteContainer.getVisibility() == View.VISIBLE) {
                roundProgressPlayingBar.setProgress((int) recordSeconds);
            }
            if (recordSeconds >= 50 && recordSeconds < mRoundProgressBar.getMax()) {
                mTxtStopRecord.setText("最后" + (mRoundProgressBar.getMax() - recordSeconds) + "秒");
            } else {
                mTxtStopRecord.setText("点击停止");
            }
            if (recordSeconds >= mRoundProgressBar.getMax() && mStopRecordContainer.getVisibility() == View.VISIBLE) {
                stopRecording();
                return;
            }
            recordSeconds++;
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Recorded length in ticks, copied from recordSeconds at stop; it is the playback bar's
     * maximum and is sent as the upload duration.
     */
    private long recordDuration = 0L;


    /**
     * True only while recording, so the recording animation runs then and stays still during
     * playback.
     */
    private boolean gifPlaying = false;


    /**
     * 状态
     * 0 初始化
     * 1 播放中
     * 2 暂停
     * 3 播放完成
     * 4 报错
     */
    private int playState = 0;


    @Override
    public final int getContentViewResId() {
        return R.layout.activity_audio_record;
    }


    @Override
    public final void initView(Bundle savedInstanceState) {
        word = getIntent().getStringExtra("word");
        mTitleBar.setLeftImageClickListener(view -> onBackClick(view));
        mTxtWord.setText(word);
        permissionHelper = new PermissionHelper(this);
        permissionHelper.setListener(this);
        // Asked on open so the recorder can already be created in onGranted.
        permissionHelper.requestPermissions(PERMISSIONS);
        mRecordingStatusView.setActualImageResource(R.drawable.gif_start_record);
    }

    @Override
    public final void initData() {

    }

    @OnClick({R.id.audio_play_or_pause_container, R.id.start_recording_container, R.id.stop_record_container, R.id.restart_recording_container, R.id.submit_container})
    final void onViewClick(@NonNull View view) {
        switch (view.getId()) {
            // 开始录制
            case R.id.start_recording_container:
                startRecording();
                break;
            // 停止录制
            case R.id.stop_record_container:
                stopRecording();
                break;
            // 重新开始录制
            case R.id.restart_recording_container:
                // Restarting stops any playback and resets playState to 0, so the next play tap
                // prepares the new file.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                playState = 0;
                mPlayStatus.setImageResource(R.drawable.icon_playing_audio);
                mRecordCompleteContainer.setVisibility(View.GONE);
                startRecording();
                break;
            case R.id.submit_container: {
                // 提交音频
                if (!TextUtils.isEmpty(recordPath)) {
                    // Stopping within the first second leaves a duration of 1 (only the tick at 0
                    // has run), so such a recording is refused. Stopping at 1.5 s gives 2 and is
                    // accepted.
                    if (recordDuration <= 1) {
                        ToastHelper.showMessage(this, "录音时间太短！");
                        return;
                    }
                    File file = new File(recordPath);
                    // If the file no longer exists, nothing is sent and no message appears.
                    if (file.exists()) {
                        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("timestamp", String.valueOf(TimeUtils.getNowMillis()));
                        builder.addFormDataPart("word", word);
                        builder.addFormDataPart("uid", UserSession.getInstance().getUid());
                        builder.addFormDataPart("sig", UserSession.getInstance().getSig());
                        builder.addFormDataPart("file", SignUtil.encode(new File(recordPath).getName()), requestFile);
                        builder.addFormDataPart("duration", String.valueOf(recordDuration));
                        // The upload runs on an IO thread and delivers its result on the main
                        // thread. The loading dialog appears on subscribe, and doFinally hides it
                        // after success or error.
                        app.api.ApiHolder.getUploadApi().uploadAudioFile(builder.build())
                                .compose(RxSchedulers.ioToMain())
                                .doOnSubscribe(this::onSubscribe)
                                .doFinally(this::onUploadFinished)
                                .subscribe(fileLoadBean -> onUploadSuccess(file, fileLoadBean), this::onUploadError);
                    }

                }
            }
            break;
            // 播放 和 暂停
            case R.id.audio_play_or_pause_container:
                if (!TextUtils.isEmpty(recordPath)) {
                    // 播放中点击就是暂停
                    if (playState == 1) {
                        mPlayStatus.setImageResource(R.drawable.icon_playing_audio);
                        roundProgressPlayingBar.setVisibility(View.GONE);
                        mediaPlayer.pause();
                        playState = 2;
                        stopTimer();
                    } else if (playState == 2) { // 暂停时点击就是continue播放
                        mPlayStatus.setImageResource(R.drawable.icon_stop_audio_record);
                        // Resuming goes through startTimer, which resets recordSeconds, so the bar
                        // counts up from 0 against a maximum of recordDuration.
                        roundProgressPlayingBar.setProgress(0);
                        roundProgressPlayingBar.setMax((int) recordDuration);
                        roundProgressPlayingBar.setVisibility(View.VISIBLE);
                        mediaPlayer.start();
                        playState = 1;
                        startTimer();
                    } else {
                        // States 0, 3 and 4 all prepare the file anew; playback itself begins in
                        // onPrepared.
                        mPlayStatus.setImageResource(R.drawable.icon_stop_audio_record);
                        roundProgressPlayingBar.setProgress(0);
                        roundProgressPlayingBar.setMax((int) recordDuration);
                        roundProgressPlayingBar.setVisibility(View.VISIBLE);
                        if (mediaPlayer == null) {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setOnPreparedListener(AudioRecordActivity.this);
                            mediaPlayer.setOnErrorListener(AudioRecordActivity.this);
                            mediaPlayer.setOnCompletionListener(AudioRecordActivity.this);
                        } else {
                            // A player that already has a data source must be reset before
                            // setDataSource can be called again.
                            mediaPlayer.reset();
                        }
                        playState = 0; //初始化
                        // prepare() blocks until the file is ready, and the player then reports to
                        // onPrepared, which starts playback and sets playState to 1. If either
                        // call throws, playState stays 0 and the next tap tries again.
                        try {
                            mediaPlayer.setDataSource(recordPath);
                            mediaPlayer.prepare();
                        } catch (Exception e) {
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {

    }

    @Override
    public final void onBackPressed() {
        // Back asks for confirmation only while recording or when a recording exists; otherwise it
        // leaves at once.
        String msg;
        View.OnClickListener listener;
        // 录制中点击返回
        if (recorder != null && recorder.isRecording()) {
            msg = "录音未结束，确定退出吗？";
            listener = this::exitDuringRecording;
        } else if (!TextUtils.isEmpty(recordPath)) {
            msg = "录音未保存，确定退出吗？";
            listener = this::exitWithoutSave;
        } else {
            super.onBackPressed();
            return;
        }
        // Only the confirm button gets a listener. Both confirm paths call the base onBackPressed,
        // and onDestroy then releases the recorder and player.
        BookDialogs.createConfirmDialog(this, msg, "确认", "取消", listener, null).show();
    }

    /**
     * 录制中确认退出
     */
    private void exitDuringRecording(View view) {
        // Calls the superclass directly, because this class's onBackPressed would show the prompt
        // again.
        super.onBackPressed();
    }

    /**
     * 没有保存数据
     */
    private void exitWithoutSave(View view) {
        super.onBackPressed();
    }

    /**
     * Shows the loading dialog when the upload subscribes; onUploadFinished hides it.
     */
    private void onSubscribe(Disposable disposable) {
        showLoadingDialog();
    }

    /**
     * Only a result with a non-empty URL counts as success; with any other result the screen stays
     * open and shows no message. The cache file is named by FileUtils.md5String of the URL plus
     * ".aac", and AudioCache maps the URL to that local path.
     */
    private void onUploadSuccess(File file, FileUploadResult o) {
        if (o != null && !TextUtils.isEmpty(o.getURL())) {
            LifeWordLibViewModel.uploadEvent(ZsParam.generateNormalWord(word, ZsLogsActionEnum.ACTION_USER_NOTE.code));
            NoteUpdateEvent event = new NoteUpdateEvent();
            event.setWord(word);
            event.setAudioUrl(o.getURL());
            event.setDuration(recordDuration);
            // RxBus subscribers receive the word, its audio URL and the duration.
            RxBus.getDefault().post(event);
            String url = o.getURL();
            if (file != null) {
                if (file.exists()) {
                    String fileName = com.torlalin.enviornment.utils.FileUtils.md5String(url);

                    File cacheFile = new File(LearnApp.getInstance().getAudioCacheDir(), fileName + ".aac");
                    file.renameTo(cacheFile);
                    AudioCache.put(url, cacheFile.getAbsolutePath());
                }
            }
            // The screen closes only after the event is posted and the file is moved.
            finish();
        }
    }

    /**
     * recordPath is left as it was, so the same recording can be submitted again.
     */
    private void onUploadError(Throwable throwable) {
        ToastHelper.showMessage(this, "上传失败，请重试!");
    }


    private void onUploadFinished() {
        hiddenLoadingDialog();
    }


    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public final void onGranted(java.util.List<String> dataList) {
        // The recorder is created on the first grant only; startRecording also creates it if it is
        // still missing.
        if (recorder == null) {
            recorder = AudioRecord.create(this);
        }
    }

    @Override
    public final void onDenied() {

    }

    @Override
    public final void onCancel() {

    }


    /**
     * Called on each timer start. The first call builds the animated controller with autoplay off;
     * later calls only restart the animation when gifPlaying is true.
     */
    private void initGif() {
        if (gifPlaying && mRecordingStatusView.getController().getAnimatable() != null) {
            mRecordingStatusView.getController().getAnimatable().start();
        }
        if (!gifLoaded) {
            // 初始化gif，仅在录制中播放
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(UriUtil.getUriForResourceId(R.drawable.gif_continuous_recording))
                    .setAutoPlayAnimations(false)
                    .setControllerListener(new BaseControllerListener() {
                        @Override
                        public void onSubmit(String id, Object callerContext) {
                        }

                        @Override
                        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                            // The image may finish loading after recording has started or stopped,
                            // so gifPlaying at that moment decides whether the animation runs.
                            if (animatable != null) {
                                if (!gifPlaying) {
                                    animatable.stop();
                                } else {
                                    animatable.start();
                                }
                            }
                        }

                        @Override
                        public void onIntermediateImageSet(String id, Object imageInfo) {
                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                        }

                        @Override
                        public void onRelease(String id) {
                        }
                    })
                    .build();
            mRecordingStatusView.setController(controller);
            gifLoaded = true;
        }
    }

    private void stopGif() {
        // The animatable is null until the image has loaded, and only a running animation is
        // stopped.
        if (mRecordingStatusView.getController().getAnimatable() != null && mRecordingStatusView.getController().getAnimatable().isRunning()) {
            mRecordingStatusView.getController().getAnimatable().stop();
        }
    }

    /**
     * Removing any queued tick before posting keeps one tick chain, so the counter never advances
     * twice per second.
     */
    private void startTimer() {
        recordSeconds = 0L;
        mHandler.removeCallbacks(progressRunnable);
        mHandler.post(progressRunnable);
          initGif();
    }


    /**
     * Shared by recording stop, playback pause and playback completion.
     */
    private void stopTimer() {
        mHandler.removeCallbacks(progressRunnable);
        stopGif();
    }

    /**
     * 开始录制
     */
    private void startRecording() {
        // Without every permission this only asks again and returns, so the user has to tap start
        // once more after granting.
        if (!permissionHelper.hasPermissions(PERMISSIONS)) {
            permissionHelper.requestPermissions(PERMISSIONS);
            return;
        }
        if (recorder == null) {
            recorder = AudioRecord.create(this);
        }
        // gifPlaying must be true before startTimer so that initGif starts the animation.
        gifPlaying = true;
        mStartRecordContainer.setVisibility(View.GONE);
        mStopRecordContainer.setVisibility(View.VISIBLE);
        recorder.start();
        startTimer();
    }

    /**
     * 结束录制
     */
    private void stopRecording() {
        // The tick is removed first, so recordSeconds stops changing before it is copied.
        stopTimer();
        // An empty returned path counts as a failed recording, and the start button comes back.
        recordPath = recorder.stopRecording();
        gifPlaying = false;
        recordDuration = recordSeconds;
        if (!TextUtils.isEmpty(recordPath)) {
            mStopRecordContainer.setVisibility(View.GONE);
            mRecordCompleteContainer.setVisibility(View.VISIBLE);
        } else {
            ToastHelper.showMessage(this, "录制失败，请重新录制!");
            mStartRecordContainer.setVisibility(View.VISIBLE);
            mStopRecordContainer.setVisibility(View.GONE);
            mRecordCompleteContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // The recorder and the player are both released here, however the screen closes.
        if (recorder != null) {
            recorder.stop();
            recorder.release();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Marks completion, fills the playback bar and stops the tick. After 100 ms the bar and
        // icon reset, but only if a new play has not changed playState in the meantime.
        playState = 3;
        roundProgressPlayingBar.setProgress((int) recordDuration);
        stopTimer();
        roundProgressPlayingBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playState == 3) {
                    roundProgressPlayingBar.setProgress(0);
                    mPlayStatus.setImageResource(R.drawable.icon_playing_audio);
                }
            }
        }, 100);
    }

    @Override
    protected final void onPause() {
        super.onPause();
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Returning false lets MediaPlayer go on to call onCompletion, which then sets playState
        // to 3.
        playState = 4;
        mPlayStatus.setImageResource(R.drawable.icon_playing_audio);
        return false;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts only here, once preparation is done; the tick restarts from 0 and moves
        // the playback bar.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            playState = 1;
            mPlayStatus.setImageResource(R.drawable.icon_stop_audio_record);
            startTimer();
        }
    }
}
