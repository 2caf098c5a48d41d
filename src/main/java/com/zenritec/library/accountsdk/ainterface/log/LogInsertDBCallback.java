/*
 * Callback receiving a log insert's success flag and a long id.
 */
package com.zenritec.library.accountsdk.ainterface.log;

public interface LogInsertDBCallback {
    void onResult(boolean success, long id);
}
