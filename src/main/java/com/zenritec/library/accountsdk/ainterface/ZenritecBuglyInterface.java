package com.zenritec.library.accountsdk.ainterface;

/**
 * Lets the app forward the library's test messages to its crash reporter.
 */
public interface ZenritecBuglyInterface {
    void sendBuglyMessage(String msg);
}
