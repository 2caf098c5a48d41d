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

    public AuthHeader(int version) {
        String debug = SignUtil.hash(String.valueOf(1));
        String versionHash = SignUtil.hash(String.valueOf(version));
        String versionCode = SignUtil.hash(String.valueOf(295));
        String test = SignUtil.hash("");
        String uid = SignUtil.hash(UserSession.getInstance().getUuid());
        String flag = SignUtil.hash(String.valueOf(1));
        String timeStamp = SignUtil.hash(String.valueOf(System.currentTimeMillis()));
        String name = SignUtil.hash(String.valueOf(System.currentTimeMillis()));
        String newSig = UserSession.getInstance().getSig();
        String newSigHash = SignUtil.hash(newSig);
        String sysVersion = "";
        String tail = SignUtil.hash("");
        String model;
        if (LearnApp.getInstance().isDebuggable()) {
            sysVersion = SignUtil.hash(Build.VERSION.RELEASE);
            model = SignUtil.hash(Build.MODEL);
        } else {
            model = "";
        }
        // 拼接各段后整体再哈希一次
        StringBuilder auth = androidx.constraintlayout.core.parser.a_2.a("", debug, "", sysVersion, "");
        androidx.room.d_2.a(auth, versionHash, "", test, "");
        androidx.room.d_2.a(auth, model, "", versionCode, "");
        androidx.room.d_2.a(auth, uid, "", flag, "");
        androidx.room.d_2.a(auth, timeStamp, "", name, "");
        X_Eng_Auth = androidx.fragment.app.d_2.a(auth, newSigHash, "", tail);
        X_Eng_Auth = SignUtil.hash(X_Eng_Auth);
    }

    public Map<String, Object> build() {
        return RequestParamBuilder.toMap(this);
    }

    @SerializedName("X-Eng-Auth")
    public String X_Eng_Auth;

}
