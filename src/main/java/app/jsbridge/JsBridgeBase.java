package app.jsbridge;

/**
 * Marks an interface whose methods the web page calls through the JsBridge; registerHandlers binds
 * them to the names the page calls.
 */
public interface JsBridgeBase {
    void registerHandlers();
}
