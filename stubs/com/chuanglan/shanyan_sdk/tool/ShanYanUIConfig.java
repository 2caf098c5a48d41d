// Stand-in for the Shanyan one-tap SIM login SDK (not served by the registry), under the names of its public API that this app calls.
// One-tap login is not available here: init and every request fail, no page opens and no token is made.
package com.chuanglan.shanyan_sdk.tool;

/** The authorisation page's look (nothing is kept: no page opens here). */
public class ShanYanUIConfig {

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
