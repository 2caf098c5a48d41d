/*
 * Builds the parameter map for the version check. It fills a BaseRequest2 with JSON carrying the
 * OS code, user id and installed version code, tags the request with the install channel, and
 * returns what build() produces.
 */
package app.update2;

import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.ClickUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import app.recite.model.BaseRequest2;
import com.zenritec.recite.channel.ChannelManager;

import java.util.HashMap;
import java.util.Map;

public class VersionRequest extends BaseRequest2 {
    private String channel = "";
    public VersionRequest(int cmd, int subcmd) {
        super(2000, 1);
    }

    public static Map<String, Object> newInstance() {
        VersionRequest req = new VersionRequest(2000, 1);

        Map<String, Object> params = new HashMap<>();
        params.put("os", 1);
        params.put("uid", UserSession.getInstance().getUuid());
        params.put("current_version", ClickUtils.getVersionCode(LearnApp.getContext()));
        req.req = GsonUtils.toJsonSafe(params);
        // An empty channel from ChannelManager falls back to "0", so the channel field is never
        // empty when build() runs.
        String channel = ChannelManager.getChannel();
        if (!TextUtils.isEmpty(channel)) {
            req.setChannel(channel);
        } else {
            req.setChannel("0");
        }
        return req.build();
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
