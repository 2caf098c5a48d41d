package com.wellevia.accountsdk.network.httpbeans.thirdlogin;

/**
 * Answer of the app-third-info endpoint for a ticket. Nothing in the app reads its fields yet.
 */
public class AppThirdInfoResult {
}
