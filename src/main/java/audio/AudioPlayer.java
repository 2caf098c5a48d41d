package audio;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * The page's audio player: native code tells it what to play through the bridge, as JsBridgeApi
 * does with page events (the page handler of the member's name).
 */
public class AudioPlayer {

    public void play(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("play", data, function);
    }
}
