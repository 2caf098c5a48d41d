/*
 * Dispatcher that opens LiveRoomDetailActivity for the room held in its fields, starting it
 * through startActivityChecked.
 */
package com.zenritec.recite.applink.model;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.ActivityStarter;
import app.navigation.ActivityLauncher;

import com.zenritec.recite.applink.base.ProtocolBaseDispatcher;
import com.zenritec.recite.ui.live.LiveRoomDetailActivity;

/**
 * 进入公开课页面
 */
public class LiveDispatcher extends ProtocolBaseDispatcher {

    public String room_id;
    public int source_type;

    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {
        String tempRoomId=this.room_id;
        int tempStreamType=this.source_type;
        // room_id goes under key room_id, video_id is always the empty string, and source_type is
        // sent under the different key stream_type; both fields must be set before dispatch.
        Intent intent = ActivityStarter.createIntent(context, LiveRoomDetailActivity.class, "room_id", tempRoomId);
        intent.putExtra("video_id", "");
        intent.putExtra("stream_type", tempStreamType);
        ActivityLauncher.startActivityChecked(context, intent);
    }
}
