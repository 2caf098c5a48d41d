package com.zenritec.library.accountsdk.onekeylogin;

/**
 * Told by the authorization page: the host app has no signed-in user (needAuthLogin), or the user
 * agreed to sign in the guest app (agreeAuthLogin).
 */
public interface ZenriTecAuthLoginCallback {
    void needAuthLogin();

    void agreeAuthLogin();
}
