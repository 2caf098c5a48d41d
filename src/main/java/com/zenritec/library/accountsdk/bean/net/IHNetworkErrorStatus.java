/*
 * Int codes for network error states. The values are not contiguous and jump from 1 to 4, so code
 * must compare against the constants rather than assume a range.
 */
package com.zenritec.library.accountsdk.bean.net;

public class IHNetworkErrorStatus {
    public static final int IHNetworkErrorStatusUnknown = 0;        //未知
    public static final int IHNetworkErrorStatusRestrictedAll = 1;
    public static final int IHNetworkErrorStatusNoConnect = 4;      //网络未连接


    public @interface Status {

    }
}
