/*
 * Declares a single no-argument exitApp hook for implementers to supply.
 */
package com.zenritec.library.accountsdk.ainterface.third;

public interface OppoExitInterface {
    void exitApp();
}
