package com.zenritec.recite.defaultresouce;

import java.util.List;

/**
 * One kind of default resource (preload pictures, option patch): preload asks the server what is
 * current and reports the files to download; getResource gives a cached file path or null.
 */
public interface ResourceExecutor {

    String getResource(ResourceCallback callback);

    void preload(ResourceCallback callback);

    /**
     * Files to download, light and dark lists (either may be null or empty).
     */
    interface ResourceCallback {
        void onNeedDownload(List<String> needDownLoadFileList, List<String> needDownLoadFileListDark);
    }
}
