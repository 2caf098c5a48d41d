/*
 * Plays one dubbing video in a looping player and offers a popup menu to share or delete it. start
 * packs a VideoDubbing into the intent. initData reads it back into dubInfo, copies its dubbing
 * URL and vertical cover into a WordVideoModel and calls playVideo, which relies on the
 * controller, loop and lifecycle settings that initPlayer applies to the bound player view. The
 * more button opens a popup whose delete entry asks for confirmation and then calls the delete
 * API. On a zero response code it posts a DubDeleteEvent on RxBus and closes the screen.
 */
package com.zenritec.recite.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.api.ApiHolder;
import app.dialog.item.DialogItem;
import app.event.DubDeleteEvent;
import app.learn.model.VideoDubbing;
import app.model2.WordVideoModel;
import com.uber.autodispose.AutoDispose;
import app.analytics.TrackingHelper;
import menu.MenuItem;
import share.ShareHelper;
import tts.TtsManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.dialog.CommonShareDialog;
import com.zenritec.recite.ui.learnnew.learn.widget.LearnVideoController;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.zenritec.recite.widget.video.PWPlayerView;
import com.zenritec.recite.widget.video.PlayerControllerView;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;

import org.jetbrains.annotations.NotNull;
import throttle.ClickThrottle;

/**
 * 配音预览
 */
public class DubPreviewActivity extends BaseActivity {
    /**
     * Intent key under which start stores the serialized VideoDubbing and initData reads it back.
     */
    public static final String EXTRA_DUB_INFO = "dubInfo";

    @BindView(R.id.video_player)
    public PWPlayerView mVideoPlayer;
    @BindView(R.id.close)
    public ImageView mClose;
    @BindView(R.id.more)
    public ImageView mMore;

    /**
     * Read from the intent in initData; the share, delete and playback paths all work from this
     * one dub.
     */
    public VideoDubbing dubInfo;
    public WordVideoModel playModel;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dub_preview;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    /**
     * Returns without opening anything when videoDubbing is null. Otherwise the dub travels as a
     * Serializable extra, so VideoDubbing must stay serializable for the getSerializableExtra cast
     * in initData to work.
     */
    public static void start(Activity activity, @NotNull VideoDubbing videoDubbing) {
        if (videoDubbing == null) {
            return;
        }
        Intent intent = new Intent(activity, DubPreviewActivity.class);
        intent.putExtra(EXTRA_DUB_INFO, videoDubbing);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initPlayer();
    }

    @Override
    public void initData() {
        // The cast matches how start stores the extra, and the next lines dereference dubInfo, so
        // the activity must be started with this extra present.
        dubInfo = (VideoDubbing) getIntent().getSerializableExtra(EXTRA_DUB_INFO);
        playModel = new WordVideoModel();
        playModel.url = dubInfo.getDubbing_url();
        playModel.cover_vertical = dubInfo.getCover_vertical();
        playVideo();
    }

    public final void initPlayer() {
        // The controller is wrapped in a PlayerControllerView with drag-to-seek enabled. Looping
        // replays the dub continuously, and lifecycle control is handed to the player view.
        LearnVideoController controller = new LearnVideoController(this);
        PlayerControllerView.Builder builder = new PlayerControllerView.Builder(this);
        builder.setPlayerView(controller);
        builder.setPlayStyle(3);
        PlayerControllerView playController = builder.build();
        playController.setDragProgress(true);
        mVideoPlayer.setPlayController(playController);
        mVideoPlayer.setLoop(true);
        mVideoPlayer.setLifecycleControl(true);
    }

    public final void playVideo() {
        // Nothing plays until initData has built playModel.
        if (playModel != null) {
            SuperPlayerGlobalConfig instance = SuperPlayerGlobalConfig.getInstance();
            // The global SuperPlayer render mode and the view's own mode are set to the same
            // value, 1 on a landscape tablet and 0 otherwise, so the two agree before playback
            // starts.
            if (ScreenUtil.isLandscapeTablet()) {
                instance.renderMode = 1;
                mVideoPlayer.setRenderMode(1);
            } else {
                instance.renderMode = 0;
                mVideoPlayer.setRenderMode(0);
            }
            mVideoPlayer.playWithModel(playModel);
        }
    }

    @OnClick({R.id.close, R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.more:
                // Passes the field read in initData, so the menu actions always refer to the dub
                // this screen shows.
                showMorePopup(view, dubInfo);
                break;
        }
    }

    /**
     * Two entries in fixed order, share then delete, created with last arguments 0 and 2.
     */
    public final List<DialogItem> buildShareDialogItems() {
        List<DialogItem> dialogItems = new ArrayList<>();
        DialogItem share = DialogItem.create("分享作品", R.color.color_1b1c2b, true, 0);
        DialogItem delete = DialogItem.create("删除", R.color.color_1b1c2b, true, 2);
        dialogItems.add(share);
        dialogItems.add(delete);
        return dialogItems;
    }

    public final void share(VideoDubbing videoDubbing) {
        if (videoDubbing == null) {
            return;
        }
        // The share page path and dub id are appended directly to the TTS base URL, with no
        // separator added. For id 42 the result is the base followed by
        // "static/shareh5/pys/index.html#/share?id=42".
        String ttsUrl = TtsManager.InstanceHolder.getInstance().getTtsUrl();
        String shareUrl = ttsUrl + "static/shareh5/pys/index.html#/share?id=" + videoDubbing.getId();
        // The title is the share-title string resource formatted with the dub's word; the
        // description comes from a second string resource.
        ShareObject shareObject = ShareHelper.createShareObjectWithoutContent(
                String.format(getResources().getString(R.string.dub_video_share_title),
                        videoDubbing.getWord()),
                getResources().getString(R.string.dub_video_share_des),
                shareUrl, null, null, 0);
        CommonShareDialog.ShareDialogBuilder builder = new CommonShareDialog.ShareDialogBuilder(this);
        builder.shareUiStyle = 0;
        // The dialog is shown through the fragment manager and tags the share with the event name
        // "voice_share".
        builder.setShareObjectAndStyle(shareObject)
                .setShareEvent("voice_share")
                .build()
                .show(getSupportFragmentManager());
    }

    public final void showMorePopup(View childView, VideoDubbing videoDubbing) {
        CommonPopupWindow window = new CommonPopupWindow();
        // Anchors the popup to the tapped more button.
        window.showMenuOfType(childView, buildMenuItems(videoDubbing),false, 1);
    }

    /**
     * Each lambda captures its own action: share works on the passed dub, while delete goes
     * through the confirmation dialog.
     */
    public final List<MenuItem> buildMenuItems(VideoDubbing videoDubbing) {
        List<MenuItem> dialogItems = new ArrayList<>();
        MenuItem share = new MenuItem(R.drawable.ic_dub_share, "分享",
                12, R.color.color_text_title_main, v -> onShareClick(videoDubbing, v));
        MenuItem delete = new MenuItem(R.drawable.plan_modify_delete, "删除",
                12, R.color.color_text_title_main, v -> onDeleteClick(v));
        dialogItems.add(share);
        dialogItems.add(delete);
        return dialogItems;
    }
    
    private void onShareClick(VideoDubbing videoDubbing, View view) {
        share(videoDubbing);
        TrackingHelper.uploadEvent3("plan_studing_end_plan_click");
    }


    private void onDeleteClick(View view) {
        showDeleteConfirm();
        TrackingHelper.uploadEvent3("plan_history_delete_click");
    }

    public final void showDeleteConfirm() {
        // Repeat taps within the throttle interval are dropped, so only one confirmation dialog
        // opens.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        new SelectDialog.Builder()
                .setContent(ResourceUtils.getString2(R.string.dub_delete))
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        // Runs only on the dialog's positive action and deletes the dub held in
                        // dubInfo.
                        deleteDub2(dubInfo);
                        TrackingHelper.uploadEvent3("pesonal_myDubbing_delete");
                    }
                })
                .create()
                .show(getSupportFragmentManager());
    }

    /**
     * The loading dialog appears on subscribe and hides in doFinally, so it closes on success,
     * error or disposal alike. The request runs on the IO scheduler and delivers results on the
     * main thread. AutoDispose ties the subscription to this activity's lifecycle, so the
     * callbacks don't run after the activity is torn down.
     */
    public final void deleteDub2(VideoDubbing videoDubbing) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", videoDubbing.getId());
        ApiHolder.getReciteApi().deleteDub(params)
                .doOnSubscribe(apiResponseBeanDisposable -> showLoadingDialog())
                .doFinally(this::hiddenLoadingDialog)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(baseResponseNetResponseBean -> {
                    // Only code 0 counts as success. Any other code, and any thrown error, shows
                    // the same failure toast and leaves the screen open.
                    if (baseResponseNetResponseBean.getCode() == 0) {
                        ToastHelper.showSafely("删除成功");
                        // Carries the deleted id so any RxBus subscriber for DubDeleteEvent can
                        // drop that dub before this screen finishes.
                        RxBus.getDefault().post(new DubDeleteEvent(videoDubbing.getId()));
                        finish();
                    } else {
                        ToastHelper.showSafely("删除失败");
                    }
                }, throwable -> {
                    ToastHelper.showSafely("删除失败");
                });
    }
}
