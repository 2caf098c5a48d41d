package com.zenritec.recite.net.util;

import com.torlalin.netlib.util.FileLoadCallBack;

/**
 * Callback of FileDownloader2's transfers: onSuccess/onFailure, and progress through onLoading
 * (or onProgress, which FileLoadCallBack forwards to onLoading); progress is optional.
 */
public abstract class DownloadCallback<T> extends FileLoadCallBack<T> {

    @Override
    public void onLoading(long total, long progress) {
    }
}
