/*
 * Dispatcher whose dispatch override has an empty body, so handling it opens no screen and reads
 * none of its arguments.
 */
package com.zenritec.recite.applink.model;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.applink.base.ProtocolBaseDispatcher;

public class ReviewDispatcher extends ProtocolBaseDispatcher {
    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {

    }
}
