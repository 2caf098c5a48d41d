/*
 * Keeps article text in memory in one shared map, keyed by article id and order index. A new Pair
 * built from the same two values equals the stored key, so lookups and removals work without
 * keeping the original key object. getContent returns null for a pair that was never stored.
 */
package app.reading;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * 文章内容缓存 管理
 * 单例模式
 */
public class ArticleContentCache {

    public Map<Pair<Long,Integer>, String> contentCache;

    public volatile static ArticleContentCache instance;

    public ArticleContentCache(){
        contentCache = new HashMap<>();
    }

    public static ArticleContentCache getInstance() {
        // 防止多线程时出现问题
        if (instance == null) {
            synchronized (ArticleContentCache.class) {
                if (instance == null) {
                    instance = new ArticleContentCache();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the shared instance, so the next getInstance call creates an empty cache; code still
     * holding the old instance keeps its content.
     */
    public static void clearInstance(){
        instance = null;
    }

    public String getContent(long articleId , int order) {
        return contentCache.get(new Pair<>(articleId , order));
    }

    public void putContent(long articleId, int order , String content){
        contentCache.put(new Pair<>(articleId , order), content);
    }

    public void removeContent(long articleId, int order){
        contentCache.remove(new Pair<>(articleId , order));
    }
}
