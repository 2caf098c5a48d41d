/*
 * A vertical list of mnemonic entries that auto-plays one muted, looping video among the items on
 * screen whenever the list settles. This happens after a data load, after a delete, when scrolling
 * goes idle, or when the view becomes visible to the user. setup must run first, because it builds
 * the adapter, the layout manager and the single VodPlayer that every other method relies on.
 * Adapter callbacks are forwarded to an outside listener, and this view adds its own handling: a
 * confirm-then-delete request, a like request, and word lookup navigation. The playingView and
 * playingInspiration pair records the one video that is currently playing.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.AppraiseEvent;
import app.event.InspirationDeleteEvent;

import playback.PlayerCallback;

import player2.VodPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.MyInspirationAdapter;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.melmemex.livevideo.proxy.VideoViewProxy;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.tencent.liteav.demo.play.utils.TCTimeUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.ui.InspirationLifecycle;

import app.api.ApiHolder;

import app.recite.model.DeleteInspirationRequest;
import app.recite.model.Inspiration;
import app.recite.model.WordLikeBean;

import app.base2.ApiResponse;

import app.navigation.ActivityLauncher;

import app.content.ListTypeFlags;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import app.model.Inspirable;

import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * 助记列表，列表停止滚动时自动播放可视区域内的视频
 */
public class InspirationRecyclerView extends RecyclerView implements
        MyInspirationAdapter.InspirationOperationListener, InspirationLifecycle {
    /**
     * Becomes true on the first global layout after data is set or appended, and is never reset.
     * Until then setUserVisible only stores the flag and does not start or stop anything.
     */
    public boolean layoutReady = false;
    public Inspiration playingInspiration;//  播放的视频
    /**
     * Set together with playingInspiration in playItemVideo and cleared together in stopVideo, so
     * stopVideo can assume playingInspiration is non-null whenever this is.
     */
    public View playingView;
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    /**
     * Best candidate from autoPlayVisibleVideo, kept between passes. A pass that finds no
     * qualifying video still hands the previous pair to playItemVideo with hasMatterVideo false,
     * which only stops playback.
     */
    public View currentVideoItemView;
    public Inspiration currentInspiration;
    public MyInspirationAdapter.InspirationOperationListener operationListener;
    public OnInspirationChangeListener listener;
    public MyInspirationAdapter adapter;
    public VodPlayer videoController;
    public BaseActivity activity;
    public BaseFragment fragment;
    public FragmentManager fragmentManager;
    public LinearLayoutManager layoutManager;
    public int showType;
    public boolean userVisible;  // 用户是否可见
    /**
     * When true, playItemVideo restarts even the video that is already playing. Set after new data
     * and after a delete, and cleared once a video starts.
     */
    public boolean pendingRefresh = false;


    public InspirationRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public InspirationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InspirationRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isLayoutReady() {
        return layoutReady;
    }


    public void setListener(OnInspirationChangeListener listener) {
        this.listener = listener;
    }

    public void setOperationInspirationCallBack(MyInspirationAdapter.InspirationOperationListener callBack) {
        operationListener = callBack;
    }

    /**
     * Only updates the field that onLookUp reads; the adapter receives the value once, inside
     * setup, so it must be called before setup to affect the adapter.
     */
    public void setShowType(int inspirationShowType) {
        this.showType = inspirationShowType;
    }

    /**
     * Builds the adapter, the layout manager and the player bound to the given fragment. Calling
     * it again creates a new player and registers one more scroll listener.
     */
    public void setup(
            BaseFragment fragment,
            FragmentManager fragmentManager,
            @ListTypeFlags int from,
            boolean isInLearning) {
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        adapter = new MyInspirationAdapter(
                fragment.getContext(),
                from,
                isInLearning, fragmentManager);
        layoutManager = new LinearLayoutManager(fragment.getContext());
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        adapter.setOperationListener(this);
        adapter.setShowType(showType);
        initVideoController();
    }

    public void setupWithDefault(
            BaseFragment fragment,
            FragmentManager fragmentManager,
            @ListTypeFlags int from) {
        setup(fragment, fragmentManager, from, false);
    }

    /**
     * Replaces the whole list and sets pendingRefresh, so the next layout pass restarts playback
     * even if the same item wins again.
     */
    public void setListData(List<? extends Inspirable> list) {
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        scheduleLayoutAnimation();
        pendingRefresh = true;
        waitForGlobalLayout();
    }

    /**
     * Registers a one-shot listener; each call adds its own, and each removes itself after its
     * first callback.
     */
    public final void waitForGlobalLayout() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 等待布局完成，如果布局完成，判断播放视频
                layoutReady = true;
                autoPlayVisibleVideo();
                LogUtil.debug("getViewTreeObserver");
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public List<Inspirable> getListData() {
        return adapter.getItems();
    }

    /**
     * Linear scan by id that updates only the first matching Inspiration, skipping other
     * Inspirable types.
     */
    public void updateThumbUpState(int id, int count, int isThumbUp) {
        List<Inspirable> list = adapter.getItems();
        for (int i = 0; i < list.size(); i++) {
            Inspirable inspirable = list.get(i);
            if (inspirable instanceof Inspiration) {
                Inspiration inspiration = (Inspiration) inspirable;
                if (inspiration.getId() == id) {
                    inspiration.setThumbUp(count);
                    inspiration.setUpped(isThumbUp);
                    // A non-null payload makes RecyclerView pass it to the adapter's payload bind
                    // instead of asking for a full rebind of the row.
                    adapter.notifyItemChanged(i, 0);
                    break;
                }
            }
        }
    }

    @Override
    public void onUserClick(String uid) {
        if (operationListener != null) {
            operationListener.onUserClick(uid);
        }
    }

    @Override
    public void onInspirationClick(Inspiration inspiration, int pos) {
        if (operationListener != null) {
            operationListener.onInspirationClick(inspiration, pos);
        }
    }

    /**
     * The outside listener is told first. The delete request is only sent if the user confirms,
     * and this path does not remove the row from the adapter itself.
     */
    @Override
    public void onDelete(Inspiration inspiration, int pos) {
        if (operationListener != null) {
            operationListener.onDelete(inspiration, pos);
        }
        // 弹出确认对话框
        new SelectDialog.Builder()
                .setContent("是否删除助记?")
                .setOnPositive(() -> deleteInspirationAt(inspiration, pos))
                .create()
                .show(fragmentManager);
    }

    public MyInspirationAdapter getMyInspirationAdapter() {
        return adapter;
    }

    /**
     * Restores the row to its idle look: the cover is shown, playback stops if running, and the
     * loading animation is cleared.
     */
    public void stopVideo() {
        if (this.playingView == null) {
            return;
        }
        TXCloudVideoView v = this.playingView.findViewById(R.id.video_inspiration);
        if (videoController.isPlaying()) {
            videoController.stopPlay(true);
        }
        v.removeVideoView();
        this.playingView.findViewById(R.id.iv_inspiration).setVisibility(View.VISIBLE);
        // The row's tag holds the template type; type 4 rows keep their play icon and bottom bar
        // visible when idle, while other types hide both.
        if ((Integer) this.playingView.getTag() == 4) {
            this.playingView.findViewById(R.id.iv_video_play).setVisibility(View.VISIBLE);
            this.playingView.findViewById(R.id.video_bottom_view).setVisibility(View.VISIBLE);
        } else {
            this.playingView.findViewById(R.id.iv_video_play).setVisibility(View.GONE);
            this.playingView.findViewById(R.id.video_bottom_view).setVisibility(View.GONE);
        }
        LottieAnimationView lottieAnimationView = this.playingView.findViewById(R.id.video_loading);
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setVisibility(View.GONE);
        this.playingInspiration.setPlaying(false);
        this.playingInspiration = null;
        this.playingView = null;
    }

    @Override
    public void onEdit(Inspiration inspiration, int pos) {
        if (operationListener != null) {
            operationListener.onEdit(inspiration, pos);
        }
    }

    /**
     * Forwards first, then sends the like request tied to the activity's lifecycle if one is set,
     * otherwise the fragment's.
     */
    @Override
    public void onLike(WordLikeBean postObj, int pos) {
        if (operationListener != null) {
            operationListener.onLike(postObj, pos);
        }
        LifecycleOwner lifecycleOwner = activity;
        if (activity == null) {
            lifecycleOwner = fragment;
        }
        // The loading dialog opens on subscribe and closes in doFinally, so it closes after
        // success, error or lifecycle disposal alike.
        ApiHolder.getReciteApi().thumbInspiration(postObj.getReqMap())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showThumbUpLoading)
                .doFinally(this::hideThumbUpLoading)
                .as(AutoDisposeUtils.bindLifecycle(lifecycleOwner))
                .subscribe(response -> onThumbUpResponse(pos, response),
                        this::onThumbUpError);
    }

    @Override
    public void onPositionChanged(int sort) {
        if (operationListener != null) {
            operationListener.onPositionChanged(sort);
        }
    }

    /**
     * Clearing operationListener means adapter callbacks arriving after destroy are no longer
     * forwarded.
     */
    @Override
    public void onDestroy() {
        if (videoController != null) {
            videoController.stopPlay(false);
        }
        this.operationListener = null;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    /**
     * Pause and resume act on the shared player only; the playing row and its stored state are
     * kept.
     */
    @Override
    public void onPause() {
        if (videoController != null) {
            videoController.pause();
        }
    }

    @Override
    public void onResume() {
        if (videoController != null) {
            videoController.resume();
        }
    }

    @Override
    public void onStop() {
    }

    /**
     * showType 1 opens the word's learning page with fixed arguments; any other type opens word
     * search with the caller's launchFrom.
     */
    @Override
    public void onLookUp(String word, int pos, int launchFrom) {
        if (operationListener != null) {
            operationListener.onLookUp(word, pos, launchFrom);
        }
        if (showType == 1) {
            ActivityLauncher.openWordLearningInspiration(getContext(), word, 3, false);
            return;
        }
        ActivityLauncher.openSearchWord(getContext(), word, launchFrom);
    }

    /**
     * The flag is stored even before layout is ready, so the first global-layout pass sees the
     * current visibility.
     */
    public void setUserVisible(boolean isVisibleToUser) {
        this.userVisible = isVisibleToUser;
        if (!isLayoutReady()) {
            return;
        }
        if (this.userVisible) {
            autoPlayVisibleVideo();
        } else {
            stopVideo();
        }
    }

    public interface OnInspirationChangeListener {
        void onInspirationsChanged(Inspiration delete, List<Inspirable> inspirations);
    }


    /**
     * Unlike setListData, this does not set pendingRefresh, so a video already playing keeps
     * playing if it is still the best candidate.
     */
    public void appendListData(List<? extends Inspirable> list) {
        adapter.appendItems(list);
        waitForGlobalLayout();
    }

    /**
     * Picks, among visible template-type-4 items, the one whose video view shows the most pixels
     * and more than half its height. For example, with a measured height of 400, a visible rect
     * from 150 to 400 gives 250, which beats 200 and qualifies, while 180 would be skipped.
     * Nothing happens offline or while hidden from the user.
     */
    public void autoPlayVisibleVideo() {
        if (!NetworkUtils2.isConnected()) {
            return;
        }

        if (!userVisible) {
            return;
        }
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int maxVisibleHeight = 0;
        boolean hasMatterVideo = false;
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            // An out-of-range position ends the whole pass without calling playItemVideo, for
            // example when the layout manager reports -1 on an empty list.
            if (adapter.getItems().size() == 0 || i < 0 || adapter.getItems().size() <= i) {
                return;
            }
            Inspirable inspirable = adapter.getItems().get(i);
            if (!(inspirable instanceof Inspiration)) {
                continue;
            }
            Inspiration inspiration = (Inspiration) inspirable;
            if (inspiration.getTemplateType() != 4) {
                continue;
            }
            // Child index is the adapter position minus the first visible position; position 7
            // with the first visible at 5 reads child 2.
            View viewIteItemView = layoutManager.getChildAt(i - firstVisiblePosition);
            if (viewIteItemView == null) {
                return;
            }
            View videoIteView = viewIteItemView.findViewById(R.id.video_inspiration);
            if (videoIteView != null) {
                Rect rect = new Rect();
                // The rect is in the video view's own coordinates, so its height is the part
                // actually on screen; a bottom of 0 or less is treated as not visible.
                videoIteView.getLocalVisibleRect(rect);

                int top = rect.top;
                int bottom = rect.bottom;
                if (bottom > 0) {
                    int visibleHeight = bottom - top;
                    // 选出可见高度最大且超过一半的视频
                    if (maxVisibleHeight < visibleHeight) {
                        if (visibleHeight > videoIteView.getMeasuredHeight() / 2) {
                            maxVisibleHeight = visibleHeight;
                            currentVideoItemView = viewIteItemView;
                            currentInspiration = inspiration;
                            hasMatterVideo = true;
                        }
                    }
                }
            }
        }
        // The fields are used rather than locals, so a candidate from an earlier pass can still
        // reach here.
        if (currentVideoItemView != null && currentInspiration != null) {
            playItemVideo(currentVideoItemView, currentInspiration, hasMatterVideo);
        }

    }

    /**
     * A same-id request returns early only while the player is running and no refresh is pending;
     * otherwise the old video is always stopped before anything new starts.
     */
    public void playItemVideo(View itemView, Inspiration inspiration, boolean hasMatterVideo) {
        if (playingInspiration != null && playingInspiration.getId() == inspiration.getId()
                && hasMatterVideo) {
            if (videoController != null && videoController.isPlaying()
                    && !pendingRefresh) {
                LogUtil.debug("playItemVideo");
                return;
            }
        }
        stopVideo();
        if (hasMatterVideo) {
            // Only the first video of the media is ever played; items without media or without
            // videos leave nothing playing after the stop above.
            app.model.Inspiration inspirationMedia = inspiration.getInspirationMedia();
            if (inspirationMedia == null
                    || inspirationMedia.getInspirationVideos() == null
                    || inspirationMedia.getInspirationVideos().size() <= 0) {
                return;
            }
            playingView = itemView;
            playingInspiration = inspiration;
            playingInspiration.setPlaying(true);
            VideoViewProxy itemPlayer = itemView.findViewById(R.id.video_inspiration);
            itemView.findViewById(R.id.iv_video_play).setVisibility(View.GONE);
            videoController.attachView(itemPlayer);
            // Playback resumes from the progress saved on the video by onVideoProgress, so
            // scrolling back to an item continues where it left off.
            videoController.startVodPlay(
                    inspirationMedia.getInspirationVideos().get(0).getVideoUrl(),
                    inspirationMedia.getInspirationVideos().get(0).getProgress()
            );
            pendingRefresh = false;
        }
    }

    private void deleteInspirationAt(Inspiration inspiration, int pos) {
        deleteInspiration2(inspiration, pos);
    }

    //删除助记
    public final void deleteInspiration2(Inspiration inspiration, int pos) {
        // 从后台删除灵感
        LifecycleOwner lifecycleOwner = activity;
        if (activity == null) {
            lifecycleOwner = fragment;
        }
        // The request carries the inspiration id, the session user's uuid and the word; the pos
        // argument is not sent.
        DeleteInspirationRequest requestObj = new DeleteInspirationRequest();
        requestObj.setId(inspiration.getId());
        requestObj.setUid(UserSession.getInstance().getUuid());
        requestObj.setWord(inspiration.getWord());
        ApiHolder.getReciteApi().deleteInspiration(requestObj.getReqMap())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showDeleteLoading)
                .doFinally(this::hideDeleteLoading)
                .as(AutoDisposeUtils.bindLifecycle(lifecycleOwner))
                .subscribe(response -> onDeleteResponse(inspiration, response),
                        this::onDeleteError);

    }

    private void showDeleteLoading(Disposable disposable) throws Exception {
        if (activity != null) {
            activity.showLoadingDialog();
        } else if (fragment != null) {
            fragment.showLoadingDialog();
        }
    }

    private void hideDeleteLoading() throws Exception {
        if (activity != null) {
            activity.hiddenLoadingDialog();
        } else if (fragment != null) {
            fragment.hiddenLoadingDialog();
        }
    }

    /**
     * Code 0 means success. The listener gets the deleted item and the adapter's current list, and
     * the event is posted to RxBus; any other code shows the server message.
     */
    private void onDeleteResponse(Inspiration inspiration, ApiResponse response) throws Exception {
        if (response.getCode() == 0) {
            if (listener != null) {
                listener.onInspirationsChanged(inspiration, adapter.getItems());
            }
            InspirationDeleteEvent event = new InspirationDeleteEvent(inspiration);
            // the lists (InspirationListFragment.onDelete, the learn cards' mnemonic pages) take it from RxBus: on EventBus a deleted one stayed listed
            com.torlalin.enviornment.rxbus.RxBus.getDefault().post(event);
            // After 300 ms, setting pendingRefresh makes the following pass restart playback even
            // if the same video is picked.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    pendingRefresh = true;
                    autoPlayVisibleVideo();
                }
            }, 300);
        } else {
            ToastHelper.showSafely(response.getMsg());
        }
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorRetryFor(getContext());
    }

    /**
     * Only an index below the size is removed. Rebinding from pos to the end refreshes the shifted
     * rows: with 5 items, removing pos 1 leaves 4 and rebinds positions 1 to 3.
     */
    public void removeItemAt(int pos) {
        if (adapter.getItems().size() > pos) {
            adapter.getItems().remove(pos);
            adapter.notifyItemRemoved(pos);
            // 通知后面受影响的item刷新位置
            adapter.notifyItemRangeChanged(pos, adapter.getItems().size() - pos);
        }
    }

    /**
     * One player serves all rows; it is looped and muted, and is moved between rows through
     * attachView in playItemVideo.
     */
    public final void initVideoController() {
        videoController = new VodPlayer(getContext());
        videoController.setLoop(true);
        videoController.setMute(true);
        videoController.setListener(playListener);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state triggers selection, so nothing is measured while the list is
                // still moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {    //列表停止滚动时播放可是区域视频
                    autoPlayVisibleVideo();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Assigned at construction, before any constructor body runs, so it is already non-null when
     * initVideoController passes it to the player.
     */
    public PlayerCallback playListener = new PlayerCallback() {
        @Override
        public void onVideoBegin() {

        }

        @Override
        public void onVideoLoading() {
            // Each callback acts on whatever row is playingView at that moment and does nothing
            // once stopVideo has cleared it.
            if (playingView != null) {
                playingView.findViewById(R.id.iv_video_play).setVisibility(View.GONE);
                LottieAnimationView lottieAnimationView = playingView.findViewById(R.id.video_loading);
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.playAnimation();
            }
        }

        // Once frames are ready, the cover image, play icon and loading animation are hidden so
        // the video shows through.
        @Override
        public void onVideoPrepared() {
            if (playingView != null) {
                playingView.findViewById(R.id.iv_inspiration).setVisibility(View.GONE);
                playingView.findViewById(R.id.iv_video_play).setVisibility(View.GONE);
                LottieAnimationView lottieAnimationView = playingView.findViewById(R.id.video_loading);
                lottieAnimationView.setVisibility(View.GONE);
                lottieAnimationView.cancelAnimation();
            }
        }

        // Updates the remaining-time label on every tick; duration 30 and progress 12 display 18
        // formatted by TCTimeUtil.
        @Override
        public void onVideoProgress(int progress, int duration) {
            LogUtil.debug("progress = " + progress);
            if (playingInspiration != null) {
                if (playingInspiration.getInspirationMedia() != null &&
                        playingInspiration.getInspirationMedia().getInspirationVideos() != null &&
                        playingInspiration.getInspirationMedia().getInspirationVideos().size() > 0) {

                    // 显示剩余时长并记录播放进度
                    TextView totalTimeTv = playingView.findViewById(R.id.tv_video_duration);
                    totalTimeTv.setVisibility(View.VISIBLE);
                    totalTimeTv.setText(TCTimeUtil.formattedTime(duration - progress));
                    // Stored on the item's first video so that a later startVodPlay for this item
                    // resumes from here.
                    playingInspiration.getInspirationMedia().getInspirationVideos().get(0).setProgress(progress);
                }
            }
        }

        @Override
        public void onVideoEnd() {

        }

        @Override
        public void onVideoStopped() {

        }

        public void onSeekComplete() {

        }

        @Override
        public void onVideoError(String msg) {

        }

        @Override
        public void onNetStatus(Bundle status) {

        }

        @Override
        public void onPlayEvent(int event, Bundle bundle) {

        }
    };

    /**
     * The item is found by the id returned in the response, not by pos, so the list may change
     * while the request runs. The server's count and state are applied to it. A state of 1 shows the tip
     * dialog, which needs the context to be a FragmentActivity.
     */
    private void onThumbUpResponse(int pos, ApiResponse response) throws Exception {
        if (response.getCode() == 0) {
            Inspiration inspiration = (Inspiration) response.getData();
            if (inspiration == null) {
                return;
            }
            updateThumbUpState(
                    inspiration.getId(),
                    inspiration.getThumbUp(),
                    inspiration.getUpped()
            );
            // The event carries the same id, total and state that were just applied to the local
            // row.
            AppraiseEvent event = new AppraiseEvent();
            event.id = inspiration.getId();
            event.total = inspiration.getThumbUp();
            event.state = inspiration.getUpped();
            if (inspiration.getUpped() == 1) {
                BaseLearnActivity.showUsefulAssistTipDialog(((FragmentActivity) getContext())
                        .getSupportFragmentManager());
            }
            com.torlalin.enviornment.rxbus.RxBus.getDefault().post(event); // the mnemonic pages' onAppraiseEvent listens on RxBus
        } else {
            ToastHelper.showSafely(response.getMsg());
        }
    }

    /**
     * Same dialog handling as the delete helpers: the activity is used when set, otherwise the
     * fragment.
     */
    private void showThumbUpLoading(Disposable disposable) throws Exception {
        if (activity != null) {
            activity.showLoadingDialog();
        } else if (fragment != null) {
            fragment.showLoadingDialog();
        }
    }

    private void hideThumbUpLoading() throws Exception {
        if (activity != null) {
            activity.hiddenLoadingDialog();
        } else if (fragment != null) {
            fragment.hiddenLoadingDialog();
        }
    }

    /**
     * Network or parse failures only show a retry toast; the row keeps its previous like state
     * because nothing was updated.
     */
    private void onThumbUpError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorRetryFor(getContext());
    }
}
