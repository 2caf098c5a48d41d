package com.wellevia.accountsdk.noui.apicallbacks;

/**
 * Result of a no-page login or bind: the account ticket. On failure, the server's (or ASApiErrorLocal's) code and message.
 */
public interface ASOnTicketGetCallback {

    void onTicketGet(String ticket);

    void onFail(int code, String msg);
}
