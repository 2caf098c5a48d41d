// Stand-in for the Shanyan one-tap SIM login SDK (not served by the registry), under the obfuscated names this app calls.
// One-tap login is not available here: init and every request fail, no page opens and no token is made.
package com.chuanglan.shanyan_sdk.d;

/** Result of opening the authorisation page. */
public interface d {
    void getOpenLoginAuthStatus(int code, String result);
}
