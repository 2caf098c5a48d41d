/*
 * Supplies RankResultFragment as the fragment class for the bridge web-view activity base.
 */
package com.zenritec.recite.ui.learnnew;

import com.zenritec.recite.webview.RankResultFragment;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;

public class ResultRankActivityH5 extends CommonBridgeWebViewActivity {
    @Override
    public Class getFragmentClass() {
        return RankResultFragment.class;
    }
}
