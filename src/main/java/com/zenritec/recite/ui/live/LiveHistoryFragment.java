/*
 * Shows a paged, pull-to-refresh list of a live room's past videos, together with the room's cover
 * and description. newInstance stores the room id, and initData reads it back and requests page 1.
 * The SpringView refresh and load-more callbacks call loadHistory with true or false. loadHistory
 * appends each non-empty page to videoList, which the adapter displays and the item click handler
 * indexes to send a video id to videoChangeListener. Room details arrive from RoomInfoRepository's
 * subject, and VideoLearnedHolder events mark a listed video as learned.
 */
package com.zenritec.recite.ui.live;

import listeners.SearchListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.event.VideoLearnedHolder;
import app.refresh.RefreshHeader;
import app.storage.DisposingObserver;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.live.adapter.LiveHistoryAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.FixedSpringView;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.NetworkUtils2;

import com.pwrd.baseadapter.OnItemChildClickListener;

import app.lifecycle.AutoDisposeUtils;

import livedata.LiveRoomInfo;
import livedata.VideoInfo;
import livedata.VideoListResponse;

import com.zenritec.recite.base.rx.RxSchedulers;

import room.RoomInfoRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 往期回顾
 */
public class LiveHistoryFragment extends BaseFragment {
    public static final String TAG = LiveHistoryFragment.class.getSimpleName();
    @BindView(R.id.iv_class_cover)
    public SimpleDraweeView mClassCover;
    @BindView(R.id.tv_class_desc)
    public TextView mClassDesc;
    @BindView(R.id.class_live_history_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    public FixedSpringView mSpringView;
    @BindView(R.id.tv_no_data)
    public TextView mNoDataTv;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;

    public String roomId;
    /**
     * Created on the first successful response and then reused; its order matches the adapter's
     * data, so click positions index into it.
     */
    public ArrayList<VideoInfo> videoList;
    public LiveHistoryAdapter adapter;
    public int pageSize = 10;
    /**
     * Next page to request, starting at 1; a refresh resets it and only a non-empty page advances
     * it, so after two non-empty loads it is 3.
     */
    public int pageNum = 1;
    /**
     * May be null, in which case item taps do nothing.
     */
    public SearchListener videoChangeListener;
    /**
     * Latest room details from the repository; null until the first emission, and updateRoomInfo
     * skips the header while it is null.
     */
    public LiveRoomInfo roomInfo;

    public static LiveHistoryFragment newInstance(String roomId) {
        LiveHistoryFragment fragment = new LiveHistoryFragment();
        Bundle args = new Bundle();
        args.putString("room_id", roomId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        roomId = getArguments().getString("room_id");

        loadHistory(true);
    }

    /**
     * With refresh true, the page resets before the request is built, so the call asks for page 1
     * of pageSize items; the callback reads the same refresh flag.
     */
    public final void loadHistory(boolean refresh) {
        if (refresh) {
            pageNum = 1;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("pageNum", pageNum);
        params.put("pageLength", pageSize);

        ApiHolder.getLiveApi().getLiveHistory(params).compose(RxSchedulers.ioToMain()).subscribe(new DisposingObserver<ApiResponse<VideoListResponse>>() {
            @Override
            public void onNext(ApiResponse<VideoListResponse> liveHistoryAdapterApiResponse) {
                if (liveHistoryAdapterApiResponse != null && liveHistoryAdapterApiResponse.isStatusOK()) {
                    mNoDataTv.setVisibility(View.GONE);
                    if (videoList == null) {
                        videoList = new ArrayList<>();
                    }
                    // A refresh replaces the list; a load-more appends to it.
                    if (refresh) {
                        videoList.clear();
                    }
                    if (liveHistoryAdapterApiResponse.getData().getVideoInfoList().size() > 0) {
                        // Example: a load-more of page 2 that returns 10 items adds them and sets
                        // pageNum to 3. An empty page leaves pageNum alone, so the next load-more
                        // asks for the same page again, and only a load-more shows the no-more
                        // toast.
                        pageNum++;
                        videoList.addAll(liveHistoryAdapterApiResponse.getData().getVideoInfoList());
                    } else {
                        if (!refresh) {
                            ToastHelper.showSafely("没有更多了");
                        }
                    }

                    // When a load-more brings nothing and the list is empty, the adapter is left
                    // untouched; an empty refresh clears the adapter and shows the no-data text.
                    if (videoList.size() > 0) {
                        adapter.setData(videoList);
                    } else {
                        if (refresh) {
                            adapter.setData(videoList);
                            mNoDataTv.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    // A failed status shows the no-data text only on refresh, so items already
                    // shown stay visible after a failed load-more.
                    if (refresh) {
                        mNoDataTv.setVisibility(View.VISIBLE);
                    }
                }

                // Called on every success path and again in onError, so the pull indicators always
                // stop.
                mSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refresh) {
                    mNoDataTv.setVisibility(View.VISIBLE);
                }
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adapter = new LiveHistoryAdapter(mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mSpringView.setEnableFooter(true);
        // A RefreshHeader instance serves as the footer shown during load-more.
        mSpringView.setFooter(new RefreshHeader(getContext()));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadHistory(true);
            }

            @Override
            public void onLoadmore() {
                loadHistory(false);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Negative positions are ignored, and without a network only the error toast is
                // shown.
                if (position < 0) {
                    return;
                }
                if (!NetworkUtils2.isConnected()) {
                    //未连接网络
                    ToastHelper.showNetworkError();
                    return;
                }
                switch (childView.getId()) {
                    case R.id.item_layout:
                        if (videoChangeListener != null) {
                            // The position indexes videoList directly, relying on the adapter
                            // holding that same list.
                            videoChangeListener.onTextSubmit(videoList.get(position).getVideoId());
                        }
                        break;

                }
            }

        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoLearn(VideoLearnedHolder videoLearnedHolder) {

        if (videoList != null) {
            for (VideoInfo videoInfo : videoList) {
                if (TextUtils.equals(videoInfo.getVideoId(), videoLearnedHolder.getVideoId())) {
                    videoInfo.setLearned(videoLearnedHolder.isLearned());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAppBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the drag callback is installed
                // once, after the first layout pass.
                mAppBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();

                // 禁止拖动AppBarLayout
                if (behavior != null) {
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }
            }
        });

        // The subscription is disposed with the fragment's lifecycle through AutoDispose; each
        // emission is cached in roomInfo and pushed into the header.
        RoomInfoRepository.SingletonHolder.getInstance().roomSubject.as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new WeakFragmentCallback<LiveRoomInfo>(this) {
            @Override
            public void onNext(LiveRoomInfo liveRoomInfo) {
                if (fragment != null) {
                    fragment.roomInfo = liveRoomInfo;
                    fragment.updateRoomInfo();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible redraws the header from the cached roomInfo, if one has arrived.
        if (isVisibleToUser) {
            updateRoomInfo();
        }
    }

    public final void updateRoomInfo() {
        if (roomInfo == null) {
            return;
        }
        mClassCover.setImageURI(roomInfo.getAvatar());
        mClassDesc.setText(roomInfo.getDescription());
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_live_history;
    }

    public void setVideoChangeListener(SearchListener videoChangeListener) {
        this.videoChangeListener = videoChangeListener;
    }

    /**
     * Observer base whose fragment field holds the fragment passed to the constructor; the onNext
     * in onViewCreated checks it for null before use.
     */
    public static class WeakFragmentCallback<T> extends DisposingObserver<T> {
        public LiveHistoryFragment fragment;

        public WeakFragmentCallback(LiveHistoryFragment fragment) {
            this.fragment = new WeakReference<LiveHistoryFragment>(fragment).get();
        }
    }

}
