/*
 * Offers network helpers as a singleton that checks arguments and forwards work to one lazily
 * created RealFetchApi: status queries, file and picture downloads, DNS lookups and API requests.
 * An empty URL or host name stops a call here. Some methods then report to the callback and others
 * return silently, as each method shows. The network-change callback is only stored in a public
 * field for other code to read.
 */
package com.zenritec.library.accountsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.ainterface.fetch.IHDownloadFileCallback;
import com.zenritec.library.accountsdk.ainterface.fetch.IHNetworkChangeCallback;
import com.zenritec.library.accountsdk.ainterface.fetch.IHNetworkFetchCallback;
import com.zenritec.library.accountsdk.ainterface.fetch.PublicNetInterface;
import com.zenritec.library.accountsdk.ainterface.net.IHDNSLookupCallback;
import com.zenritec.library.accountsdk.bean.net.IHDNSType;
import com.zenritec.library.accountsdk.bean.net.IHNSLookup;
import com.zenritec.library.accountsdk.bean.net.IHNetFetch;
import com.zenritec.library.accountsdk.bean.net.IHNetwork;
import com.zenritec.library.accountsdk.bean.net.IHNetworkErrorStatus;
import com.zenritec.library.accountsdk.modular.fetch.RealFetchApi;

import java.util.Map;

public class IHNetworkHelp implements PublicNetInterface {
    private RealFetchApi mRealFetchApi;
    private IHNetworkHelp() {
    }

    private static class SingletonHolder {
        public static IHNetworkHelp instance = new IHNetworkHelp();
    }

    public static IHNetworkHelp getInstance() {
        return IHNetworkHelp.SingletonHolder.instance;
    }

    /**
     * Synchronized lazy creation, so every caller shares one RealFetchApi.
     */
    public synchronized RealFetchApi getRealFetchApi() {
        if (mRealFetchApi == null) {
            mRealFetchApi = new RealFetchApi();
        }
        return mRealFetchApi;
    }

    @Override
    @IHNetworkErrorStatus.Status
    public int networkErrorStatus(Activity activity) {
        return getRealFetchApi().networkErrorStatus(activity);
    }

    @Override
    public void downloadFile(String downloadUrl, String filePath,IHDownloadFileCallback callback) {
        // An empty URL returns without calling the callback, so a caller waiting on it gets no
        // answer.
        if (TextUtils.isEmpty(downloadUrl)) {
            return ;
        }

        // The default target is the app's internal files directory. A non-empty filePath replaces
        // it, while null or "" keeps the default.
        String localFilePath = AccountHelp.getInstance().mContext.getApplicationContext().getFilesDir().getAbsolutePath();
        if (!TextUtils.isEmpty(filePath)) {
            localFilePath = filePath;
        }
        getRealFetchApi().downloadFile(downloadUrl, localFilePath,callback);
    }

    @Override
    public void downloadResource(String downloadUrl, String filePath, IHDownloadFileCallback callback) {
        // Follows the same path as downloadFile, including its default directory.
        downloadFile(downloadUrl,filePath,callback);
    }

    @Override
    public void fetchPicture(String imageUrl, IHDownloadFileCallback callback) {
        if (TextUtils.isEmpty(imageUrl)) {
            if (callback != null) {
                // Reports failure through the callback with an empty path and a message, instead
                // of reaching RealFetchApi.
                callback.downloadFinish(false, "", "url is empty");
            }
            return ;
        }
        getRealFetchApi().fetchPicture(imageUrl,callback);
    }


    @Override
    public void lookupURL(String hostName,@IHDNSType.Type int type, IHDNSLookupCallback dnsLookupCallback) {
        // With no callback there is nothing to report to, so the call just returns. With an empty
        // host, the callback gets a null result together with the requested type.
        if (TextUtils.isEmpty(hostName) || dnsLookupCallback == null) {
            if (dnsLookupCallback != null) {
                dnsLookupCallback.completion(null, type);
            }
            return  ;
        }
        getRealFetchApi().lookupURL(hostName,type, dnsLookupCallback);
    }

    @Override
    public IHNSLookup lookupURL(String hostName,@IHDNSType.Type int type) {
        // The synchronous form returns null for an empty host, so callers must handle null.
        if (TextUtils.isEmpty(hostName)) {
            return null;
        }
        return getRealFetchApi().lookupURL(hostName,type);
    }

    @Override
    @IHNetwork.Status
    public int currentNetworkStatus() {
        return getRealFetchApi().currentNetworkStatus();
    }

    @Override
    public void addNetworkStatusChangedNotification(IHNetworkChangeCallback ihNetworkChangeCallback) {
        // Keeps only one listener: a later call replaces the earlier one, and null removes it.
        // Nothing in this class invokes it.
        this.mIHNetworkChangeCallback = ihNetworkChangeCallback;
    }

    public IHNetworkChangeCallback mIHNetworkChangeCallback;

    @Override
    public void fetchAPIWithURL(String urlStr, Map<String, String> params,@IHNetFetch.Method String method, IHNetworkFetchCallback callback) {
        // A missing callback drops the request because its result would have nowhere to go; no
        // error is reported.
        if (TextUtils.isEmpty(urlStr) || callback == null) {
            return ;
        }
        getRealFetchApi().fetchAPIWithURL(urlStr,params,method,callback);
    }

    @Override
    public void fetchAPIWithURL(String urlStr, Map<String, String> headerList, Map<String, String> paramList,@IHNetFetch.Method String method, IHNetworkFetchCallback callback) {
        if (TextUtils.isEmpty(urlStr) || callback == null) {
            return ;
        }
        getRealFetchApi().fetchAPIWithURL(urlStr,headerList,paramList,method,callback);
    }
}
