package com.zenritec.library.accountsdk.ainterface.fetch;

import android.app.Activity;

import com.zenritec.library.accountsdk.ainterface.net.IHDNSLookupCallback;
import com.zenritec.library.accountsdk.bean.net.IHDNSType;
import com.zenritec.library.accountsdk.bean.net.IHNSLookup;
import com.zenritec.library.accountsdk.bean.net.IHNetFetch;
import com.zenritec.library.accountsdk.bean.net.IHNetwork;
import com.zenritec.library.accountsdk.bean.net.IHNetworkErrorStatus;

import java.util.Map;

/**
 * Network entry point of the SDK. lookupURL has a callback form and a form that returns the
 * IHNSLookup directly. currentNetworkStatus tells whether a network exists at all.
 * networkErrorStatus instead reports errors seen on API calls for the given Activity.
 * fetchAPIWithURL accepts a path relative to the base URL or a full URL; params go in the body,
 * and method takes an IHNetFetch.Method value.
 */
public interface PublicNetInterface {
    /**
     * 域名解析，结果通过回调返回
     */
    void lookupURL( final String host, @IHDNSType.Type final int type, IHDNSLookupCallback callback);


    /**
     * 域名解析
     * @param host 需要解析的域名
     * @return NSLookup host中所有的ip信息
     */
    IHNSLookup lookupURL( final String host, @IHDNSType.Type final int type);



    /**
     *
     * @return 详情见 IHNetwork.Status 类型
     * */
    @IHNetwork.Status int currentNetworkStatus();

    /**
     * 监听网络状况的变化
     * @param zenriTecNetworkChange
     * */
    void addNetworkStatusChangedNotification(IHNetworkChangeCallback zenriTecNetworkChange);

    /**
     * 下载文件,或视频
     * @param url 下载地址
     * @param fileName 下载到本地的文件，全路径
     * @callback 下载结束回调
     */
    void downloadFile(String url, String fileName, IHDownloadFileCallback callback);

    /**
     * 下载图片
     * @param url 下载地址
     * @callback 下载结束回调
     */
    void fetchPicture(String url, IHDownloadFileCallback callback);

    /**
     * 下载资源
     * @param url 下载地址
     * @param fileName 下载到本地的文件，全路径
     * @callback 下载结束回调
     */
    void downloadResource(String url, String fileName, IHDownloadFileCallback callback);

    /**
     * params 获取网络请求
     * @param url url 可以传相对于BaseURL的相对路径，也可以传递全路径
     * @param params 参数放在body中
     * @param method-POST GET的值
     * */
    void fetchAPIWithURL(String url, Map<String, String> params, @IHNetFetch.Method String method, IHNetworkFetchCallback callback);


    /**
     * 获取网络请求
     * @param url url 可以传相对于BaseURL的相对路径，也可以传递全路径
     * @param headers 指定 网络请求体中的header信息
     * @param params 参数放在body中
     * @param method-POST GET的值
     * */
    void fetchAPIWithURL(String url, Map<String, String> headers, Map<String, String> params, @IHNetFetch.Method String method, IHNetworkFetchCallback callback);


    /**
     * 网络错误状态信息，表现在接口调用上的网络错误，网络本身是否存在，由 currentNetworkStatus 方法决定
     *
     * @return 当前网络错误状态，
     * */
    @IHNetworkErrorStatus.Status int networkErrorStatus(Activity activity);
}
