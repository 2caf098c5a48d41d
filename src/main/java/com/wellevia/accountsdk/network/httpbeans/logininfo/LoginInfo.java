package com.wellevia.accountsdk.network.httpbeans.logininfo;

/**
 * Answer of the login-info endpoint for a login ticket. Nothing in the app reads its fields yet.
 */
public class LoginInfo {
}
