/*
 * Builds the parameter map for fetching the user's dictionary library records between two time
 * bounds. It uses the (cmd, subcmd) constructor with 1200 and 2, so init also fills debug,
 * timestamp, uuid and sig. The protobuf query carries the uid, both bounds and status 2.
 */
package com.zenritec.recite.net.bean;


import com.zenritec.recite.utils.UserSession;
import com.google.protobuf.Message;
import com.network.social.net.proto.DicProtos;

import java.util.Map;

public class DicLibRequest extends BaseRequest {

    private Message generateMessage(String timeLeft, String timeRight) {
        DicProtos.GetUserDicLibRecordeReq.Builder req = DicProtos.GetUserDicLibRecordeReq.newBuilder();
        req.setUid(String.valueOf(UserSession.getInstance().getUid()));
        req.setTimeRight(timeRight);
        req.setTimeLeft(timeLeft);
        req.setStatus(2);


        return req.build();
    }

    public DicLibRequest(int cmd, int subcmd) {
        super(cmd, subcmd);
    }

    public static Map<String, Object> newInstance(String timeLeft, String timeRight) {
        DicLibRequest request = new DicLibRequest(1200, 2);
        Message message = request.generateMessage(timeLeft, timeRight);
        request.setReq(message);

        return request.build();
    }
}
