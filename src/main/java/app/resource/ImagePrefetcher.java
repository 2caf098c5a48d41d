/*
 * Process-wide helper that fills Fresco's disk cache with a word's video background image and
 * reports the current resource cache url. It keeps no state besides its lazily created instance.
 */
package app.resource;

import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import app.recite.model.WordResource;
import com.facebook.imagepipeline.request.ImageRequest;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.ResourceCache;

public class ImagePrefetcher {
    public static volatile ImagePrefetcher instance;

    /**
     *   获取 ImagePrefetcher 的实例，如果没有的话，创建一个
     */
    public static ImagePrefetcher getInstance() {
        // Double-checked locking on the class, together with the volatile field, creates at most
        // one instance.
        if (instance == null) {
            synchronized (ImagePrefetcher.class) {
                if (instance == null) {
                    instance = new ImagePrefetcher();
                }
            }
        }
        return instance;
    }

    public String getCachePath() {
        ResourceCache resourceCache = ResourceCache.InstanceHolder.getInstance();
        return resourceCache.getCurrentUrl();
    }
    
    // 预加载背景图
    public void prefetchBackground(WordResource wordResource) {
        // 获得连接
        String background = wordResource.getWordVideoBackgroundUrl();
        // An empty or null background url skips the request. Otherwise Fresco fetches the image
        // into its disk cache without decoding it, using the application context.
        if (!TextUtils.isEmpty(background)) {
            ImageRequest imageRequest = ImageRequest.fromUri(background);
            Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, LearnApp.getContext()); // 开始预加载资源
        }
    }

    public static final int TYPE_NONE = 0;

    public static final int TYPE_PREFETCH = 1;

    public static final int TYPE_FULL = 2;
}
