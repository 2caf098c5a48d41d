/*
 * Builds the value of an authentication request header from the session's user id and signature,
 * the current time, a given version number and, in debuggable builds, the OS release and device
 * model. Each piece goes through SignUtil.encode, the pieces are joined in a fixed order, and the
 * joined string is encoded once more into X_Eng_Auth. build() turns the instance into a parameter
 * map through RequestParamBuilder.
 */
package app.recite.model;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.UserSession;

import app.api.SignUtil;
import app.params.RequestParamBuilder;

import java.io.Serializable;
import java.util.Map;

//http请求头，用例鉴权
public class AuthHeader implements Serializable {
    private AuthHeader() {
    }

    /**
     * UserSession is read once here, so a later change to the session's uid or sig does not reach
     * an existing instance; a new header needs a new object.
     */
    public AuthHeader(int version) {
        String debug = SignUtil.encode(String.valueOf(1));
        String versionHash = SignUtil.encode(String.valueOf(version));
        String versionCode = SignUtil.encode(String.valueOf(295));
        String test = SignUtil.encode("");
        String uid = SignUtil.encode(UserSession.getInstance().getUuid());
        String flag = SignUtil.encode(String.valueOf(1));
        String timeStamp = SignUtil.encode(String.valueOf(System.currentTimeMillis()));
        String name = SignUtil.encode(String.valueOf(System.currentTimeMillis()));
        String newSig = UserSession.getInstance().getSig();
        String newSigHash = SignUtil.encode(newSig);
        String sysVersion = "";
        String tail = SignUtil.encode("");
        String model;
        // In non-debuggable builds sysVersion and model stay empty strings and are appended
        // without being encoded.
        if (LearnApp.getInstance().isDebuggable()) {
            sysVersion = SignUtil.encode(Build.VERSION.RELEASE);
            model = SignUtil.encode(Build.MODEL);
        } else {
            model = "";
        }
        // 拼接各段后整体再哈希一次
        StringBuilder auth = new StringBuilder().append("").append(debug).append("").append(sysVersion).append("");
        auth.append(versionHash).append("").append(test).append("");
        auth.append(model).append("").append(versionCode).append("");
        auth.append(uid).append("").append(flag).append("");
        auth.append(timeStamp).append("").append(name).append("");
        X_Eng_Auth = auth.append(newSigHash).append("").append(tail).toString();
        X_Eng_Auth = SignUtil.encode(X_Eng_Auth);
    }

    public Map<String, Object> build() {
        return RequestParamBuilder.toMap(this);
    }

    /**
     * The serialized name holds the hyphenated header name, which a Java field name cannot
     * contain.
     */
    @SerializedName("X-Eng-Auth")
    public String X_Eng_Auth;

}
