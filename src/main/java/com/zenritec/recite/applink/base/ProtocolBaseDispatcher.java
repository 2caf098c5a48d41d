/*
 * Base of the link dispatchers: each subclass overrides dispatch to open a screen, while this
 * default body does nothing.
 */
package com.zenritec.recite.applink.base;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public abstract class ProtocolBaseDispatcher implements Serializable {
    /**
     * Transient, so serializing a dispatcher leaves it out.
     */
    public transient Bundle bundle;

    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {}
}
