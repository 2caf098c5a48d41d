package recite.app.core.ui.helper;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * A word tapped in the page: handed to the page bridge (bridgeHelper), which reports the word and its rectangle.
 */
public class WordClickHandler implements BridgeHandler {

    public final UrlHelperDetailActivity activity;

    public WordClickHandler(UrlHelperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        LogUtil.debug("handleWordClick data " + data + " func: " + function);
        activity.bridgeHelper.handleWordClick(data, function);
    }
}
