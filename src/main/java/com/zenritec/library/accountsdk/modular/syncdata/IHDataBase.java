/*
 * Shared state of every synced data kind: key name, login flag and type string. It also holds the
 * login guard that subclasses call before each operation.
 */
package com.zenritec.library.accountsdk.modular.syncdata;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.utils.L;

import java.io.Serializable;

public class IHDataBase implements Serializable {

    protected String keyName; //本地key属性值

    /**
     * 1 means the key needs a logged-in user. Any other value, such as the -1 set for maps without
     * a needlogin entry, does not.
     */
    protected int needLogin;

    @IHDataFactory.SupportType
    protected String type;


    /**
     * Returns true to mean "stop", and does so only when needLogin is 1 and no user is logged in,
     * after logging the key name.
     */
    protected boolean checkLogin() {
        boolean validate = false;
        if (needLogin == 1 && !AccountHelp.getInstance().isLogin()) {
            L.v("data_sync", String.format("%s need login", keyName));
            validate = true;
        }
        return validate;
    }

    public String getKeyName() {
        return keyName;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public @IHDataFactory.SupportType String getType() {
        return type;
    }

    public void setKeyName(String name) {
        this.keyName = name;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }

    public void setType(String type) {
        this.type = type;
    }
}
