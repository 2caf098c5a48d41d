/*
 * Single-method callback that receives a privacy center entry as an IHPrivacyCenterType value.
 */
package com.zenritec.library.accountsdk.ainterface;

public interface InfoManagementCallback {
    void IHPrivacyCenterBlock(IHPrivacyCenterType ihPrivacyCenterType);
}
