package app.jsbridge;

/**
 * Marks an interface whose methods the web page calls through the JsBridge.
 */
public interface JsBridgeBase {
}
