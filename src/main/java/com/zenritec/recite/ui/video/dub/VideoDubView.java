/*
 * Runs one dubbing exercise in a video lesson: it loads the source video for the current
 * ActionContent, records the learner after a three-second countdown, mixes the recording into the
 * video and offers save, share, re-record or skip. setActionContent leads through prepareDubbing,
 * checkLocalDubFile or downloadDubFile, the permission check, startCountdown and checkVipValid to
 * SpeechEvaluator recording. Its onStringResult triggers mixVideoWithDub, whose progress reaches a
 * dialog through progressHandler. Saving runs uploadAndShare, UploadSignatureConsumer,
 * UploadCallback and uploadVideoInfo2. dubState moves from idle to recorded to uploaded, and the
 * attached flag drops late download and file-check results.
 */
package com.zenritec.recite.ui.video.dub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.event.VideoPositionHolder;
import app.event.VideoStopEvent;
import app.weakhandler.WeakHandler;
import app.storage.DisposingObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.dialog.CommonShareDialog;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.video.util.MediaUtl;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.RoundProgressBar;
import com.zenritec.recite.widget.dialog.ProgressDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.widget.video.BaseVideoActionView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.api.ApiHolder;
import app.api.PdfConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.model2.ActionContent;
import app.model2.TheatreVideoMnemonicInfo;

import org.json.JSONException;

import com.zenritec.recite.ui.video.learn.event.VideoActionEvent;
import app.recite.model2.PlaybackRange;
import app.recite.model2.VisibilityState;

import speech.ResultInput;

import app.base2.ApiResponse;

import permission2.PermissionHelper;

import app.learn2.LearnSessionManager;

import recognition.RecognizerListener;

import share.ShareHelper;

import quamero.SpeechEvaluator;

import tts.TtsManager;

import app.analytics.TrackingHelper;

import app.ui.callback.CloseListener;

import app.learn.model.VideoDubbing;

import course.Topic;

import eval.model.EvalModels;

import app.config2.SpeechRecorder;

import app.env.ErrorReporter;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import com.torlalin.enviornment.rxbus.RxBus;

public class VideoDubView extends BaseVideoActionView implements RecognizerListener, CloseListener {

    /**
     * Order matters here: the grant callback in initPermissions checks PERMISSIONS[0] to
     * PERMISSIONS[2] by index, so all three must be granted before the countdown starts.
     */
    public static final String[] PERMISSIONS = {
            "android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    @BindView(R.id.tv_right_btn)
    public TextView mTvRightBtn;
    @BindView(R.id.v_dubResult)
    public DubResultView mVDubResult;
    @BindView(R.id.img_recording)
    public LottieAnimationView mImgRecording;
    @BindView(R.id.tv_countdown)
    public TextView mTvCountdown;
    @BindView(R.id.tv_countdown_num)
    public TextView mTvCountdownNum;
    @BindView(R.id.layout_countdown)
    public Group mLayoutCountdown;
    @BindView(R.id.recoding_layout)
    public ConstraintLayout mRecodingLayout;
    @BindView(R.id.countdown_progress)
    public RoundProgressBar mCountdownProgress;
    /**
     * Holds STATE_IDLE, STATE_RECORDED or STATE_UPLOADED, and updateButtons reads it.
     * startDubbingFlow resets it to idle through resetUploadState, a successful mix sets it to
     * recorded, and a successful uploadVideoInfo2 sets it to uploaded.
     */
    public int dubState;

    public static final int STATE_IDLE = 0;
    public static final int STATE_RECORDED = 1; // 录制过(可以被保存和重录）
    public static final int STATE_UPLOADED = 2; // 上传过(可以分享)

    public ActionContent actionContent;

    public View rootView;
    public Context context;

    public String dubbingUrl;
    public String dubbingScript;
    /**
     * Path returned by presenter.evaluate for the learner's recording; mixVideoWithDub converts it
     * with convertWav2Pcm before mixing.
     */
    public String pcmPath;
    /**
     * Local copy of the dubbing source video, set from the checked cache or from a finished
     * download. startDubbingWithPermission does nothing while it is empty.
     */
    public String dubFilePath;

    public PermissionHelper permissionHelper;

    // 请求权限的时候为true，在权限申请通过回调中检查，为true则开始配音倒计时
    public boolean waitingPermission = false;

    /**
     * Created anew by every prepareDubbing call. skipDubbing and detaching cancel it, and a
     * VideoStopEvent stops it.
     */
    public SpeechEvaluator presenter;

    /**
     * Carries mix progress from the io thread to the UI. Its callback is installed on attach and
     * whenever the window becomes visible, and pending messages are dropped on detach or hide.
     */
    public WeakHandler progressHandler = new WeakHandler<>(this);
    @Nullable
    public ProgressDialog mixProgressDialog;
    /**
     * Bundle key shared by sendProgress and both handler callbacks, so they must use the same
     * value.
     */
    public String progressKey = "percentage";
    public Activity hostActivity;

    public final String defaultText = "";

    public VideoDubbing videoInfo;
    /**
     * Filled by uploadVideoInfo2 before the info request runs. hasUploadedInfo and onShareClick
     * treat the take as uploaded only when both id and url are non-empty.
     */
    public String uploadedFileId = "";
    public String uploadedFileUrl = "";

    /**
     * True from attach, or from the window becoming visible, until detach or hide. Download and
     * file-check callbacks return early while it is false.
     */
    public boolean attached = false;

    public int countdownRawRes = R.raw.dub_count_down;
    /**
     * Built on the first countdown and reused afterwards; each start() restarts it from three
     * seconds.
     */
    public CountDownTimer countDownTimer;
    /**
     * Null before a take and after resetUploadState, empty while a mix runs, and the output path
     * after a successful mix. onFinish2 restarts dubbing whenever it is null or empty.
     */
    public String mixedVideoPath;
    /**
     * Created lazily by uploadAndShare and reused for later uploads; UploadCallback updates it and
     * closes it.
     */
    public ProgressDialog uploadProgressDialog;

    public VideoDubView(Context context) {
        this(context, null);
    }

    public VideoDubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Serves as the download progress callback: it only unboxes both values and discards them, so
     * download progress is not shown.
     */
    public static void ignoreLongs(Long total, Long progress) throws Exception {
        total.longValue();
        progress.longValue();
    }

    /**
     * Both loading helpers cast getContext() to BaseActivity, so they assume the view is hosted in
     * one.
     */
    private void showLoading(Disposable disposable) throws Exception {
        ((BaseActivity) getContext()).showLoadingDialog();
    }

    private void hideLoading() throws Exception {
        ((BaseActivity) getContext()).hiddenLoadingDialog();
    }

    /**
     * Shown when the source video download fails. Retry repeats prepareDubbing from the cache
     * check, and skip leaves the exercise.
     */
    private void showLoadFailDialog() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hiddenLoadingDialog();
            new SelectDialog.Builder()
                    .setTitleRes(R.string.dub_load_fail)
                    .setPositiveTextRes(R.string.retry)
                    .setNegativeTextRes(R.string.dub_skip)
                    .setOnPositive(new BaseDialog.DialogAction() {
                        @Override
                        public void run() {
                            prepareDubbing();
                        }
                    })
                    .setOnNegative(new BaseDialog.DialogAction() {
                        @Override
                        public void run() {
                            skipDubbing();
                        }
                    })
                    .create()
                    .show(((BaseActivity) getContext()).getSupportFragmentManager());
        }
    }

    /**
     * Runs on the UI thread through dispatchDubFile. The url-to-path cache entry is written only
     * when the view is hosted in a BaseActivity, but dubbing proceeds in either case.
     */
    private void onDubFileDownloaded(String savePath) {
        dubFilePath = savePath;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hiddenLoadingDialog();
            LogUtil.error("DUB->下载配音原文件成功：缓存url对应的本地路径 key-" + dubbingUrl + " value-" + savePath);
            LearnSessionManager.getInstance().cacheVideo(dubbingUrl, dubFilePath);
        }
        // 每次都询问权限
        startDubbingWithPermission();
    }

    /**
     * Retry goes through refreshContent, which re-runs prepareDubbing and so starts a whole new
     * take, not only a new mix.
     */
    public final void showMixFailDialog() {
        new SelectDialog.Builder()
                .setContent(ResourceUtils.getString2(R.string.dub_mix_fail))
                .setPositiveTextRes(R.string.retry)
                .setNegativeTextRes(R.string.dub_skip)
                .setOnNegative(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        skipDubbing();
                    }
                })
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        refreshContent();
                    }
                })
                .create().show(((BaseActivity) getContext()).getSupportFragmentManager());
    }

    /**
     * A take whose upload id and url are both stored is left at once. Otherwise the user must
     * confirm discarding it, with different wording for launch types 1 and 3, which skipDubbing
     * also handles separately.
     */
    public final void confirmAbandonDub() {
        if (hasUploadedInfo()) {
            skipDubbing();
            return;
        }

        String content = "配音文件还未保存，是否放弃作品并继续学习？";

        if (LearnSessionManager.getInstance().getPageLaunchType() == 1 ||
                LearnSessionManager.getInstance().getPageLaunchType() == 3) {
            content = "配音文件还未保存，确定放弃并完成学习？";
        }

        BaseActivity activity = (BaseActivity) getContext();
        new SelectDialog.Builder()
                .setContent(content)
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        skipDubbing();
                    }
                }).create()
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Tells bus subscribers about the mixed file through an event with action 3, the local path
     * and the current video id.
     */
    public final void publishLocalVideo(String outputPath) {
        VideoActionEvent actionEvent = new VideoActionEvent();
        actionEvent.action = 3;
        actionEvent.localVideoPath = outputPath;
        actionEvent.currentVideoId = actionContent.getVideoId();
        RxBus.getDefault().post(actionEvent);
    }

    /**
     * Request body for uploadVideoInfo: the uploaded file's id and url, the current time in
     * milliseconds, and the lesson's video id.
     */
    public final JsonObject buildUploadBody(String fileUrl, String fileId) throws JSONException {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("file_id", fileId);
        jsonObj.addProperty("file_url", fileUrl);
        jsonObj.addProperty("update_time", TimeUtils.getNowMillis());
        jsonObj.addProperty("video_id", actionContent.getVideoId());
        return jsonObj;
    }

    /**
     * Stores url and id first, so hasUploadedInfo becomes true even when the info request below
     * fails. The request shows the loading dialog on subscribe, hides it when it ends, runs
     * io-to-main, and is disposed with the activity lifecycle.
     */
    public final void uploadVideoInfo2(String fileUrl, String fileId, boolean needShare) throws JSONException {
        uploadedFileUrl = fileUrl;
        uploadedFileId = fileId;

        ApiHolder.getReciteApi().uploadVideoInfo(buildUploadBody(fileUrl, fileId)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                ((BaseActivity) getContext()).showLoadingDialog();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                ((BaseActivity) getContext()).hiddenLoadingDialog();
            }
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(((BaseActivity) getContext())))
                .subscribe(new Consumer<ApiResponse<VideoDubbing>>() {
                    @Override
                    public void accept(ApiResponse<VideoDubbing> baseResponseNetResponseBean) throws Exception {
                        // Only a response that carries data moves to STATE_UPLOADED, which
                        // disables saving in updateButtons, and opens sharing when it was
                        // requested. Null data or an error only logs.
                        videoInfo = baseResponseNetResponseBean.getData();
                        if (videoInfo != null) {
                            LogUtil.error("upload info success");
                            ToastHelper.showSafely("");
                            dubState = STATE_UPLOADED;
                            updateButtons();
                            if (needShare) {
                                shareResult();
                            }
                        } else {
                            LogUtil.error("upload info failed");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error("upload info failed");
                    }
                });
    }

    public final void resetUploadState() {
        uploadedFileUrl = "";
        uploadedFileId = "";
        dubState = STATE_IDLE;
        mixedVideoPath = null;
        videoInfo = null;
    }

    /**
     * Needs videoInfo from a successful uploadVideoInfo2. The share link appends a share page path
     * and the video id to the TtsManager base url, and the title is formatted with the word from
     * videoInfo.
     */
    public final void shareResult() {
        if (videoInfo == null) {
            return;
        }

        String shareUrl = TtsManager.InstanceHolder.getInstance().getTtsUrl() + "static/shareh5/pys/index.html#/share?id=" + videoInfo.getId();
        ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(String.format(getResources().getString(R.string.dub_video_share_title), videoInfo.getWord()), getResources().getString(R.string.dub_video_share_des), shareUrl, null, null, 0);
        BaseActivity baseActivity = (BaseActivity) getContext();
        CommonShareDialog.ShareDialogBuilder builder = new CommonShareDialog.ShareDialogBuilder(baseActivity);
        builder.shareUiStyle = 0;
        builder.setShareObjectAndStyle(shareObject).setShareEvent("voice_share").build().show(baseActivity.getSupportFragmentManager());
    }

    /**
     * A fresh listener is set on every call. Showing the result posts VisibilityState(false), and
     * the record-again path posts true again.
     */
    public final void showResultView(int score) {
        TrackingHelper.uploadEvent3("fourthInteract_resultPage_show");
        if (context instanceof BaseActivity) {
            mVDubResult.setListener(new DubResultView.DubResultListener() {
                @Override
                public void onNextClick() {
                    // 结束
                    confirmAbandonDub();
                    TrackingHelper.uploadEvent3("fourthInteract_resultPage_done_click");
                }

                @Override
                public void onShareClick() {
                    TrackingHelper.uploadEvent3("fourthInteract_share_click");
                    // Uploads first when either the id or the url is missing, passing true so that
                    // sharing follows a successful upload. Otherwise it shares the existing
                    // upload.
                    if (TextUtils.isEmpty(uploadedFileUrl) || TextUtils.isEmpty(uploadedFileId)) {
                        uploadAndShare(true);
                    } else {
                        shareResult();
                    }
                }

                @Override
                public void onRecordClick() {
                    TrackingHelper.uploadEvent3("fourthInteract_record_click");
                    updateButtons();
                    // Starts a new take through the permission check. That path reaches
                    // startDubbingFlow, which clears the previous upload state.
                    startDubbingWithPermission();
                    mVDubResult.setVisibility(GONE);
                    RxBus.getDefault().post(new VisibilityState(true));
                }

                @Override
                public void onSaveClick() {
                    // Save uploads without sharing afterwards.
                    uploadAndShare(false);
                }
            });
            mVDubResult.setResult(score);
            mVDubResult.setVisibility(View.VISIBLE);
            RxBus.getDefault().post(new VisibilityState(false));
        }
    }

    public final void showRecordingLayout() {
        mRecodingLayout.setVisibility(View.VISIBLE);
        mImgRecording.playAnimation();
    }

    /**
     * For launch types other than 1 and 3, it posts a VideoActionEvent with action 2. The event
     * carries a VideoPositionHolder when the current video is unknown or is not the last one in
     * its topic. Types 1 and 3 post a PlaybackRange with endFrom 2, and type 3 also finishes the
     * activity. Any running evaluation is cancelled last.
     */
    public final void skipDubbing() {

        if (interactionListener != null) {
            interactionListener.onPlayerEvent(true, -2L, actionType);
        }
        RxBus.getDefault().post(new VisibilityState(true));
        if (LearnSessionManager.getInstance().getPageLaunchType() != 1
                && LearnSessionManager.getInstance().getPageLaunchType() != 3) {
            VideoActionEvent actionEvent = new VideoActionEvent();
            Topic topic = LearnSessionManager.getInstance().getCurrentVideoSubject();
            TheatreVideoMnemonicInfo videoInfo = LearnSessionManager.getInstance().getCurrentVideo();
            // 不是最后一个视频时附带位置信息
            if (videoInfo == null || !LearnSessionManager.getInstance().isLastVideo(topic, videoInfo.getId())) {
                actionEvent.setPositionHolder(new VideoPositionHolder());
            }
            actionEvent.action = 2;
            actionEvent.currentVideoId = actionContent.getVideoId();
            RxBus.getDefault().post(actionEvent);
        } else {
            PlaybackRange range = new PlaybackRange();
            range.endFrom = 2;
            RxBus.getDefault().post(range);

            if (LearnSessionManager.getInstance().getPageLaunchType() == 3) {
                if (getContext() != null) {
                    ((BaseActivity) getContext()).finish();
                }
            }
        }

        if (null != presenter) {
            presenter.cancel();
        }
    }

    /**
     * Returns early until dubFilePath is known. Without all permissions it sets waitingPermission,
     * so the grant callback in initPermissions starts the countdown later; with them it starts the
     * countdown right away.
     */
    public final void startDubbingWithPermission() {

        LogUtil.error("");
        if (TextUtils.isEmpty(dubFilePath)) {
            return;
        }
        if (!permissionHelper.hasPermissions(PERMISSIONS)) {
            waitingPermission = true;
            LogUtil.error("DUB->无权限，申请权限");
            permissionHelper.requestPermissions(PERMISSIONS);
        } else {
            waitingPermission = false;
            LogUtil.error("DUB->有权限，配音倒计时");
            startCountdown(); // 视频退出也需要停止计时
        }
    }

    /**
     * Can be called from the mixing thread; the handler callback on the UI thread reads the value
     * back under progressKey.
     */
    public final void sendProgress(int progress) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt(progressKey, progress);
        message.setData(bundle);
        progressHandler.sendMessage(message);
    }

    /**
     * Used on every upload failure path: a signature request error, an empty signature, and an
     * upload error.
     */
    public final void dismissUploadDialog() {
        if (uploadProgressDialog != null) {
            uploadProgressDialog.dismissSelf();
        }
        ToastHelper.showSafely("");
    }

    /**
     * The dialog cannot be cancelled, so the user waits until the signature request and the upload
     * finish or fail. The request is bound to this view's lifecycle, and its result goes to
     * UploadSignatureConsumer together with the share flag.
     */
    public final void uploadAndShare(boolean needShare) {
        if (uploadProgressDialog == null) {
            uploadProgressDialog = ProgressDialog.newTitleDescInstance("", "收录在「个人中心-配音作品」中");
        }
        uploadProgressDialog.show(((BaseActivity) context).getSupportFragmentManager());
        uploadProgressDialog.setCanCancel(false);
        ApiHolder.getReciteApi().getTXUploadSignature()
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new UploadSignatureConsumer(this, needShare), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 获取签名失败
                        dismissUploadDialog();
                    }
                });
    }

    /**
     * Called with the evaluation result; the score is kept only for the result view shown after a
     * successful mix.
     */
    @Override
    public void onStringResult(String result, int score) {
        LogUtil.error("");
        showIdleLayout();
        mixVideoWithDub(score);
    }

    /**
     * Restarts preparation when mixedVideoPath is null or empty. That holds before a take, after
     * resetUploadState and during a mix, because mixVideoWithDub empties the field at its start
     * and sets the output only on success.
     */
    @Override
    public void onFinish2() {
        if (TextUtils.isEmpty(mixedVideoPath)) {
            prepareDubbing();
            ToastHelper.showSafely("配音中断，将重新开始配音~");
        }
    }

    public final void startCountdown() {
        mLayoutCountdown.setVisibility(View.VISIBLE);
        mLayoutCountdown.requestLayout();
        // The timer is built once and later calls reuse it, so setProgress(0) runs only on the
        // first countdown.
        if (null == countDownTimer) {
            countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds to whole seconds because ticks arrive a little short of them: 2990 ms
                    // shows 3 and 1990 ms shows 2.
                    long round = Math.round(millisUntilFinished / 1000.0);
                    mTvCountdown.setText(round + "秒后开始配音");
                    mTvCountdownNum.setText(round + "");
                }

                @Override
                public void onFinish() {
                    mLayoutCountdown.setVisibility(View.GONE);
                    // Recording starts only after the full three seconds; cancelling the timer on
                    // detach or hide prevents it from starting.
                    startDubbingFlow();
                }
            };
            mCountdownProgress.setProgress(0);
        }
        countDownTimer.start();
        TTSAudioPlayer.getPlainPlayer().playRawResource(countdownRawRes);
        mCountdownProgress.setProgressInternal(3000, true, 3000);
    }

    /**
     * The prepare result goes to the evaluator whatever its status. Only an OK status starts
     * recording with dubbingScript and stores the returned path in pcmPath; otherwise the server
     * message is shown.
     */
    public final void handleVipStatus(ApiResponse<EvalModels.EvalPreRspData> data) {
        presenter.setPrepareResult(data);
        if (data.isStatusOK()) {
            pcmPath = presenter.evaluate(dubbingScript, -1);
            showRecordingLayout();
        } else {
            ToastHelper.showSafely(data.getMsg());
        }
    }

    public final void checkVipValid() {
        // Key 24 is used in the same way for reading, writing and removing the cached prepare
        // response, so once a response is cached, later calls skip the network request.
        ApiResponse<EvalModels.EvalPreRspData> prepareResponse = SpeechRecorder.getInstance().getCachedResponse(24); // 尝试使用缓存数据
        if (prepareResponse == null) {
            EvalModels.EvalPreReq evalPreReq = new EvalModels.EvalPreReq(24);
            ApiHolder.getEvaluateApi().prepare(evalPreReq).compose(RxSchedulers.ioToMain())
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(new DisposingObserver<ApiResponse<EvalModels.EvalPreRspData>>() {
                        @Override
                        public void onNext(ApiResponse<EvalModels.EvalPreRspData> eval) {
                            LogUtil.debug("checkSTVipValid response: " + eval);
                            SpeechRecorder.getInstance().cacheResponse(24, eval);
                            handleVipStatus(eval);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Log.e("VideoDubView", "checkSTVipValid onError: ", e);
                            ToastHelper.showSafely(e.getMessage());
                            SpeechRecorder.getInstance().removeCachedResponse(24); // 错误移除缓存
                        }
                    });
        } else {
            handleVipStatus(prepareResponse);
        }
    }

    /**
     * Posts action 1 with the local source path for bus subscribers. It then falls back to a fixed
     * script when none was given, clears the previous take's upload state, and checks the
     * evaluation prerequisites.
     */
    public final void startDubbingFlow() {
        LogUtil.error("" + dubFilePath);
        VideoActionEvent actionEvent = new VideoActionEvent();
        actionEvent.action = 1;
        actionEvent.dubbingUrl = dubFilePath;
        actionEvent.currentVideoId = actionContent.getVideoId();
        RxBus.getDefault().post(actionEvent);
        if (TextUtils.isEmpty(dubbingScript)) {
            dubbingScript = "hello world. hello world";
        }
        resetUploadState();
        updateButtons();
        checkVipValid();
    }

    public final void showIdleLayout() {
        mRecodingLayout.setVisibility(View.GONE);
        mImgRecording.cancelAnimation();
    }

    /**
     * Sends videoSummary_show with the current video id, the topic id, the given button name and
     * the topic's joined tag ids.
     */
    public final void reportVideoSummaryShow(String button) {
        HashMap<String, Object> eventPropertys = new HashMap<>();
        eventPropertys.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
        eventPropertys.put("topicID", LearnSessionManager.getInstance().getSubjectId());
        eventPropertys.put("button", button);
        eventPropertys.put("tags", LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
        TrackingHelper.uploadEventWithParams("videoSummary_show", eventPropertys);
    }

    /**
     * The right button's top margin clears the status bar plus 5dp, and its right margin is 20dp.
     * For example, a 72px status bar at 3x density gives a top margin of 72 + 15 = 87px.
     */
    public final void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_dub, this);
        ButterKnife.bind(this);
        updateButtons();
        initPermissions();

        // 状态栏高度+距顶
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        int w = statusBarHeight + ScreenUtils2.dp2px(5);
        ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) mTvRightBtn.getLayoutParams();
        int margin20 = ScreenUtils2.dp2px(20);
        llp.setMargins(0, w, margin20, 0);
    }

    /**
     * Denial and cancel do nothing, so waitingPermission stays true and a later grant reported to
     * this listener still starts the countdown.
     */
    public final void initPermissions() {
        permissionHelper = new PermissionHelper(getContext());
        permissionHelper.setListener(new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted(List<String> permissions) {
                // 权限全部通过后开始配音倒计时
                if (null != permissions && permissions.contains(PERMISSIONS[0])
                        && permissions.contains(PERMISSIONS[1])
                        && permissions.contains(PERMISSIONS[2])) {
                    if (waitingPermission) {
                        startCountdown();
                    }
                }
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
     * The evaluator is recreated every time. A cached file is checked against the server before
     * use, a missing cache entry or file is downloaded, and content without a dubbing url only
     * shows a toast.
     */
    public final void prepareDubbing() {
        presenter = new SpeechEvaluator(this);
        if (null != actionContent && !TextUtils.isEmpty(actionContent.getDubbingUrl())) {
            dubbingUrl = actionContent.getDubbingUrl();
            dubbingScript = actionContent.getDubbingScript();

            // 检测一下本地文件是否存在，如果不存在则下载
            File cacheFile = LearnSessionManager.getInstance().getCachedVideoFile(dubbingUrl);
            if (cacheFile != null && cacheFile.exists()) {
                checkLocalDubFile(cacheFile, dubbingUrl);
            } else {
                downloadDubFile();
            }
        } else {
            LogUtil.error("");
            ToastHelper.showSafely("");
        }
    }

    /**
     * Registers for bus events such as VideoStopEvent, installs the progress dialog callback, sets
     * attached, and registers as the session's closer before sending the page view event.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RxBus.getDefault().register(this);
        progressHandler.setCallback(new WeakHandler.MessageCallback() {
            @Override
            public void onMessage(Message msg) {
                // The mix dialog is created and shown on the first progress message, shown again
                // if it was dismissed, and then updated. It can appear only when the view is
                // hosted in a BaseActivity.
                int percentage = msg.getData().getInt(progressKey);
                if (context instanceof BaseActivity) {
                    if (mixProgressDialog == null) {
                        mixProgressDialog = ProgressDialog.newTitleDescInstance("", "");
                        mixProgressDialog.show(((BaseActivity) context).getSupportFragmentManager());
                        mixProgressDialog.setCanCancel(false);
                    }
                    if (null != mixProgressDialog) {
                        if (!mixProgressDialog.isShowing()) {
                            mixProgressDialog.show(((BaseActivity) context).getSupportFragmentManager());
                        }
                        mixProgressDialog.updateProgress(percentage);
                    }
                }
            }
        });
        attached = true;
        LogUtil.error("DUB->onAttachedToWindow");
        LearnSessionManager.getInstance().registerCloser(this);

        HashMap<String, Object> eventPropertys = new HashMap<>();
        eventPropertys.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
        eventPropertys.put("topicID", LearnSessionManager.getInstance().getSubjectId());
        eventPropertys.put("pageType", "dubbingPage");
        eventPropertys.put("tags", LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
        TrackingHelper.uploadEventWithParams("dubbingRelatedPage_show", eventPropertys);
    }

    /**
     * post() runs the dialog on the UI thread, whatever thread the download callback arrives on.
     */
    public final void postLoadFailDialog() {
        post(() -> showLoadFailDialog());
    }

    /**
     * Same UI-thread hand-off, for a successful download.
     */
    public final void dispatchDubFile(String savePath) {
        post(() -> onDubFileDownloaded(savePath));
    }

    public final void refreshContent() {
        prepareDubbing();
    }

    public final void skipDub() {
        skipDubbing();
    }

    /**
     * Saves into the video cache directory under the name resolveVideoPath gives for the url. Both
     * callbacks do nothing once attached is false, so a result that arrives after the view leaves
     * the window is dropped.
     */
    public final void downloadDubFile() {
        LogUtil.error("DUB->未存储过，或缓存已无效，开始下载配音原文件");
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog();
        }
        PdfConverter.downloadFile(dubbingUrl, LearnSessionManager.getInstance().resolveVideoPath(dubbingUrl), LearnSessionManager.getInstance().getVideoCacheDir(),
                (total, progress) -> ignoreLongs(total, progress),
                new PdfConverter.PdfExportCallback() {
                    @Override
                    public void onFailure(String msg) {
                        if (!attached) {
                            return;
                        }
                        postLoadFailDialog();
                        LogUtil.error(msg + "");
                    }

                    @Override
                    public void onSuccess(String savePath) {
                        if (!attached) {
                            return;
                        }
                        ErrorReporter.report("DUB->下载配音原文件成功：本地路径 ", savePath);
                        dispatchDubFile(savePath);
                    }
                });
    }

    /**
     * Off the main thread, compares the server's Content-Length with the cached file's size. A
     * match uses the file, while a mismatch or any error downloads again. For example, 1048576
     * against a cached 1048576 bytes uses the cache. An unknown length reported as -1 never
     * matches an existing file.
     */
    public final void checkLocalDubFile(File savedFile, String dubFile) {
        io.reactivex.Single.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        URL url = new URL(dubFile);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        int length = connection.getContentLength();
                        if (length == savedFile.length()) {
                            //本地文件和远程完全一致，则直接播放
                            return true;
                        } else {
                            //本地文件与远程不一致，重新下载
                            return false;
                        }
                    }
                }).doOnSubscribe(disposable -> showLoading(disposable))
                .doFinally(() -> hideLoading())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!attached) {
                            return;
                        }
                        if (aBoolean) {
                            // 本地存储的配音文件
                            LogUtil.error("DUB->本地存储的配音原文件： " + savedFile.getAbsolutePath());
                            dubFilePath = savedFile.getAbsolutePath();
                            LogUtil.error("DUB->已存储过，开始配音");
                            // 每次都询问权限
                            startDubbingWithPermission();
                        } else {
                            downloadDubFile();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!attached) {
                            return;
                        }
                        downloadDubFile();
                    }
                });
    }

    /**
     * Replacing the content restarts the whole preparation for the new content.
     */
    @Override
    public void setActionContent(ActionContent actionContent) {
        this.actionContent = actionContent;
        refreshContent();
    }

    /**
     * The right button stays hidden in every state. Only the result view's save button changes,
     * and it is disabled once the take is uploaded.
     */
    public final void updateButtons() {
        if (dubState == STATE_IDLE) { // 未配音
            mTvRightBtn.setVisibility(View.GONE);
            mTvRightBtn.setClickable(true);
            mTvRightBtn.setText(defaultText);
            mVDubResult.setSaveEnable(true);
        } else if (dubState == STATE_RECORDED) { // 已录制
            mTvRightBtn.setVisibility(View.GONE);
            mTvRightBtn.setVisibility(View.GONE);
            mVDubResult.setSaveEnable(true);
        } else if (dubState == STATE_UPLOADED) {
            mTvRightBtn.setVisibility(View.GONE);
            mTvRightBtn.setVisibility(View.GONE);
            mVDubResult.setSaveEnable(false);
        }
    }

    /**
     * Acts only in STATE_IDLE, where it skips the exercise.
     */
    @OnClick({R.id.tv_right_btn})
    public void onClick() {
        if (dubState == STATE_IDLE) {
            // 未配音点击跳过配音
            TrackingHelper.uploadEvent3("fourthInteract_dubPage_skip_click");
            skipDub();
        }
    }

    /**
     * Writes to the cache directory under the resolved name plus _dub, so a resolved name abc
     * gives cacheDir/abc_dub and every take of the same source uses that path. Mixing runs on an
     * io thread and feeds progress to sendProgress, and the main-thread result closes the dialog.
     * Success sets mixedVideoPath, publishes the file and moves to STATE_RECORDED; false or an
     * exception shows showMixFailDialog.
     */
    public final void mixVideoWithDub(int score) {
        LogUtil.error("");
        mixedVideoPath = "";
        String outputPath = LearnSessionManager.getInstance().getVideoCacheDir() + File.separator + LearnSessionManager.getInstance().resolveVideoPath(dubbingUrl) + "_dub";
        io.reactivex.Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                boolean ok = MediaUtl.mixVideoAudio(new File(dubFilePath), MediaUtl.convertWav2Pcm(new File(pcmPath)), outputPath, new MediaUtl.IMixVideoAudioListener() {
                    @Override
                    public void onProgress(int progress) {
                        // 发送handler, 显示dialog以及刷新进度
                        LogUtil.error("dub progress: " + progress);
                        sendProgress(progress);
                    }
                });
                return ok;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // 关闭合成视频dialog
                        if (null != mixProgressDialog) {
                            mixProgressDialog.dismissSelf();
                        }
                        if (aBoolean) {
                            showResultView(score);
                            LogUtil.error("");
                            mixedVideoPath = outputPath;
                            publishLocalVideo(outputPath);
                            LogUtil.error("dub success, file is " + outputPath);
                            dubState = STATE_RECORDED;
                            updateButtons();
                        } else {
                            // dialog提示
                            showMixFailDialog();
                            ToastHelper.showSafely("dub failed! ");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null != mixProgressDialog) {
                            mixProgressDialog.dismissSelf();
                        }
                        // dialog提示
                        showMixFailDialog();
                        LogUtil.error("dub failed, reason is " + throwable.getMessage());
                    }
                });
    }

    public final String replaceUrlScheme(String url) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String schemaPrefix = "";
        if (url.startsWith(schemaPrefix)) {
            return url.replace(schemaPrefix, "https");
        }
        return url;
    }

    /**
     * A take counts as saved only when both id and url are set; resetUploadState clears both.
     */
    public final boolean hasUploadedInfo() {
        return !TextUtils.isEmpty(uploadedFileId) && !TextUtils.isEmpty(uploadedFileUrl);
    }

    /**
     * Undoes onAttachedToWindow. It stops the countdown so recording cannot start, drops queued
     * progress, clears attached, stops the countdown sound, unregisters as closer and cancels the
     * evaluation.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        progressHandler.removeCallbacksAndMessages(null);
        attached = false;
        LogUtil.error("DUB->onDetachedFromWindow");
        TTSAudioPlayer.getPlainPlayer().stopIfPlaying();
        LearnSessionManager.getInstance().unregisterCloser(this);
        BaseActivity activity = (BaseActivity) getContext();

        if (null != presenter) {
            presenter.cancel();
        }
    }

    /**
     * Hiding repeats most detach steps but keeps the bus registration and the evaluator. Becoming
     * visible registers on the bus again, reinstalls the progress callback, sets attached and
     * registers as closer again.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != VISIBLE) {
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            progressHandler.removeCallbacksAndMessages(null);
            attached = false;
            LogUtil.error("DUB->onDetachedFromWindow");
            TTSAudioPlayer.getPlainPlayer().stopIfPlaying();
            LearnSessionManager.getInstance().unregisterCloser(this);
        } else {
            RxBus.getDefault().register(this);
            progressHandler.setCallback(new WeakHandler.MessageCallback() {
                @Override
                public void onMessage(Message msg) {
                    int percentage = msg.getData().getInt(progressKey);
                    if (context instanceof BaseActivity) {
                        if (mixProgressDialog == null) {
                            mixProgressDialog = ProgressDialog.newTitleDescInstance("", "");
                            mixProgressDialog.show(((BaseActivity) context).getSupportFragmentManager());
                            mixProgressDialog.setCanCancel(false);
                        }
                        if (null != mixProgressDialog) {
                            if (!mixProgressDialog.isShowing()) {
                                mixProgressDialog.show(((BaseActivity) context).getSupportFragmentManager());
                            }
                            mixProgressDialog.updateProgress(percentage);
                        }
                    }
                }
            });
            attached = true;
            LearnSessionManager.getInstance().registerCloser(this);

            TrackingHelper.uploadEvent3("fourthInteract_dubPage_show");
        }
    }

    /**
     * These recognizer callbacks are ignored here; the view reacts to onStringResult, onAutoStop
     * and onError.
     */
    @Override
    public void onResult(ResultInput result, int score) {
    }

    @Override
    public void onVolumeChanged(int volume) {
    }

    @Override
    public void updateProgress(long current, long duration) {
    }

    /**
     * An automatic stop only hides the recording layout; mixing starts from onStringResult.
     */
    public void onAutoStop() {
        showIdleLayout();
    }

    /**
     * Retry re-runs the whole preparation through refreshContent, and leave finishes the host
     * activity.
     */
    @Override
    public void onError(String errorMsg) {
        showIdleLayout();
        LogUtil.error(errorMsg + "");
        new SelectDialog.Builder()
                .setContent(ResourceUtils.getString2(R.string.network_error))
                .setPositiveTextRes(R.string.retry)
                .setNegativeTextRes(R.string.leave)
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        refreshContent();
                    }
                })
                .setOnNegative(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        ((BaseActivity) getContext()).finish();
                    }
                })
                .create().show(((BaseActivity) getContext()).getSupportFragmentManager());
    }

    /**
     * Stops the evaluator on the main thread when a VideoStopEvent arrives. It relies on presenter
     * having been set by prepareDubbing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDubVideoFinish(VideoStopEvent videoStopEvent) {
        presenter.stop();
    }

    /**
     * Only records which screen was closed, the result view or the dubbing page, and always
     * returns false.
     */
    @Override
    public boolean onClose() {
        if (mVDubResult.getVisibility() == VISIBLE) {
            TrackingHelper.uploadEvent3("fourthInteract_resultPage_close_click");
        } else {
            TrackingHelper.uploadEvent3("fourthInteract_dubPage_close_click");
        }
        return false;
    }
}
