/*
 * Base for protocol messages. It stores the encipher, HTTP method and app entry for subclasses to
 * use, and collects query parameters with one entry per key.
 */
package com.xiaomi.gamecenter.appjoint.protocol;

import com.xiaomi.gamecenter.appjoint.entry.MiAppEntry;
import com.xiaomi.gamecenter.appjoint.protocol.encipher.Encipher;
import com.xiaomi.gamecenter.appjoint.utils.ParamEntry;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import java.util.ArrayList;

public abstract class MessageRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MessageMethod method;
    public ArrayList<ParamEntry> params;
    public Encipher encipher;
    public MiAppEntry appEntry;

    public MessageRequest(Encipher encipher, MessageMethod method,
                          MiAppEntry entry) {
        this.encipher = encipher;
        // The initial capacity of 5 is only a sizing hint; the list grows as needed.
        this.params = new ArrayList<ParamEntry>(5);
        // A null method falls back to MessageMethod.GET, so method is not null once construction
        // finishes.
        if (method != null) {
            this.method = method;
        } else {
            this.method = MessageMethod.GET;
        }
        this.appEntry = entry;

        // Added in the constructor, so the common parameter precedes every entry added later
        // through addParam. A later call with the same key changes its value but not its position.
        addParam(ProDefine.COMMON_PARAM_KEY, ProDefine.COMMON_PARAM_VALUE);
    }

    /**
     * Follows the same replace-or-append rule as CommonHttpRequst.addParam, applied to params. A
     * null key throws NullPointerException.
     */
    public final void addParam(String key, String value) {
        // Robust hot-patch hook
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 883,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        boolean isExist = false;
        for (ParamEntry param : params) {
            if (key.equals(param.getKey())) {
                isExist = true;
                param.setValue(value);
                break;
            }
        }
        if (!isExist) {
            try {
                params.add(new ParamEntry(key, value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
