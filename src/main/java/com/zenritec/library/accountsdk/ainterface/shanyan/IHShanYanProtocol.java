package com.zenritec.library.accountsdk.ainterface.shanyan;

import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;

/**
 * isSupportSimLogin tells whether SIM login is available; simLogin reports its result through
 * ZenriTecCallback.
 */
public interface IHShanYanProtocol {
    boolean isSupportSimLogin();
    void simLogin(boolean flag,ZenriTecCallback zenriTecCallback);
}
