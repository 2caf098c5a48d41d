// Stand-in for youth Banner 1.x (not served by the registry): only what this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
