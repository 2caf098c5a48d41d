/*
 * Sets Glide's disk cache to a 100 MB LRU cache in a glide_cache folder, under the external cache
 * path when external storage is mounted and under the app's internal cache directory otherwise.
 */
package com.zenritec.recite.utils.glide;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.zenritec.recite.LearnApp;

public class GlideCacheModule implements GlideModule{

    public String internalCacheDir=null;
    public String tempCacheDir;

    /**
     * 获取缓存的目录的地址
     */
    public final String getDiskCachePath(){

        // Depends on applyOptions filling both fields first; called before that it returns null.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? tempCacheDir : internalCacheDir;

    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        tempCacheDir = LearnApp.getInstance().getExternalCachePath();
        internalCacheDir = context.getCacheDir().getPath();

        //图片缓存文件保存路径,设置缓存目录和缓存文件的最大字节数
        int size = 100 * 1024 * 1024;
        // size is 100 * 1024 * 1024 = 104,857,600 bytes, the cap past which least-recently-used
        // entries are evicted.
        DiskLruCacheFactory d = new DiskLruCacheFactory(getDiskCachePath() + "/glide_cache", size);

        builder.setDiskCache(d);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }

}
