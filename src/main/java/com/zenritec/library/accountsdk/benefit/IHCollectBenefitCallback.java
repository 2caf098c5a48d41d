/*
 * Callback interface whose single method, startAuthLogin, takes and returns nothing.
 */
package com.zenritec.library.accountsdk.benefit;

public interface IHCollectBenefitCallback {
    void startAuthLogin();
}
