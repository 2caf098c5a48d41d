package com.zenritec.library.accountsdk.bean;

/**
 * Answer of GetNewestPrivacyVersionTask: the newest privacy policy version (the same result,
 * pvcversion and pvcstatus, as UserPrivacyVersionTaskBean).
 */
public class PrivacyVersionTaskBean extends UserPrivacyVersionTaskBean {
}
