/*
 * Callback receiving an IHNSLookup result and an int restricted to IHDNSType.Type values.
 */
package com.zenritec.library.accountsdk.ainterface.net;

import com.zenritec.library.accountsdk.bean.net.IHDNSType;
import com.zenritec.library.accountsdk.bean.net.IHNSLookup;

public interface IHDNSLookupCallback {
    void completion(IHNSLookup nsLookup, @IHDNSType.Type int type);
}
