/*
 * Int codes for DNS resolution mode (automatic, local or standard), with an empty marker
 * annotation for them.
 */
package com.zenritec.library.accountsdk.bean.net;

public class IHDNSType {
    public static final int IHDNSTypeAuto = 0;
    public static final int IHDNSTypeLocal = 1;
    public static final int IHDNSTypeStandard = 2;

    public @interface Type {
    }
}
