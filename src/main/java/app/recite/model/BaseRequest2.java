/*
 * Common envelope for command-style requests: command and sub-command codes, a JSON string body in
 * req, and debug, timestamp, uid and sig fields taken from UserSession. Callers or subclasses set
 * the body with setJsonReq, then call build() to flatten the object into a parameter map through
 * RequestParamBuilder.
 */
package app.recite.model;

import com.zenritec.recite.net.helper.Exclude;

import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.GsonUtils;

import app.base2.Buildable;
import app.params.RequestParamBuilder;

import java.util.Map;

public class BaseRequest2 implements Buildable {
    @Exclude(includeIfNotEmpty = 2)
    public String cmd;
    @Exclude(includeIfNotEmpty = 2)
    public String subcmd;
    @Exclude(includeIfNotEmpty = 2)
    public String req;              //request 协议体json，需要转成  string
    @Exclude(includeIfNotEmpty = 2)
    public String debug;            // (0|1) 是否调试模式
    @Exclude(includeIfNotEmpty = 2)
    public String timestamp;        // 请求发起对时间戳(毫秒) int64
    @Exclude(includeIfNotEmpty = 2)
    public String uuid;             // 用户参数
    @Exclude(includeIfNotEmpty = 2)
    public String sig;              // 用户签名

    /**
     * Only the two-argument constructor calls this, so objects made with the no-argument
     * constructor keep debug, timestamp, uuid and sig as null.
     */
    private void init() {
        debug = String.valueOf(1);
        timestamp = String.valueOf(System.currentTimeMillis());
        uuid = String.valueOf(UserSession.getInstance().getUuid());
        sig = UserSession.getInstance().getSig();
    }


    public BaseRequest2(int cmdCode, int subCmdCode) {
        init();
        cmd = String.valueOf(cmdCode);
        subcmd = String.valueOf(subCmdCode);
    }

    public BaseRequest2() {

    }

    @Override
    public Map<String, Object> build() {
        return RequestParamBuilder.toMap(this);
    }

    /**
     * Replaces any earlier body with the JSON of the given object.
     */
    public void setJsonReq(Object object) {
        req = GsonUtils.toJsonSafe(object);
    }

}
