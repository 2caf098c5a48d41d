/*
 * Dispatcher that opens SReadDetailActivity for an article identified by its fields, starting it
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
import com.zenritec.recite.ui.soundread.SReadDetailActivity;

/**
 * 跳转文章详情页
 */
public class ReadDetailDispatcher extends ProtocolBaseDispatcher {
    public String mid;
    public  long id;

    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url)  {
        String itemId=this.mid;
        long levelid=this.id;
        // The string mid goes under key id and the numeric id under levelId, while from is always
        // 5; both fields must be set before dispatch.
        Intent intent =ActivityStarter.createIntent(context, SReadDetailActivity.class, "id", itemId);
        intent.putExtra("levelId", levelid);
        intent.putExtra("from", 5);
        ActivityLauncher.startActivityChecked(context,intent);
    }
}
