/*
 * Shows a paged, pull-to-refresh list of live rooms, fetched page by page from the live API into
 * roomList and handed to the adapter. A refresh resets to page one and replaces the list, a
 * load-more appends the next page, and the status layout shows the empty or error states. Tapping
 * an item either opens the room or follows or unfollows it; unfollowing asks for confirmation
 * first. A successful follow change updates push tags and redraws the row. Follow changes
 * published on the bus are applied to the matching row.
 */
package com.zenritec.recite.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.RoomFollowHolder;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.live.adapter.LiveVideoListAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import app.api.ApiHolder;

import app.refresh.RefreshHeader;

import com.pwrd.baseadapter.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import app.base2.ApiResponse;

import app.storage.DisposingObserver;

import app.analytics.TrackingHelper;

import livedata.LiveRoomSummary;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import room.RoomFollowRequest;

import app.push.PushManager;

import text.TextBuilder2;

import app.navigation.ActivityLauncher;
import throttle.ClickThrottle;

/**
 * 直播房间列表
 */
public class LiveRoomListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    @BindView(R.id.spring_view)
    public FixedSpringView mSpringView;

    @BindView(R.id.live_video_list)
    public RecyclerView mLiveRecyclerView;

    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;

    public LiveVideoListAdapter adapter;

    /**
     * pageNum is the next page to request; it starts at 1 and advances only after a non-empty page
     * arrives.
     */
    public int pageNum = 1;
    public int pageLength = 10;

    /**
     * The activity owns this list and passes it to the adapter through setData; click positions
     * index into it.
     */
    public ArrayList<LiveRoomSummary> roomList = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_live_video_list;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar();
        initRoomList();
    }


    public final void initRoomList(){
        adapter = new LiveVideoListAdapter(mLiveRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mLiveRecyclerView.setLayoutManager(layoutManager);
        mLiveRecyclerView.setAdapter(adapter);

        // Both the header and the footer use RefreshHeader; pulling down calls loadRooms(true) and
        // pulling up calls loadRooms(false).
        mSpringView.setEnableHeader(true);
        mSpringView.setEnableFooter(true);
        mSpringView.setHeader(new RefreshHeader(this));
        mSpringView.setFooter(new RefreshHeader(this));

        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadmore() {
                loadRooms(false);
            }

            @Override
            public void onRefresh() {
                loadRooms(true);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {

                // Drops positions that are no longer valid for roomList, for example a click that
                // arrives after a refresh shrank the list.
                if (position < 0 || position >= roomList.size()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.follow_layout: {
                        LiveRoomSummary item = roomList.get(position);
                        onFollowClick(item, position);
                        break;
                    }

                    case R.id.item_root: {
                        HashMap<String,Object> params = new HashMap<>();
                        params.put("room_title", roomList.get(position).getHeading());
                        params.put("eventFlowID", TrackingHelper.getSessionId(10, true));
                        TrackingHelper.uploadEventWithParams("live_list_click",params);
                        // After the click event is reported, the room is opened through
                        // ActivityLauncher with its room id and heading.
                        ActivityLauncher.openLiveRoomTitle(LiveRoomListActivity.this, roomList.get(position).getRoomId(),"",1,roomList.get(position).getHeading(),0);
                        break;
                    }

                }
            }
        });

        mStatusLayout.setEmptyString("暂无数据");
        mStatusLayout.setEmptyImgRes(R.drawable.icon_empty);

        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retries that arrive while ClickThrottle reports its interval are dropped, so
                // rapid taps trigger only one reload.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                loadRooms(true);
            }
        });

        // 隐藏返回视图
        mStatusLayout.setBackViewVisibility(View.GONE);
    }


    public final void initTitleBar() {
        mTitleBar.setLeftImageClickListener(v->onBackPressed());
        mTitleBar.setTitle("全部");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first, so the initial fetch happens
        // here and the list is refreshed when returning from a room.
        loadRooms(true);
    }

    /**
     * 加载直播房间列表
     */
    public final void loadRooms(boolean showLoading) {
        // showLoading also acts as the refresh flag. When true, it resets the page, shows the
        // dialog, replaces the list on success and reports failures in the status layout. When
        // false, it keeps the page, appends results and reports failures through toasts.
        if (showLoading) {
            pageNum = 1;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageLength", pageLength);

        ApiHolder.getLiveApi()
            .getRoomList(params)
            .compose(RxSchedulers.ioToMain())
            .doOnSubscribe(disposable -> {
                // The dialog appears only for a refresh, and doFinally hides it once the request
                // ends in any way.
                if (showLoading) {
                    showLoadingDialog();
                }
            })
            .doFinally(this::hiddenLoadingDialog)
            .as(AutoDisposeUtils.bindLifecycle(this))
            .subscribe(new DisposingObserver<ApiResponse<ArrayList<LiveRoomSummary>>>() {
                @Override
                public void onNext(ApiResponse<ArrayList<LiveRoomSummary>> arrayListApiResponse) {
                    if (arrayListApiResponse != null && arrayListApiResponse.isStatusOK()) {
                        mStatusLayout.hide();

                        if (showLoading) {
                            // The list is cleared only after the new first page has arrived
                            // successfully, so a failed refresh keeps the old rows.
                            roomList.clear();
                        }

                        // Example: a refresh returns 10 rooms, so pageNum becomes 2 and the list
                        // holds 10; a load-more returns 4, giving pageNum 3 and 14 rooms; the next
                        // load-more returns 0, so a toast appears and pageNum stays 3.
                        if (arrayListApiResponse.getData().size() > 0) {
                            pageNum++;
                            roomList.addAll(arrayListApiResponse.getData());
                            adapter.setData(roomList);
                        } else {
                            if (!showLoading) {
                                ToastHelper.showSafely("没有更多了");
                            }
                        }
                        // The empty state appears only when nothing is held at all, for example
                        // after a refresh that returned zero rooms.
                        if (roomList.size() == 0) {
                            mStatusLayout.showEmpty();
                        }
                    } else {
                        if (showLoading) {
                            mStatusLayout.showError();
                        } else {
                            ToastHelper.showNetworkErrorRetry();
                        }
                    }
                    // Ends the refresh or load animation in every onNext branch; onError does the
                    // same.
                    mSpringView.onFinishFreshAndLoad();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (showLoading) {
                        mStatusLayout.showError();
                    } else {
                        ToastHelper.showNetworkError();
                    }
                    mSpringView.onFinishFreshAndLoad();
                }
            });
    }


    public final void onFollowClick(LiveRoomSummary item, int position) {

        // A follow value of 1 takes the unfollow path, which is tracked and confirmed through a
        // dialog; any other value follows immediately.
        if (item.getFollow() == 1) {
            TrackingHelper.uploadEvent3("live_list_not_follow_click");

            new SelectDialog.Builder()
                .setContent("是否取消关注?")
                .setOnPositive(() -> confirmUnfollow(item, position))
                .create()
                .show(getSupportFragmentManager());
        } else {
            TrackingHelper.uploadEvent3("live_list_follow_click");
            toggleFollow(item, position);
        }

    }

    /**
     * Handled on the main thread; it updates only the first room with the same id and redraws its
     * row, and does nothing when no room matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickFollow (RoomFollowHolder followHolder){
        //遍历列表的数据，更新被操作的关注item
        for (LiveRoomSummary model: roomList){
            if (TextUtils.equals(model.getRoomId(),followHolder.getRoomId())){
                model.setFollow(followHolder.getFollowStatus());
                adapter.notifyItemChangedWrapper(roomList.indexOf(model));
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventFlowID", TrackingHelper.getSessionId(9, false));
        // Reported after super.onDestroy, using the same event name as the detail screen but a
        // different session id argument.
        TrackingHelper.uploadEventWithParams("live_exit", params);
    }


    public final void toggleFollow(LiveRoomSummary item, int position) {
        // The value is captured before the request, so the success branch flips relative to what
        // was sent. Sent 1: the push tag built from "AVChatRoom" plus the room id is removed and
        // follow becomes 0. Sent 0: the tag is added and follow becomes 1. On error the item is
        // left unchanged and only a toast is shown.
        final int sentFollow = item.getFollow();
        RoomFollowRequest.followRoom(item.getRoomId(), sentFollow, this, new RoomFollowRequest.FollowCallback() {
            @Override
            public void onSuccess() {
                if (sentFollow == 1) {
                    PushManager.deleteTags2(TextBuilder2.newBuilder("AVChatRoom").append(item.getRoomId()).toString());
                    item.setFollow(0);
                } else {
                    PushManager.addTags2(TextBuilder2.newBuilder("AVChatRoom").append(item.getRoomId()).toString());
                    item.setFollow(1);
                }
                adapter.notifyItemChangedWrapper(position);
            }

            @Override
            public void onError() {
                ToastHelper.showNetworkError();
            }
        });
    }

    private void confirmUnfollow(LiveRoomSummary item, int position) {
        // Reached only from the confirmation dialog's positive button; it records the confirm
        // event and then runs the same toggle.
        TrackingHelper.uploadEvent3("live_list_not_follow_window_confirm_click");
        toggleFollow(item, position);
    }
}
