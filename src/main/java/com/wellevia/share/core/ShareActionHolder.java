package com.wellevia.share.core;

import com.wellevia.share.open.ShareAction;

/**
 * Holds the share in progress between OneShareAPI.share and OneShareActivity.
 */
public enum ShareActionHolder {
    INSTANCE;

    private volatile ShareAction shareAction;

    public void setShareAction(ShareAction shareAction) {
        this.shareAction = shareAction;
    }

    public ShareAction getShareAction() {
        return shareAction;
    }
}
