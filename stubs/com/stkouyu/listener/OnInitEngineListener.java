// Stand-in for the 17kouyu (stkouyu) speech scoring SDK (not served by the registry): only what this app calls.
package com.stkouyu.listener;

public interface OnInitEngineListener {
    void onStartInitEngine();

    void onInitEngineSuccess();

    void onInitEngineFailed(String message);
}
