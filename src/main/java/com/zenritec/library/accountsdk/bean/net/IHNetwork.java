/*
 * Int codes for network reachability: unknown is -1 and not reachable is 0, then cellular, Wi-Fi
 * and plain connected take 1 to 3. An empty marker annotation goes with them.
 */
package com.zenritec.library.accountsdk.bean.net;

public class IHNetwork {

    public static final int IHNetworkStatusUnknow = -1;
    public static final int IHNetworkStatusNotReachable = 0;
    public static final int IHNetworkStatusViaWWan = 1;
    public static final int IHNetworkStatusViaWiFi = 2;
    public static final int IHNetworkStatusConnected = 3;

    public @interface Status {

    }
}
