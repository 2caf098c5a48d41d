/*
 * Hosts a live-room screen that holds a player fragment and a history fragment inside a drawer
 * layout. Both fragments are built from the launching intent's room id, video id, stream type,
 * title and source type. The activity registers itself with the fragments as their listener, so
 * their callbacks arrive here and are forwarded to the player, which plays either a replay by
 * video id or a live room by room id. Screen-on and keep-screen-on window flags are added at
 * creation, toggled by visibility callbacks and cleared on destroy, and the exit event reported
 * depends on the source type.
 */
package com.zenritec.recite.ui.live;

import app.analytics.TrackingHelper;
import listeners.SearchListener;
import listeners.VisibilityListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.torlalin.enviornment.utils.WindowUtils;

import java.util.HashMap;

/**
 * 直播详情页,包括直播播放窗口和历史窗口
 */
public class LiveRoomDetailActivity extends BaseActivity implements SearchListener, VisibilityListener {

    public String roomId;//直播房间id
    public String videoId;//回放视频id
    public int streamType;//流类型,1、2:直播 3:回放
    public String roomTitle;//直播房间标题
    public int fromType;//来源类型,决定退出时上报的事件

    public LiveHistoryFragment historyFragment;
    public LivePlayerFragment playerFragment;

    @BindView(R.id.drawer_view)
    public DrawerLayout mDrawerLayout;


    // 点亮屏幕和屏幕常亮的标志位是否已清除

    public boolean screenFlagsCleared = true;


    //设置点亮屏幕和屏幕常亮的标志位
    public final void addScreenFlags() {
        screenFlagsCleared = false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //清除屏幕的标志位
    public final void clearScreenFlags() {
        screenFlagsCleared = true;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_live_detail;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void activityInAnimation() {
        overridePendingTransition(R.anim.anim_enter_zoom_alpha_in, R.anim.anim_enter_zoom_alpha_out);
    }

    @Override
    public void activityOutAnimation() {
        overridePendingTransition(R.anim.anim_close_zoom_alpha_in, R.anim.anim_close_zoom_alpha_out);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 获取传递的房间id
        roomId = getIntent().getStringExtra("room_id");
        videoId = getIntent().getStringExtra("video_id");
        // A missing stream type defaults to 1, so it is treated as live; a missing from type
        // defaults to 0.
        streamType = getIntent().getIntExtra("stream_type",1);
        roomTitle = getIntent().getStringExtra("room_title");
        fromType = getIntent().getIntExtra("from_type",0);

        // 创建直播播放窗口
        playerFragment = LivePlayerFragment.createInstance(roomId,videoId,streamType);
        playerFragment.setVideoChangeListener(this);
        playerFragment.setScreenOnListener(this);

        //创建历史窗口
        historyFragment = LiveHistoryFragment.newInstance(roomId);
        historyFragment.setVideoChangeListener(this);

        // 添加播放窗口和历史窗口
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.live_player_container, playerFragment);
        // commitAllowingStateLoss commits even after state has been saved, without throwing,
        // though the transaction may then be lost on restore; each container gets its own
        // transaction.
        transaction.commitAllowingStateLoss();

        FragmentTransaction transaction2 = supportFragmentManager.beginTransaction();
        transaction2.replace(R.id.live_history_container, historyFragment);
        transaction2.commitAllowingStateLoss();

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The screen flags are set before anything else so the window keeps the screen on from the
        // start; requestWindowFeature must come before any content view is installed, so it also
        // precedes super.onCreate.
        addScreenFlags();
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        WindowUtils.setLightStatusBar(getWindow(), false);
    }


    @Override
    public void onDestroy() {
        clearScreenFlags();
        // A from type of zero, which is also the default when the extra is missing, reports
        // live_onehouse_exit; any other value reports live_exit; both carry the session id and
        // room title.
        if (fromType != 0) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("eventFlowID", TrackingHelper.getSessionId(10, false));
            params.put("room_title", roomTitle);
            TrackingHelper.uploadEventWithParams("live_exit", params);
        }else{
            HashMap<String, Object> params = new HashMap<>();
            params.put("eventFlowID", TrackingHelper.getSessionId(10, false));
            params.put("room_title", roomTitle);
            TrackingHelper.uploadEventWithParams("live_onehouse_exit", params);
        }
        super.onDestroy();
    }


    /**
     * 再次进入直播间
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // 获取传递的房间id
        roomId = intent.getStringExtra("room_id");
        videoId = intent.getStringExtra("video_id");
        streamType = intent.getIntExtra("stream_type",1);
        roomTitle = intent.getStringExtra("room_title");
        fromType = intent.getIntExtra("from_type",0);

        // Type 3 plays a replay by video id, types 1 and 2 play the live room, and any other type
        // updates the fields but starts no playback.
        switch (streamType) {
            case 3: {
                playerFragment.playVod(videoId);
                break;
            }
            case 1:
            case 2: {
                playerFragment.playLiveRoom(roomId);
            }
            break;
        }
    }

    @Override
    public void onTextSubmit(String videoId) {
        // The argument is played as a replay video id and the right-hand drawer is closed; calls
        // before the player exists are ignored.
        if(playerFragment == null){
            return;
        }
        playerFragment.playVod(videoId);
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onTextChange(String roomId) {
        if(playerFragment == null){
            return;
        }
        // The argument is played as a live room id; unlike onTextSubmit, the drawer is left as it
        // is.
        playerFragment.playLiveRoom(roomId);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

        // Flags flip only on a real change of state; for example, two visible callbacks in a row
        // add the flags once.
        if(visible){
            if(screenFlagsCleared){
                addScreenFlags();
            }
        }else{
            if(!screenFlagsCleared){
                clearScreenFlags();
            }
        }

    }


    public void openRoomDrawer() {
        // Opens the same right-gravity drawer that onTextSubmit closes.
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }
}
