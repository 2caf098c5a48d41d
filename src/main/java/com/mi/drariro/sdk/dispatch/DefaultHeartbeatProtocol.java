/*
 * Supplies heartbeat payloads built by RequestBuilder for a fixed client id and accepts every
 * heartbeat response as valid.
 */
package com.mi.drariro.sdk.dispatch;

import androidx.annotation.Nullable;

import com.mi.drariro.core.CoreLinkClient;
import com.mi.drariro.core.IHeartbeatProtocol;
import com.mi.drariro.core.Response;
import com.mi.drariro.core.connection.IRequestData;
import com.mi.drariro.sdk.data.RequestBuilder;

public class DefaultHeartbeatProtocol implements IHeartbeatProtocol {
    public final int clientId;

    public DefaultHeartbeatProtocol(final int clientId){
        this.clientId = clientId;
    }

    @Override
    public boolean getHeartResponse(final CoreLinkClient linkClient, final Response response) {
        return true;
    }

    @Nullable
    @Override
    public IRequestData getHeartbeatData(final CoreLinkClient linkClient) {
        // The client id given at construction goes into every payload; whatever createHeartBeat
        // returns, null included, is passed to the caller.
        return RequestBuilder.createHeartBeat(linkClient, clientId);
    }

}
