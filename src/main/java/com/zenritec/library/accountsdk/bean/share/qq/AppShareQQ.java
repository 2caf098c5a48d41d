package com.zenritec.library.accountsdk.bean.share.qq;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

/**
 * QQ app share: needs only the title of BaseShare.
 */
public class AppShareQQ extends BaseShare {
}
