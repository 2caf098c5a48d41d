// Stand-in for the Xiaomi game center SDK (appjoint; not served by the registry): only what this app calls.
package com.xiaomi.gamecenter.appjoint;

public interface OnInitProcessListener {
    void finishInitProcess(int code, String result);
}
