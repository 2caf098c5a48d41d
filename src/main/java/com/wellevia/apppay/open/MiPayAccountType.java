/*
 * Account kinds with integer codes: MI_ACCOUNT carries 1, APP_ACCOUNT carries 2.
 */
package com.wellevia.apppay.open;

public enum MiPayAccountType {

    /**
     *小米帐号
     */
    MI_ACCOUNT (1),
    /**
     * 游戏自有帐号
     */
    APP_ACCOUNT(2),
    ;

    public int type;

    MiPayAccountType(int type) {
        this.type = type;
    }
}
