/*
 * Shows a paged list of the video topics the user has viewed, split into today's and earlier
 * entries under sticky section headers. initView builds the list, pull-to-refresh, header
 * decoration and status layout, and initData then fetches the first page. Initial load, retry,
 * pull-to-refresh, load-more and a reload deferred to onResume after a bus event all go through
 * loadHistory. The shared offset field records how many items have arrived since the last full
 * reload. Each response ends in setHistoryList or onLoadFailed, which stop the refresh animation
 * and switch the status layout.
 */
package com.zenritec.recite.ui.video.videotab;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.event.VideoSubjectHolder2;
import app.learn2.LearnSessionManager;
import app.navigation.ActivityLauncher;
import app.storage.DisposingObserver;
import app.ui.provider.ItemViewProvider;
import app.refresh.RefreshHeader;
import app.base2.ApiResponse;
import app.lifecycle.AutoDisposeUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.video.videotab.adapter.VideoSubjectHistoryAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.stickyDecoration.PowerfulStickyDecoration;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zenritec.recite.base.rx.RxSchedulers;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import course.HistoryResponse;
import course.HistoryTopic;
import course.Topic;

public class VideoSubjectHistoryActivity extends BaseActivity {
    @BindView(R.id.refresh)
    public FixedSpringView mRefresh;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;

    /**
     * Created in initRecyclerView, which initView runs before initStickyDecoration, because the
     * header provider reads this adapter's data.
     */
    public VideoSubjectHistoryAdapter adapter;
    /**
     * Number of items received since the last full reload, sent as the next page start; a first
     * page with 12 today and 8 earlier entries leaves it at 20, so load-more asks for offset 20.
     */
    public int offset;
    /**
     * Set by refreshHistory and cleared in onResume, so events that arrive while the screen is
     * hidden cause only one reload.
     */
    public boolean needReload;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_video_viewing_history;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initData() {
        // A full reload: offset is reset to 0 and the loading dialog is shown.
        loadHistory(true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        initSpringView();
        initStickyDecoration();
        initStatusLayout();
    }

    public final void initStatusLayout() {
        statusLayout.setBackViewVisibility(View.GONE);
        statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry always reloads from the first page.
                loadHistory(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needReload) {
            loadHistory(true);
            // Cleared right after the asynchronous request starts, so an event arriving later sets
            // it again for the next resume.
            needReload = false;
        }
    }

    // Reload happens on the next resume
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHistory(VideoSubjectHolder2 holder2) {
        needReload = true;
    }

    public final void initStickyDecoration() {
        ItemViewProvider provider = new ItemViewProvider() {
            @Override
            public View getItemView(int position) {
                // A new header view is inflated for every call, without a parent, so the
                // decoration can draw it on its own.
                View view = VideoSubjectHistoryActivity.this.getLayoutInflater().inflate(R.layout.layout_section_header_video_subject_history, null, false);
                TextView tvHeader = view.findViewById(R.id.tv_header);
                tvHeader.setText(getLabel(position));
                return view;
            }

            @Override
            public String getLabel(int position) {
                // The position indexes the adapter's current data directly and must be within its
                // size.
                HistoryTopic e = adapter.getData().get(position);
                return e.getTypeName();
            }
        };
        //初始化Decoration
        PowerfulStickyDecoration decoration = new PowerfulStickyDecoration.Builder(provider)
                .setBackgroundColor(getResources().getColor(R.color.color_background))
                .setHeaderHeight(ScreenUtils2.dp2px(50.0F)) //Header高度
                .setDividerColor(getResources().getColor(R.color.transparent))
                .build();
        recycler.addItemDecoration(decoration);
    }

    public final void initRecyclerView() {
        // Starts with no data; items arrive later through setList or addData in setHistoryList.
        adapter = new VideoSubjectHistoryAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the preview for the clicked item's id, then logs a click event whose topic
                // and tags come from LearnSessionManager's current state, with source fixed to
                // history and tab to -1.
                ActivityLauncher.openVideoSubjectPreview(VideoSubjectHistoryActivity.this ,((Topic)adapter.getItem(position)).getId());
                HashMap<String, Object> param = new HashMap<>();
                param.put("topicID", LearnSessionManager.getInstance().getSubjectId());
                param.put("source", "history");
                param.put("tab", -1);
                param.put("tags", LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
                TrackingHelper.uploadEventWithParams("practiceOralEnglish_theme_click", param);
            }
        });
    }


    public final void initSpringView() {
        // Pulling down triggers a full reload and pulling up loads the next page.
        mRefresh.setEnableFooter(true);
        mRefresh.setEnableHeader(true);
        mRefresh.setHeader(new RefreshHeader(this));
        mRefresh.setFooter(new RefreshHeader(this));
        mRefresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadmore() {
                loadHistory(false);
            }

            @Override
            public void onRefresh() {
                loadHistory(true);
            }
        });
    }

    /**
     * all=true means a full reload that resets offset, shows the loading dialog, replaces the list
     * and may show the empty or error view; all=false appends and leaves the status layout alone
     * when the page is empty or fails.
     */
    public final void loadHistory(final boolean all) {
        if (all) {
            offset = 0;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        // Page size is 20 items per request.
        map.put("size", 20);
        // The request runs off the main thread and delivers on it, and the subscription is
        // disposed when the activity's lifecycle reaches the matching end event.
        ObservableSubscribeProxy<ApiResponse<HistoryResponse>> disposable = ApiHolder.getVideoApi().getVideoSubjectHistory(map)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable1 -> showLoadingIfNeeded(all, disposable1))
                .doFinally(() -> hideLoading()).as(AutoDisposeUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(this)));
        disposable.subscribe(
                new DisposingObserver<ApiResponse<HistoryResponse>>() {
                    @Override
                    public void onNext(ApiResponse<HistoryResponse> value) {
                        // A response without data is handled like an empty page.
                        if (value.getData() != null) {
                            HistoryResponse response = value.getData();
                            // Both lists must be non-null, because the loops below iterate them
                            // directly.
                            List<HistoryTopic> subjects1 = response.todayHistory;
                            List<HistoryTopic> subjects2 = response.beforeHistory;
                            // 1 marks today's entries, 0 earlier ones
                            for (HistoryTopic entity : subjects1) {
                                entity.type = 1;
                            }
                            for (HistoryTopic entity : subjects2) {
                                entity.type = 0;
                            }
                            // Today's entries go first so their header comes before the earlier
                            // ones.
                            List<HistoryTopic> allSubjects = new ArrayList<>();
                            allSubjects.addAll(subjects1);
                            allSubjects.addAll(subjects2);
                            setHistoryList(allSubjects, all);
                            // The offset grows by the combined count, e.g. 5 today plus 15 earlier
                            // moves it from 20 to 40.
                            offset += allSubjects.size();
                        } else {
                            setHistoryList(null, all);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A toast reports the network failure for both reload and load-more.
                        ToastHelper.showNetworkErrorRetryFor(VideoSubjectHistoryActivity.this);
                        onLoadFailed(all);
                    }
                });
    }

    public final void setHistoryList(List<HistoryTopic> subjects, boolean all) {
        // The refresh or load-more animation is stopped in every case, including an empty page.
        mRefresh.onFinishFreshAndLoad();
        if (subjects == null || subjects.size() == 0) {
            if (all) {
                // Only the status layout changes here; the adapter keeps any items it already
                // shows.
                statusLayout.showEmpty();
            }
            return;
        }
        if (all) {
            // A full reload replaces the list, while a later page is appended after the existing
            // items.
            adapter.setList(subjects);
        } else {
            adapter.addData(subjects);
        }
        // The status overlay is hidden once there is data to show.
        statusLayout.hide();
    }

    public final void onLoadFailed(boolean all) {
        // The error view only covers full reloads; a failed load-more keeps the list and shows
        // just the toast.
        if (all) {
            statusLayout.showError();
        }
        mRefresh.onFinishFreshAndLoad();
    }

    /**
     * Only full reloads show the dialog; load-more relies on the footer animation.
     */
    private void showLoadingIfNeeded(boolean all, Disposable disposable) throws Exception {
        if (all) {
            showLoadingDialog();
        }
    }

    /**
     * Called from doFinally, so it runs after success, error or disposal, including when no dialog
     * was shown.
     */
    private void hideLoading() throws Exception {
        hiddenLoadingDialog();
    }
}
