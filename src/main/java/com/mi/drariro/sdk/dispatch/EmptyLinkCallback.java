/*
 * A link callback that ignores both the failure and the response of a call, for callers that need
 * a callback but not the result.
 */
package com.mi.drariro.sdk.dispatch;

import androidx.annotation.NonNull;

import com.mi.drariro.core.LinkCall;
import com.mi.drariro.core.LinkCallback;
import com.mi.drariro.core.Response;
import com.mi.drariro.core.exception.CoreException;

/**
 * @desc 空的 回调
 */
public class EmptyLinkCallback implements LinkCallback {
    /**
     * The client argument is neither stored nor used, so any value, including null, is accepted.
     */
    public EmptyLinkCallback(final ExampleVideoHolder client) {

    }

    @Override
    public void onFailure(@NonNull LinkCall call, @NonNull CoreException exception) {

    }

    @Override
    public void onResponse(@NonNull LinkCall call, @NonNull Response response) {

    }
}
