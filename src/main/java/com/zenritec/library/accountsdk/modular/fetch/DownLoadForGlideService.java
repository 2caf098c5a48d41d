/*
 * Downloads one URL into Glide's cache on whichever thread runs it, blocking until the file is
 * ready, then reports the file path or an error message to the optional callback. On failure the
 * callback is told first and the Glide request for that URL is cleared afterward. Exceptions end
 * the run quietly, while other throwables are rethrown after reporting.
 */
package com.zenritec.library.accountsdk.modular.fetch;

import com.bumptech.glide.Glide;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.fetch.IHDownloadFileCallback;
import com.zenritec.library.accountsdk.utils.L;

import java.io.File;

public class DownLoadForGlideService implements Runnable{

    private String url;

    private IHDownloadFileCallback callback;

    public DownLoadForGlideService(String url, IHDownloadFileCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        File file = null;
        try {
            // Without a context nothing is fetched, so file stays null and the callback gets a
            // failure.
            if (AccountHelp.getInstance().mContext != null) {
                file = Glide.with(AccountHelp.getInstance().mContext)
                        .load(url)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
            }
        } catch (Exception e) {
            L.v(e.toString());
            if (callback != null) {
                callback.downloadFinish(false, "", e.toString());
            }
            Glide.with(AccountHelp.getInstance().mContext)
                    .load(url)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .clear();
            return;
        } catch (Throwable e) {
            if (callback != null) {
                callback.downloadFinish(false, "", "get url is error");
            }
            Glide.with(AccountHelp.getInstance().mContext)
                    .load(url)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .clear();
            // Errors reach the executing thread only after the callback and the clear have run.
            throw e;
        }
        if (file != null) {
            if (callback != null) {
                callback.downloadFinish(true, file.getAbsolutePath(), "success");
            }
        } else {
            if (callback != null) {
                callback.downloadFinish(false, "", "get url is error");
            }
            if (AccountHelp.getInstance().mContext != null) {
                Glide.with(AccountHelp.getInstance().mContext)
                        .load(url)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .clear();
            }
        }
    }
}
