/*
 * Receives the result of a push ack that was enqueued asynchronously and logs success or failure
 * under the client's id. Nothing else happens, so a failed ack is not retried here.
 */
package com.mi.drariro.sdk.dispatch;

import androidx.annotation.NonNull;

import com.mi.drariro.core.LinkCall;
import com.mi.drariro.core.LinkCallback;
import com.mi.drariro.core.Response;
import com.mi.drariro.core.exception.CoreException;
import com.mi.drariro.log.DrariRoLog;

/**
 * @desc 推送和回复 回调
 */
public class PushAckCallback implements LinkCallback {
    /**
     * Used only to look up the client's id for the log entry.
     */
    public final ExampleVideoHolder client;

    public PushAckCallback(final ExampleVideoHolder client) {
        this.client = client;
    }

    @Override
    public void onFailure(@NonNull LinkCall call, @NonNull CoreException exception) {
        DrariRoLog.get(client.getId()).i("RealLinkClient", "send push ack onFailure:" + exception);
    }

    @Override
    public void onResponse(@NonNull LinkCall call, @NonNull Response response) {
        DrariRoLog.get(client.getId()).i("RealLinkClient", "send push ack success...");
    }
}
