/*
 * Web-view activity whose getFragmentClass returns ContextArticleDetailFragmentH5 to its
 * CommonBridgeWebViewActivity base.
 */
package com.zenritec.recite.contextarticle;

import com.zenritec.recite.contextarticle.fragment.ContextArticleDetailFragmentH5;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;

public class ContextArticleDetailActivityH5 extends CommonBridgeWebViewActivity {

    @Override
    public Class getFragmentClass() {
        return ContextArticleDetailFragmentH5.class;
    }
}
