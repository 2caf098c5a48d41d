/*
 * A loader resolves a url or registers a listener, and the listener receives normal and dark url
 * lists or an error message.
 */
package app.resource;

import java.util.List;

// 资源加载器及其回调
public interface ResourceLoader {
    String resolveUrl(Listener listener);

    void registerListener(Listener listener);

    interface Listener {
        void onSuccess(List<String> urls,List<String> dark_urls);
        void onError(String msg);
    }
}
