/*
 * Dispatcher that opens WordVideoMainActivity for the word book named in its fields, starting it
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
import com.zenritec.recite.ui.video.learn.WordVideoMainActivity;

/**
 * 视频单词资源列表
 */
public class VideoLearnResDispatcher extends ProtocolBaseDispatcher {
    public String bookName;
    public int bookId;

    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {
        String name = this.bookName;
        int id = this.bookId;
        // bookName goes under key bookName and bookId under bookId; both come from the fields, so
        // they must be set before dispatch.
        Intent intent = ActivityStarter.createIntent(context, WordVideoMainActivity.class, "bookName", name);
        intent.putExtra("bookId", id);
        ActivityLauncher.startActivityChecked(context,intent);
    }
}
