/*
 * Common base for the request beans: it holds the payload string req plus command and session
 * fields. build turns the fields of the concrete subclass into a parameter map through
 * collectFields. The payload comes either from a protobuf Message, printed as JSON and trimmed, or
 * from any object through GsonUtils. Only the (cmd, subcmd) constructor runs init, which stamps
 * debug, the current time, the user id and the session token; the no-arg constructor leaves them
 * null.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.GsonUtils;

import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.torlalin.enviornment.utils.NetworkStateUtils;
import com.torlalin.netlib.bean.IBaseRequest;
import com.zenritec.recite.net.helper.Exclude;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest implements IBaseRequest {
    @Exclude(includeIfNotEmpty = 2)
    public String req;
    @Exclude(includeIfNotEmpty = 2)
    public String cmd;
    @Exclude(includeIfNotEmpty = 2)
    public String subcmd;
    @Exclude(includeIfNotEmpty = 2)
    public String debug;
    @Exclude(includeIfNotEmpty = 2)
    public String timestamp;
    @Exclude(includeIfNotEmpty = 2)
    public String uuid;
    @Exclude(includeIfNotEmpty = 2)
    public String sig;

    private void init() {
        debug = String.valueOf(1);
        timestamp = String.valueOf(System.currentTimeMillis());
        uuid = String.valueOf(UserSession.getInstance().getUid());
        sig = UserSession.getInstance().getToken();
    }
    public BaseRequest(){}

    public BaseRequest(int cmd, int subcmd){
        init();
        this.cmd = String.valueOf(cmd);
        this.subcmd = String.valueOf(subcmd);
    }

    public Map<String , Object> build() {
        // getClass() gives the runtime subclass, so collectFields sees classes such as
        // CreateWordListRequest rather than BaseRequest alone.
        Class<?> fragmentClass = getClass();

        HashMap<String, Object> mapParams = new HashMap<>();
        NetworkStateUtils.collectFields(this, fragmentClass, mapParams);

        return mapParams;
    }

    private String generateMessage(Message message) {

        try {

            String json = new JsonFormat().printToString(message);
            return json.trim();
        } catch (Exception e) {
            new Exception( "Writing to a StringBuilder threw an IOException", e);
            // On any exception the payload becomes an empty string instead of the failure reaching
            // the caller of setReq.
            return "";
        }

    }

    public void setJsonReq(Object message) {
        this.req = GsonUtils.toJsonSafe(message);
    }

    public void setReq(Message message) {
        this.req = generateMessage(message);
    }

}
