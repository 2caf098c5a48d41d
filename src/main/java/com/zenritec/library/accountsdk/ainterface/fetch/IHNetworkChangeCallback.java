package com.zenritec.library.accountsdk.ainterface.fetch;

/**
 * Only signals that the network changed; call currentNetworkStatus again for the detailed status.
 */
public interface IHNetworkChangeCallback {
    /**
     * 网络状况已经变化，如果需要去根据最新的网络状况做一些操作，则重新调用 currentNetworkStatus
     * @param status 当前网络是否可用
     * */
    void currentNetWorkIsAvailable(boolean status);
}
