// Stand-in for the Xiaomi game center SDK (appjoint; not served by the registry): only what this app calls.
package com.xiaomi.gamecenter.appjoint.entry;

/** A signed-in Xiaomi account (never produced here: nobody is signed in). */
public class MiAccountInfo {
    private String uid;
    private String sessionId;
    private String unionId;

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUnionId() {
        return unionId;
    }
}
