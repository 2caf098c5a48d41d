/*
 * Shows one book's videos as a paged list, with an optional pinned card for the last-learned video
 * at the top. All loading goes through loadVideoList, which asks for 20 rows at a time, keyed by
 * book_id, an order cursor and learned_filter. On a reset it first fetches the last-learned video
 * and then hands both results to handleListResult, which rebuilds videoList. The activity keeps
 * videoList, lastVideo, lastOrder and learnedFilter as shared state. Bus events refresh the pinned
 * card or mark rows finished, and pull-down, pull-up and retry all route back into loadVideoList.
 */
package com.zenritec.recite.ui.video.learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ActivityLauncher;
import app.refresh.RefreshHeader;
import app.api.ApiHolder;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import app.analytics.TrackingHelper;
import com.pwrd.baseadapter.OnRVItemClickListener;
import com.torlalin.enviornment.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.LogUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.event.LastStudyVideo;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.ui.video.learn.adapter.AdapterWordVideoMainList;
import com.zenritec.recite.ui.video.learn.bean.VideoInfo;
import com.zenritec.recite.ui.video.learn.bean.VideoListInfo;
import com.zenritec.recite.ui.video.learn.event.VideoLearnStateEvent;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WordVideoMainActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitleBar mTitle;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.refresh)
    public SpringView mRefresh;
    @BindView(R.id.v_fake_cover)
    public RelativeLayout mVFakeCover;
    @BindView(R.id.iv_close)
    public ImageView mClose;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    @BindView(R.id.tv_last_word)
    public AppCompatTextView mTvLastWord;
    @BindView(R.id.tv_total_word)
    public AppCompatTextView mTvTotalWord;
    @BindView(R.id.btn_status)
    public CheckBox mCheckBox;
    @BindView(R.id.filter_container)
    public RelativeLayout mFilterContainer;
    @BindView(R.id.tv_last)
    public TextView mTvLast;
    @BindView(R.id.tv_goto)
    public TextView mTvGoto;
    public AdapterWordVideoMainList adapter;
    /**
     * The pinned card, flagged with setLastVideo(true). A refresh puts it at index 0 of videoList,
     * and null hides the cover and clears mTvLastWord.
     */
    public VideoInfo lastVideo = null;
    public List<VideoInfo> videoList = new ArrayList<>();
    /**
     * Holds a copy of videoList taken just before the pinned row is removed, so DiffUtil has a
     * before list to compare with.
     */
    public List<VideoInfo> oldVideoList = new ArrayList<>();
    public String bookName = "";
    /**
     * Paging cursor sent as "order": the order of the last non-pinned row. It is forced to -1 on
     * resets and after an empty refresh.
     */
    public int lastOrder = -1;
    public int bookId;
    /**
     * Sent as learned_filter. It also drives the checkbox, the total-count string and the
     * empty-state text. It starts true.
     */
    public boolean learnedFilter = true;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_word_video_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Both extras are read without checks, so a missing bookName gives a null title and a
        // missing bookId becomes 0.
        bookName = intent.getStringExtra("bookName");
        bookId = intent.getIntExtra("bookId", 0);
        mTitle.setTitle(bookName);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        mRecycler.setLayoutManager(linearLayoutManager);
        adapter = new AdapterWordVideoMainList(mRecycler);
        // The adapter gets the still-empty videoList up front; handleListResult fills the list
        // later and notifies the adapter.
        adapter.setData(videoList);
        mRecycler.setAdapter(adapter);

        // Header and footer both use RefreshHeader. RefreshListener maps pull-down to a reset and
        // pull-up to the next page.
        mRefresh.setEnableHeader(true);
        mRefresh.setEnableFooter(true);
        mRefresh.setHeader(new RefreshHeader(this));
        mRefresh.setFooter(new RefreshHeader(this));
        mRefresh.setListener(new RefreshListener(this));

        adapter.setOnRVItemClickListener(new RecyclerItemClickListener(this));

        statusLayout.setOnRetryListener(new RetryListener(this));
        statusLayout.setBackViewVisibility(View.GONE);

        // Syncs the checkbox with the initial learnedFilter=true before the first request.
        updateCheckBox();

        TrackingHelper.trackEvent("videoList_show");
    }

    @Override
    public void initData() {
        // The first load is a reset (order -1) and shows the loading dialog.
        loadVideoList(true, false);
    }

    @OnClick({R.id.iv_close, R.id.v_fake_cover, R.id.filter_container})
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing the cover drops the pinned card by removing row 0, the slot where refreshes
            // and onVideoLearn put lastVideo.
            case R.id.iv_close:
                mVFakeCover.setVisibility(View.GONE);
                lastVideo = null;
                // The copy must be taken before remove(0). Otherwise both lists would be the same
                // object and the diff would report no change.
                oldVideoList = new ArrayList<>(videoList);
                videoList.remove(0);
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new VideoDiffCallback(oldVideoList,
                        videoList));
                result.dispatchUpdatesTo(adapter);
                break;
            case R.id.v_fake_cover:
                // Reachable only while the cover is visible, which updateLastVideoView and
                // handleListResult tie to lastVideo being non-null.
                ActivityLauncher.openVideo(this, lastVideo.getOrder(),
                        lastVideo.getWord(), lastVideo.getBookId() + "");
                break;
            case R.id.filter_container:
                // Flipping the filter restarts paging from order -1 without the loading dialog,
                // since loadVideoList is called with isReset=true and isSilence=true.
                learnedFilter = !learnedFilter;
                updateCheckBox();
                loadVideoList(true, true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoLearn(LastStudyVideo videoInfo) {
        VideoInfo v = videoInfo.videoInfo;
        v.setLastVideo(true);

        // Checked before lastVideo is reassigned. An empty list counts as having no pinned row, so
        // the card is inserted.
        boolean hasLastVideo = videoList.size() > 0 && videoList.get(0).isLastVideo();
        lastVideo = v;
        updateLastVideoView();
        if (hasLastVideo) {
            adapter.setItem(0, lastVideo);
            adapter.notifyItemChangedWrapper(0);
        } else {
            adapter.addFirstItem(lastVideo);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoLearned(VideoLearnStateEvent event) {
        if (event == null || event.videoId == 0 || lastVideo == null) {
            return;
        }
        for (int i = 0; i < videoList.size(); i++) {
            if (event.videoId == videoList.get(i).getId()) {
                videoList.get(i).setFinish(true);
                adapter.notifyItemChanged(i);
            }
        }
    }

    public final void loadVideoList(final boolean isReset, final boolean isSilence) {
        // A one-element array serves as a mutable flag that the nested callbacks can write.
        final boolean[] hasError = {false};
        ReciteApi api = ApiHolder.getReciteApi();

        // Derives the cursor from the tail row and skips the pinned card. For example, a tail row
        // with order 40 makes a load-more request order 40 with length 20, while a list holding
        // only the pinned card leaves lastOrder unchanged.
        if (videoList != null && videoList.size() > 0) {
            VideoInfo videoInfo = videoList.get(videoList.size() - 1);
            if (!videoInfo.isLastVideo()) {
                lastOrder = videoInfo.getOrder();
            }
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("length", 20);
        map.put("order", isReset ? -1 : lastOrder);
        map.put("book_id", bookId);
        map.put("learned_filter", learnedFilter);

        // The raw response is serialised back to JSON and parsed into a typed NetResponseBean
        // through the TypeToken, then moved from io to main.
        Observable<NetResponseBean<VideoListInfo>> observable =
                api.getVideoMainList(map).map(r -> GsonUtils.<NetResponseBean<VideoListInfo>>fromJsonType(GsonUtils.toJsonSafe(r), new TypeToken<NetResponseBean<VideoListInfo>>() {
                }.getType())).compose(RxSchedulers.<NetResponseBean<VideoListInfo>>ioToMain()).doOnSubscribe(
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Silent loads skip the dialog, but doFinally still calls
                                // hiddenLoadingDialog on every completion or error.
                                if (!isSilence) {
                                    showLoadingDialog();
                                }
                            }
                        }
                ).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hiddenLoadingDialog();
                    }
                });

        // AutoDispose ties the subscription to the activity lifecycle, so callbacks stop once it
        // ends.
        observable.as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new Consumer<NetResponseBean<VideoListInfo>>() {
            @Override
            public void accept(final NetResponseBean<VideoListInfo> netResponseBean) throws Exception {
                // The no-more-data toast appears only for a successful load-more with no rows.
                // Non-zero codes skip it but still reach handleListResult with whatever data came
                // back.
                if (netResponseBean.getCode() == 0) {
                    if (!isReset && (netResponseBean.getData() == null || netResponseBean.getData().getVideo_list() == null ||
                            netResponseBean.getData().getVideo_list().size() == 0)) {
                        ToastHelper.showSafely("没有更多数据了~");
                    }
                }

                // A reset waits for the last-learned request so the pinned card can be placed at
                // index 0 before the page is applied.
                if (isReset) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("book_id", bookId);
                    ApiHolder.getReciteApi().getLastLearnVideo(map).map(r -> GsonUtils.<NetResponseBean<VideoInfo>>fromJsonType(GsonUtils.toJsonSafe(r), new TypeToken<NetResponseBean<VideoInfo>>() {
                    }.getType())).compose(RxSchedulers.<NetResponseBean<VideoInfo>>ioToMain()).as(AutoDisposeUtils.bindLifecycle(WordVideoMainActivity.this)).subscribe(new DefaultSubscriber<NetResponseBean<VideoInfo>>() {
                        @Override
                        public void onNext(NetResponseBean<VideoInfo> tNetResponseBean) {
                            super.onNext(tNetResponseBean);
                            // Null data leaves any previous lastVideo in place rather than
                            // clearing it.
                            if (tNetResponseBean.getData() != null) {
                                lastVideo = tNetResponseBean.getData();
                                lastVideo.setLastVideo(true);
                            }
                            handleListResult(WordVideoMainActivity.this, netResponseBean.getData(), isReset, hasError[0]);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // If this call fails on a reset, handleListResult takes its error
                            // branch, which ignores the page already received: rows stay as they
                            // were and the error page shows only when the list is empty.
                            hasError[0] = true;
                            handleListResult(WordVideoMainActivity.this, netResponseBean.getData(), isReset, hasError[0]);
                        }
                    });
                } else {
                    handleListResult(WordVideoMainActivity.this, netResponseBean.getData(), isReset, hasError[0]);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a reset, a failed list request leads to the error branch. On a load-more it
                // leads to the empty-data path, which finishes loading with no delay.
                hasError[0] = true;
                handleListResult(WordVideoMainActivity.this, null, isReset, hasError[0]);
                LogUtil.debug(throwable.toString());
            }
        });
    }

    /**
     * Static entry point used by the listener classes below.
     */
    public static void requestVideoList(WordVideoMainActivity activity, boolean isReset, boolean isSilence) {
        activity.loadVideoList(isReset, isSilence);
    }

    // Applies a list response; isRefresh replaces the list, hasError marks a failed request.
    public static void handleListResult(WordVideoMainActivity activity, VideoListInfo data,
                                        boolean isRefresh,
                                        boolean hasError) {
        // After a failed refresh the current rows are kept. The error page appears only when
        // nothing is shown, and the spinner stops after 200 ms.
        if (isRefresh && hasError) {
            if (activity.videoList == null || activity.videoList.size() <= 0) {
                activity.statusLayout.showError();
            }
            activity.mRefresh.onFinishFreshAndLoadDelay(200);
        } else {
            if (data != null) {
                // The total is shown even when the page is empty, using a different string
                // resource depending on learnedFilter.
                long num = data.getTotal_num();
                if (activity.learnedFilter) {
                    activity.mTvTotalWord.setText(activity.getString(R.string.count_learned_word, num));
                } else {
                    activity.mTvTotalWord.setText(activity.getString(R.string.count_all_word, num));
                }
                activity.updateCheckBox();
            }
            if (data == null || data.getVideo_list() == null || data.getVideo_list().size() == 0) {
                // On refresh the list is emptied down to the pinned card, if any, and the empty
                // state is shown.
                if (isRefresh) {
                    // An empty refresh keeps only the pinned card, resets the cursor and shows the
                    // empty state on top of it.
                    activity.videoList.clear();
                    if (activity.lastVideo != null) {
                        activity.videoList.add(0, activity.lastVideo);
                    }
                    activity.lastOrder = -1;
                    activity.adapter.notifyDataSetChangedWrapper();
                    if (activity.learnedFilter) {
                        activity.statusLayout.setEmptyString("已全部学完");
                    } else {
                        activity.statusLayout.setEmptyString("暂无内容");
                    }
                    activity.statusLayout.showEmpty();
                    activity.mRefresh.onFinishFreshAndLoadDelay(200);
                } else {
                    // An empty load-more shows the empty state only if no rows exist. The footer
                    // finishes at once (delay 0) instead of after 200 ms.
                    if (activity.videoList == null || activity.videoList.size() <= 0) {
                        if (activity.learnedFilter) {
                            activity.statusLayout.setEmptyString("已全部学完");
                        } else {
                            activity.statusLayout.setEmptyString("暂无内容");
                        }

                        activity.statusLayout.showEmpty();
                    }
                    activity.mRefresh.onFinishFreshAndLoadDelay(0);
                }
            } else {
                ArrayList<VideoInfo> temp = data.getVideo_list();
                if (!CollectionUtils.isEmpty(temp)) {
                    // A refresh rebuilds the list as the pinned card followed by the page. With a
                    // lastVideo and a 20-row page the list ends up with 21 rows, lastVideo at
                    // index 0.
                    if (isRefresh) {
                        activity.videoList.clear();
                        if (activity.lastVideo != null) {
                            activity.videoList.add(0, activity.lastVideo);
                        }
                    }
                    activity.videoList.addAll(temp);
                    if (isRefresh) {
                        // Only a refresh rebinds the adapter data and scrolls back to the top; a
                        // load-more just appends.
                        activity.adapter.setData(activity.videoList);
                        activity.mRecycler.scrollToPosition(0);
                    }
                }
                activity.adapter.notifyDataSetChangedWrapper();
                activity.mRefresh.onFinishFreshAndLoadDelay(200);

                if (isRefresh) {
                    // Cover visibility is reset only on refresh, and updateLastVideoView below
                    // sets it again from lastVideo.
                    activity.mVFakeCover.setVisibility(activity.lastVideo != null ? View.VISIBLE : View.GONE);
                }

                // The status overlay hides as soon as any row, even just the pinned card, is
                // present.
                if (activity.videoList != null && activity.videoList.size() > 0) {
                    activity.statusLayout.hide();
                } else {
                    if (activity.learnedFilter) {
                        activity.statusLayout.setEmptyString("没有待学习的内容啦");
                    } else {
                        activity.statusLayout.setEmptyString("暂无数据");
                    }
                    activity.statusLayout.showEmpty();
                }
                activity.updateLastVideoView();
            }
        }
    }

    public final void updateCheckBox() {
        // Keeps the checkbox in step with learnedFilter; it is called after every toggle and every
        // non-null list response.
        if (learnedFilter) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
    }

    public final void updateLastVideoView() {
        // The single place that pairs mTvLastWord with cover visibility.
        if (lastVideo != null) {
            mTvLastWord.setText(lastVideo.getWord());
            mVFakeCover.setVisibility(View.VISIBLE);
        } else {
            mTvLastWord.setText("");
            mVFakeCover.setVisibility(View.GONE);
        }
    }

    /**
     * Item identity compares only runtime classes, so with lists of VideoInfo every pair matches
     * and changes are detected through equals in areContentsTheSame.
     */
    public class VideoDiffCallback extends DiffUtil.Callback {
        public List<VideoInfo> oldList;
        public List<VideoInfo> newList;

        public VideoDiffCallback(List<VideoInfo> oldList, List<VideoInfo> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).getClass().equals(newList.get(newItemPosition).getClass());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    /** Pull down reloads from the start, pull up loads the next page; both without the loading dialog. */
    static class RefreshListener implements SpringView.OnFreshListener {
        final WordVideoMainActivity activity;

        RefreshListener(WordVideoMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            // (reset, silent): starts paging from order -1 without the dialog.
            requestVideoList(activity, true, true);
        }

        @Override
        public void onLoadmore() {
            // (append, silent): continues from lastOrder.
            requestVideoList(activity, false, true);
        }
    }

    /** A tapped row opens that video, as the cover does for the last one. */
    static class RecyclerItemClickListener implements OnRVItemClickListener {
        final WordVideoMainActivity activity;

        RecyclerItemClickListener(WordVideoMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRVItemClick(ViewGroup parent, View itemView, int position) {
            // Positions index the adapter's rows, so after a refresh position 0 is the pinned
            // card.
            VideoInfo item = activity.adapter.getItem(position);
            ActivityLauncher.openVideo(activity, item.getOrder(), item.getWord(), item.getBookId() + "");
        }
    }

    /** Retry on the error page reloads from the start with the loading dialog. */
    static class RetryListener implements StatusLayout.OnRetryListener {
        final WordVideoMainActivity activity;

        RetryListener(WordVideoMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRetry() {
            // (reset, not silent): unlike pull-to-refresh, a retry shows the loading dialog.
            requestVideoList(activity, true, false);
        }
    }
}
