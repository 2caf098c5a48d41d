/*
 * Hosts the vocabulary test by giving the shared bridge web view activity layout type 1 and
 * VocabularyTestFragment as its content.
 */
package com.zenritec.recite.ui.mine.activity;

import com.zenritec.recite.webview.VocabularyTestFragment;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;

/**
 * 测词汇量
 */
public class VocabularyTestActivity extends CommonBridgeWebViewActivity {
    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class getFragmentClass() {
        return VocabularyTestFragment.class;
    }
}
