/*
 * Holds an ordered list of query parameters that subclasses fill through addParam and later turn
 * into a request string. Each key appears at most once, because a repeated call overwrites the
 * stored value.
 */
package com.xiaomi.gamecenter.appjoint.protocol;

import com.xiaomi.gamecenter.appjoint.utils.ParamEntry;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import java.util.ArrayList;

public class CommonHttpRequst {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonHttpRequst() {
        paramEntries = new ArrayList<>();
    }

    public ArrayList<ParamEntry> paramEntries;

    /**
     * A repeated key keeps its first position: addParam("a","1") then addParam("a","2") leaves one
     * entry a=2. A null key throws NullPointerException at key.equals.
     */
    public final void addParam(String key, String value) {
        // Robust hot-patch hook
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 856,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        boolean isExist = false;
        for (ParamEntry param : paramEntries) {
            if (key.equals(param.getKey())) {
                isExist = true;
                param.setValue(value);
                break;
            }
        }
        if (!isExist) {
            try {
                paramEntries.add(new ParamEntry(key, value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
