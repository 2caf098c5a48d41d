/*
 * Bridge handler for the page's parse-finished message. It logs the payload and the reply
 * function, then passes both unchanged to the activity's bridgeHelper.
 */
package recite.app.core.ui.helper;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * The page finished parsing: handed to the page bridge (bridgeHelper), which posts ResolveFinishEvent.
 */
public class ResolveFinishHandler implements BridgeHandler {

    public final UrlHelperDetailActivity activity;

    public ResolveFinishHandler(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        LogUtil.debug("onResolveFinish data " + data + " func: " + function);
        // The reply function goes along, so bridgeHelper can answer the page.
        activity.bridgeHelper.onResolveFinish(data, function);
    }
}
