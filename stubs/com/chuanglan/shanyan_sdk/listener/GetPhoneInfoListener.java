// Stand-in for the Shanyan one-tap SIM login SDK (not served by the registry), under the names of its public API that this app calls.
// One-tap login is not available here: init and every request fail, no page opens and no token is made.
package com.chuanglan.shanyan_sdk.listener;

/** Result of the SIM number pre-fetch. */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
