/*
 * Keeps one shared state for the picture-puzzle feature: the latest collect task, the summary
 * returned by a collection report and the dialog shown last, and decides from them which puzzle
 * dialog to open. reportCollectPic posts a collection report and, unless the server answers that
 * the day's collecting is finished, stores the returned summary, marks data as loaded and bumps
 * the counter of the current flow in ReciteSettings. startJigsawFlowChecked then shows the
 * finished-picture dialog, reports a picture show, or fetches the current task through
 * loadCurrentJigsaw, which hands it to showJigsawDialog to open a progress or finished dialog. A
 * picture show reported with code 0 clears the stored summary, so the same finished picture does
 * not pop up again. A separate share path fills an image layout and sizes it with adjustViewSize.
 */
package com.zenritec.recite.ui.jigsaw;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.event.JigsawFinishEvent;

import collect.CollectTask;
import collect.FamousPic;
import collect.CollectSummary;

import app.analytics.TrackingHelper;
import share.ShareHelper;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.storage.DisposingObserver;
import com.uber.autodispose.AutoDispose;
import app.recite.model.ReportPicRequest;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.dialog.CommonShareDialog;
import com.zenritec.recite.share.dialog.ShareImageDialog;
import com.zenritec.recite.ui.jigsaw.dialog.CheckJigsawDialog;
import com.zenritec.recite.ui.jigsaw.dialog.FinishJigsawDialog;
import com.zenritec.recite.ui.jigsaw.widget.GradientView;
import com.zenritec.recite.ui.jigsaw.widget.SimpleJigsawView;
import com.zenritec.recite.ui.jigsaw.widget.ImageDownloader;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ColorUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.zenritec.recite.widget.dialog.common.BaseDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 拼图功能管理器
 */
public class JigsawManager {

    /**
     * Flow tags used as keys for the per-flow puzzle counters in ReciteSettings; reportCollectPic
     * does not count reports made while the flow is FLOW_OTHER.
     */
    public static final String FLOW_OTHER = "FLOW_OTHER";
    public static final String FLOW_LEARN = "FLOW_LEARN";
    public static final String FLOW_REVIEW = "FLOW_REVIEW";

    /**
     * Volatile so that a reference written inside getInstance is visible to other threads reading
     * the field.
     */
    public static volatile JigsawManager instance;
    /**
     * Latest collect task from getCurrentJigsaw, written by loadCurrentJigsaw and setCollectInfo;
     * reset() sets it back to null.
     */
    public CollectTask collectInfo;
    /**
     * Summary from the last collection report that carried a picture; reportPicShow2 sets it to
     * null when the show report answers with code 0.
     */
    public CollectSummary paintingInfo = null;
    /**
     * Same summary as paintingInfo, but reportPicShow2 does not clear it, so showJigsawDialog can
     * still build the finished dialog after the show was reported.
     */
    public CollectSummary finishPainting = null;
    /**
     * True after a report returns a picture and false again once showFinishDialog has opened it;
     * together with paintingInfo it selects the finished dialog in startJigsawFlowChecked.
     */
    public boolean hasPaintingData = false;
    /**
     * Set when a collection report returns a code other than day-finished; startJigsawFlowChecked
     * fetches the current task only after this.
     */
    public boolean dataLoaded = false;
    /**
     * Time in millis at which the server last answered day-finished; 0 means no such answer, and a
     * same business day check against it makes reportCollectPic return early.
     */
    public long lastCollectTime = 0L;
    /**
     * Written while the share layout is filled and read later in the image download callback to
     * decide whether to size the layout from the downloaded file.
     */
    public boolean useFallbackRatio = false;
    /**
     * Flow whose counter reportCollectPic increments; changed only through setJigsawFlow.
     */
    public String jigsawFlow = FLOW_OTHER;
    /**
     * Cleared when the server answers day-finished and set again on any other answer.
     */
    public boolean isCollecting = true;

    /**
     * Creates the instance lazily under the class lock on first use and returns the shared one
     * after that.
     */
    public static JigsawManager getInstance() {
        if (instance == null) {
            synchronized (JigsawManager.class) {
                instance = new JigsawManager();
            }
        }
        return instance;
    }

    /**
     * Callback pair that brackets work: onStart runs when a request is subscribed or when there is
     * nothing to show, onFinish when a request ends or a dialog closes.
     */
    public interface JigsawProcess {
        void onStart();
        void onFinish();
    }

    /**
     * Clears cached puzzle data and both counted flow counters; isCollecting, jigsawFlow,
     * useFallbackRatio and shownDialog keep their values.
     */
    public void reset() {
        collectInfo = null;
        paintingInfo = null;
        finishPainting = null;
        dataLoaded = false;
        hasPaintingData = false;
        lastCollectTime = 0L;
        ReciteSettings.getInstance().setJigsawCount(FLOW_LEARN, 0);
        ReciteSettings.getInstance().setJigsawCount(FLOW_REVIEW, 0);
    }

    public void resetFlowCount(String flow) {
        ReciteSettings.getInstance().setJigsawCount(flow, 0);
    }

    /**
     * 已完成拼图的弹窗优先于拼图进度的弹窗
     * @param activity       当前页面实例
     * @param currentProcess 进度回调
     * @param dialogProcess  对话框进度回调
     */
    public void startJigsawFlow(BaseActivity activity,
                                FragmentManager fragmentManager,
                                @Nullable JigsawProcess currentProcess,
                                @Nullable JigsawProcess dialogProcess) {
        // Passes false for needCheckDoneStatus, so a pending finished picture is shown as a
        // dialog.
        startJigsawFlowChecked(activity,fragmentManager,currentProcess,dialogProcess,false);
    }

    /**
     * 根据已有的拼图数据，弹出完成弹窗或拼图进度弹窗
     * @param activity
     * @param fragmentManager
     * @param currentProcess
     * @param dialogProcess
     * @param needCheckDoneStatus 为 true 时不弹窗，只上报展示并回调
     */
    public void startJigsawFlowChecked(BaseActivity activity,
                                FragmentManager fragmentManager,
                                @Nullable JigsawProcess currentProcess,
                                @Nullable JigsawProcess dialogProcess,
                                 boolean needCheckDoneStatus) {
        // Without an activity nothing runs, not even the callbacks.
        if (activity == null) {
            return;
        }
        // The finished-picture dialog wins when a reported picture is still pending and the caller
        // did not ask only to check the done status.
        if (paintingInfo != null && hasPaintingData && !needCheckDoneStatus) {
            showFinishDialog(activity,fragmentManager, currentProcess);
        } else if (paintingInfo != null) {
            if (paintingInfo.getFamous_pics() != null) {
                reportPicShow2(paintingInfo.getFamous_pics().getPic_id());
            }
            if (currentProcess != null) {
                currentProcess.onStart();
            }
        } else if (dataLoaded
                && !UserSettings.getInstance().isJigsawFirstShow()
                && !needCheckDoneStatus) {
            loadCurrentJigsaw(activity, fragmentManager, dialogProcess, currentProcess, false);
        } else if (currentProcess != null) {
            currentProcess.onStart();
        }
    }

    public void reportCollectPic(@NonNull LifecycleOwner lifecycleObject,
                                 final JigsawProcess currentProcess) {
        // Once the server has said the day's collecting is finished, further reports on the same
        // business day are skipped entirely, callbacks included.
        if (TimeUtils.isSameBusinessDay(lastCollectTime, TimeUtils.getNowMillis())) {
            return;
        }

        if (lifecycleObject == null) {
            return;
        }

        // currentProcess brackets the request: onStart on subscribe, onFinish in doFinally after
        // success, error or disposal; AutoDispose ends the subscription when the owner reaches
        // ON_DESTROY.
        ApiHolder.getJigsawApi()
                .reportPic(ReportPicRequest.formReportPic())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    if (currentProcess != null) {
                        currentProcess.onStart();
                    }
                })
                .doFinally(() -> {
                    if (currentProcess != null) {
                        currentProcess.onFinish();
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleObject, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DisposingObserver<ApiResponse<CollectSummary>>() {
                    @Override
                    public void onNext(ApiResponse<CollectSummary> collectSummaryApiResponse) {
                        // Day-finished answer: recording the time makes later calls on the same
                        // business day return at the top of this method.
                        if (collectSummaryApiResponse.getCode() == CollectSummary.CODE_FINISH_COLLECT_DAY) {
                            lastCollectTime = TimeUtils.getNowMillis();
                            isCollecting = false;
                        } else {
                            isCollecting = true;
                            CollectSummary responseData = collectSummaryApiResponse.getData();
                            // Cached pictures are replaced only when the answer carries one, so an
                            // empty answer keeps an earlier pending summary.
                            if (responseData != null && responseData.getFamous_pics() != null) {
                                paintingInfo = responseData;
                                finishPainting = responseData;
                                hasPaintingData = true;
                            }
                            // The flow counter goes up for every non-finished answer, even one
                            // without a picture.
                            if (!FLOW_OTHER.equals(jigsawFlow)) {
                                incrementFlowCount(jigsawFlow);
                            }
                            dataLoaded = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Reports that a picture was displayed; the request is not bound to any lifecycle, so its
     * result is handled even after the calling page is gone.
     */
    public void reportPicShow2(int picId) {
        ApiHolder.getJigsawApi()
                .reportPicShow(ReportPicRequest.formReportPicShow(picId))
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(new DisposingObserver<ApiResponse<BaseModel>>() {
                    @Override
                    public void onNext(ApiResponse<BaseModel> baseModelApiResponse) {
                        // Code 0 clears paintingInfo, so startJigsawFlowChecked and
                        // showFinishDialog stop treating this picture as pending.
                        if (baseModelApiResponse.getCode() == 0) {
                            paintingInfo = null;
                            LogUtil.error("report success!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.error("report fail!_" + e.getMessage());
                    }
                });
    }

    /**
     * Synchronized setter paired with the synchronized getCollectInfo.
     */
    public synchronized void setCollectInfo(CollectTask collectTask) {
        collectInfo = collectTask;
    }

    public final void showJigsawDialog(Activity activity,
                                  final CollectTask collectTask,
                                  FragmentManager fragmentManager,
                                  final JigsawProcess jigsawProcess,
                                  boolean isByUser) {
        // A task without picture info opens no dialog and sends no analytics, and jigsawProcess is
        // never called back.
        if (collectTask == null || collectTask.getFamous_pic_info() == null) {
            LogUtil.error("image info is wrong");
            return;
        }

        String popType;
        // A schedule of exactly 256 collected positions counts as a complete picture; the finished
        // dialog also needs finishPainting, otherwise even a full schedule opens the progress
        // dialog.
        if (collectTask.getFragment_collect_schedule() != null
                && collectTask.getFragment_collect_schedule().size() == 256
                && finishPainting != null) {
            FinishJigsawDialog finishJigsawDialog = new FinishJigsawDialog();
            Bundle bundle = new Bundle();
            // The finished dialog reads the summary under the key painting.
            bundle.putSerializable("painting", finishPainting);
            finishJigsawDialog.setArguments(bundle);

            finishJigsawDialog.onCloseCallback = new Runnable() {
                @Override
                public void run() {
                    if (jigsawProcess != null) {
                        jigsawProcess.onFinish();
                    }
                }
            };

            finishJigsawDialog.show(fragmentManager);
            // Held weakly so that isShowing can check the dialog without keeping it alive after
            // dismissal.
            shownDialog = new WeakReference<>(finishJigsawDialog);
            // JigsawFinishEvent is posted whichever dialog opens.
            RxBus.getDefault().post(new JigsawFinishEvent());
            popType = "done";
        } else {
            CheckJigsawDialog dialog = new CheckJigsawDialog();
            Bundle args = new Bundle();
            args.putSerializable("painting", collectTask);
            // The schedule list must really be an ArrayList here, or the cast throws
            // ClassCastException.
            args.putIntegerArrayList("positions", (ArrayList<Integer>) collectTask.getFragment_collect_schedule());

            // On an automatic popup while isJigsawFirstShow() is false, the dialog is asked to
            // show the last chip and the first-show flag is set right away.
            if (!UserSettings.getInstance().isJigsawFirstShow() && !isByUser) {
                args.putBoolean("showLastChip", true);
                if (!UserSettings.getInstance().isJigsawFirstShow()) {
                    UserSettings.getInstance().setJigsawFirstShow();
                }
            }

            dialog.setArguments(args);
            dialog.onCloseListener = new Runnable() {
                @Override
                public void run() {
                    if (jigsawProcess != null) {
                        jigsawProcess.onFinish();
                    }
                }
            };
            RxBus.getDefault().post(new JigsawFinishEvent());
            dialog.show(fragmentManager);
            shownDialog = new WeakReference<>(dialog);
            popType = "doing";
        }

        // is_automatically is the negation of isByUser, so a user tap logs false.
        HashMap<String, Object> params = new HashMap<>();
        if (isByUser) {
            params.put("is_automatically", false);
        } else {
            params.put("is_automatically", true);
        }
        // Any exception while reading the picture id is printed and the event is still sent, just
        // without orders.
        try {
            params.put("orders", collectTask.getFamous_pic_info().getPic_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("pop_type", popType);
        TrackingHelper.uploadEventWithParams("puzzle_popUp_show", params);

        // The show is reported only when the dialog's picture is the same one the last collection
        // report returned.
        if (paintingInfo != null) {
            FamousPic famousPic = paintingInfo.getFamous_pics();
            FamousPic famousPic2 = collectTask.getFamous_pic_info();
            if (famousPic != null
                    && famousPic2 != null
                    && famousPic.getPic_id() == famousPic2.getPic_id()) {
                reportPicShow2(famousPic.getPic_id());
            }
        }
    }

    /**
     * Shows the pending finished picture from paintingInfo; with none, onStart lets the caller
     * continue and no dialog opens.
     */
    public final void showFinishDialog(Activity activity,
                                  FragmentManager fragmentManager,
                                  final JigsawProcess jigsawProcess) {
        if (paintingInfo == null) {
            if (jigsawProcess != null) {
                jigsawProcess.onStart();
            }
            return;
        }

        FinishJigsawDialog finishJigsawDialog = new FinishJigsawDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("painting", paintingInfo);
        finishJigsawDialog.setArguments(bundle);
        finishJigsawDialog.show(fragmentManager);
        shownDialog = new WeakReference<>(finishJigsawDialog);

        // Assigned after show, which works only because the dialog reads the callback when it
        // closes.
        finishJigsawDialog.onCloseCallback = new Runnable() {
            @Override
            public void run() {
                if (jigsawProcess != null) {
                    jigsawProcess.onFinish();
                }
            }
        };

        // Cleared so the next startJigsawFlow does not open the same dialog again, while
        // paintingInfo stays until the show report succeeds.
        hasPaintingData = false;

        if (paintingInfo.getFamous_pics() != null) {
            reportPicShow2(paintingInfo.getFamous_pics().getPic_id());
        }
    }

    /**
     * Share without a close callback; shareFinishPicWithClose passes one to the share dialog.
     */
    public void shareFinishPic(Activity activity, FragmentManager fragmentManager, CollectSummary finishPainting) {
        showShareDialog(activity, fragmentManager, finishPainting, null);
    }

    public void shareFinishPicWithClose(Activity activity, FragmentManager fragmentManager, CollectSummary finishPainting, Runnable closeCallback) {
        showShareDialog(activity, fragmentManager, finishPainting, closeCallback);
    }

    /**
     * Builds a share dialog titled with the app name, then fills a custom puzzle layout that the
     * share dialog renders as the shared image.
     */
    public final void showShareDialog(Activity activity, FragmentManager fragmentManager, CollectSummary finishPainting, Runnable closeCallback) {
        ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(
                LearnApp.getInstance().getString(R.string.app_name),
                LearnApp.instance.getString(R.string.app_name),
                null,
                null,
                null,
                1
        );
        CommonShareDialog.ShareDialogBuilder shareDialogBuilder = new CommonShareDialog.ShareDialogBuilder(activity);
        shareDialogBuilder.shareUiStyle = 1;
        ShareImageDialog shareImageDialog = (ShareImageDialog) shareDialogBuilder
                .setShareObjectAndStyle(shareObject)
                .setOnClose(closeCallback)
                .setShareEvent("picture_share")
                .build();

        shareImageDialog.setCustomImageCallback(new ShareImageDialog.CustomImageCallback() {
            @Override
            public int getCustomLayoutId() {
                return R.layout.layout_share_jigsaw;
            }

            @Override
            public void setCustomLayoutData(View view) {
                SimpleJigsawView jigsawImageView = view.findViewById(R.id.img_jigsaw);
                UserNameView tvUsername = view.findViewById(R.id.tv_username);
                TextView tvPaintCount = view.findViewById(R.id.tv_paint_count);
                TextView tvDayCount = view.findViewById(R.id.tv_day_count);
                TextView tvPicNameEn = view.findViewById(R.id.tv_pic_name_en);
                TextView tvPicNameCn = view.findViewById(R.id.tv_pic_name_cn);
                GradientView vShadow = view.findViewById(R.id.v_shadow);
                UserHeaderView userHeaderView = view.findViewById(R.id.avatar);

                // Without a picture the layout is left unfilled and the share dialog still opens.
                FamousPic picture = finishPainting.getFamous_pics();
                if (picture == null) {
                    return;
                }
                picture.setWidth(0);
                picture.setHeight(0);

                // An invalid color value falls back to black so the Color.parseColor calls below
                // cannot fail on it.
                String primaryColor = picture.getColor_value();
                if (!ColorUtils2.isValidColor(primaryColor)) {
                    primaryColor = "#000000";
                }

                if (picture.getWidth() != 0 && picture.getHeight() != 0) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) jigsawImageView.getLayoutParams();
                    layoutParams.dimensionRatio = picture.getWidth() + ":" + picture.getHeight();
                    useFallbackRatio = false;
                } else {
                    useFallbackRatio = true;
                }
                // adjustViewSize returns at once for a zero width or height, so in that case the
                // size is set only after the image has downloaded.
                adjustViewSize(picture.getWidth(), picture.getHeight(), view);

                tvUsername.updateUserName(UserSession.getInstance().getNickName(), UserSession.getInstance().getUuid());
                userHeaderView.setUserHeader(UserSession.getInstance().getAvatar(), UserSession.getInstance().getUuid());
                // The collected count is shown as plain text.
                tvPaintCount.setText(finishPainting.getCollected_pic_cnt() + "");
                tvDayCount.setText("坚持学习" + finishPainting.getLearn_days() + "天");
                tvPicNameEn.setText(picture.getPic_name_en());
                tvPicNameCn.setText(picture.getPic_name_cn());

                jigsawImageView.loadFromUri(Uri.parse(picture.getPic_url()), new ImageDownloader.DownloadCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only dimensions are decoded, so no bitmap is allocated; the ratio string
                        // is then width colon height, for example 800:600.
                        if (useFallbackRatio) {
                            // 只读取图片尺寸，按原图比例调整布局
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getPath(), options);
                            int height = options.outHeight;
                            int width = options.outWidth;
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) jigsawImageView.getLayoutParams();
                            layoutParams.dimensionRatio = width + ":" + height;
                            // The new dimensionRatio takes effect only after a layout request.
                            jigsawImageView.requestLayout();
                            adjustViewSize(options.outWidth, options.outHeight, view);
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
                jigsawImageView.setFull(true);
                // The shadow runs from the picture's main color twice to fully transparent.
                vShadow.setThreeColorGradient(
                        Color.parseColor(primaryColor),
                        Color.parseColor(primaryColor),
                        Color.parseColor("#00000000")
                );
            }

            @Override
            public int getScreenShotTargetId() {
                return 0;
            }

            @Override
            public void beforeShareClick(View view) {
            }

            @Override
            public void afterShareClick(View view) {
            }
        });
        shareImageDialog.show(fragmentManager);
    }

    /**
     * Sets the share card to 64 percent of screen width minus 5dp, and its height to 140dp plus
     * the image height at that width, capped at a 9:16 card. Example, 1080px screen and dp2px
     * giving 3px per dp: width is 691 minus 15, so 676; cap is 676*16/9, so 1201; an 800x600 image
     * gives 420 plus 507, so 927. A 600x1200 image gives 420 plus 1352, so the cap 1201 is used.
     */
    public final void adjustViewSize(int imgWidth, int imgHeight, View view) {
        if (imgWidth == 0 || imgHeight == 0) {
            return;
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        int fullWidth = (int) (screenWidth * 0.64f) - ScreenUtils2.dp2px(5);
        int boundaryHeight = (int) (fullWidth * 16f / 9f);
        int currentHeight = ScreenUtils2.dp2px(140) + (int) (imgHeight * 1f / imgWidth * fullWidth);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view without layout params keeps its size.
        if (layoutParams != null) {
            layoutParams.height = Math.min(boundaryHeight, currentHeight);
            layoutParams.width = fullWidth;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Read, add one and write back the stored count, so two calls made at the same time can lose
     * one increment.
     */
    public final void incrementFlowCount(String jigsawFlow) {
        int count = ReciteSettings.getInstance().getJigsawCount(jigsawFlow);
        count++;
        ReciteSettings.getInstance().setJigsawCount(jigsawFlow, count);
    }

    public int getFlowCount(String jigsawFlow) {
        return ReciteSettings.getInstance().getJigsawCount(jigsawFlow);
    }

    public String getJigsawFlow() {
        return jigsawFlow;
    }

    public synchronized CollectTask getCollectInfo() {
        return collectInfo;
    }

    // the jigsaw dialog shown last (progress or finished picture)
    public WeakReference<BaseDialog> shownDialog;

    /**
     * True while the jigsaw dialog shown last is still showing (the learn pages add no progress
     * then, as SpeechActivity skips its animation).
     */
    public boolean isShowing() {
        // A dialog that was collected or never set counts as not showing.
        BaseDialog dialog = shownDialog != null ? shownDialog.get() : null;
        return dialog != null && dialog.isShowing();
    }

    public boolean isCollecting() {
        return isCollecting;
    }

    /**
     * True when the server answered day-finished on the current business day; false while
     * lastCollectTime is 0 unless that also falls on the same day.
     */
    public boolean isCollectedToday() {
        return TimeUtils.isSameBusinessDay(lastCollectTime, TimeUtils.getNowMillis());
    }

    public void setCollecting(boolean collecting) {
        isCollecting = collecting;
    }

    public void setJigsawFlow(String jigsawFlow) {
        this.jigsawFlow = jigsawFlow;
    }

    /**
     * Starts an image download ahead of time; a null picture or empty URL does nothing.
     */
    public final void preloadPicture(FamousPic pictureEntity) {
        if (pictureEntity == null || TextUtils.isEmpty(pictureEntity.getPic_url())) {
            return;
        }
        Uri nextUri = Uri.parse(pictureEntity.getPic_url());
        ImageDownloader.preloadImage(nextUri);
    }

    /**
     * dialogProcess brackets the network request, while currentProcess goes on to the dialog and
     * is called when that dialog closes.
     */
    public void loadCurrentJigsaw(BaseActivity activity,
                                  FragmentManager fragmentManager,
                                  @Nullable JigsawManager.JigsawProcess dialogProcess,
                                  @Nullable  JigsawManager.JigsawProcess currentProcess,
                                  boolean isByUser) {
        if (activity == null) {
            return;
        }

        ApiHolder.getJigsawApi()
                .getCurrentJigsaw()
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    if (dialogProcess != null) {
                        dialogProcess.onStart();
                    }
                })
                .doFinally(() -> {
                    if (dialogProcess != null) {
                        dialogProcess.onFinish();
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY))) // 附着生命周期
                .subscribe(new DisposingObserver<ApiResponse<CollectTask>>() {
                    @Override
                    public void onNext(ApiResponse<CollectTask> response) {
                        // An empty answer only shows a toast, and currentProcess is never called
                        // back.
                        if (response.getData() == null) {
                            ToastHelper.showSafely("暂未收集到拼图碎片~");
                            return;
                        }

                        CollectTask data = response.getData();
                        if (data != null) {
                            // The fetched task replaces collectInfo before the dialog opens.
                            collectInfo = data;
                            showJigsawDialog(activity, data, fragmentManager, currentProcess, isByUser);
                        } else {
                            ToastHelper.showSafely("暂未收集到拼图碎片~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only connection failures get a toast; other errors are left to the base
                        // observer.
                        if (e instanceof ConnectException) {
                            ToastHelper.showSafely("网络连接异常，请检查后重试");
                        }
                    }
                });
    }
}
