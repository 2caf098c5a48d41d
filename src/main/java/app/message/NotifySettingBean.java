/*
 * Gson model for a notification setting: an int notify value and a verification_code string, with
 * field names used directly as JSON keys.
 */
package app.message;

import app.base2.BaseModel;

public class NotifySettingBean  extends BaseModel {
    private int notify;
    private String verification_code;

    public int getNotify() {
        return notify;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }
}
