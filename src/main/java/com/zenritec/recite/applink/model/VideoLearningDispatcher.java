/*
 * Dispatcher that opens video learning through ActivityLauncher.openVideo, depending on its type
 * field.
 */
package com.zenritec.recite.applink.model;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.ActivityLauncher;

import com.zenritec.recite.applink.base.ProtocolBaseDispatcher;

/**
 * 打开视频学习
 */
public class VideoLearningDispatcher extends ProtocolBaseDispatcher {

    public int type;
    public int order;
    public int id;
    public String word_book_id;//所属词库

    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {
        // Only type 1 opens a video, so type 0 or 2 does nothing; it passes order, an empty string
        // and word_book_id.
        if(type==1){
            ActivityLauncher.openVideo(context,order,"",word_book_id);
        }
    }
}
