/*
 * Dispatcher that opens EditInspirationActivity for the word held in its field, marking the
 * request with action "add" and handing over a new empty Inspiration, then starting it through
 * startActivityChecked.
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
import com.zenritec.recite.net.bean.Inspiration;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.EditInspirationActivity;

/**
 * 编辑联想记忆
 */
public class EditInspirationDispatcher extends ProtocolBaseDispatcher {
    public String word;

    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {
        // The word comes from the field, not from url, so it must be filled in before dispatch is
        // called.
        Intent intent = ActivityStarter.createIntent(context, EditInspirationActivity.class, "key_word_str", word);
        intent.putExtra("action", "add");
        intent.putExtra("inspiration", new Inspiration());
        ActivityLauncher.startActivityChecked(context,intent);
    }
}
