/*
 * Builds the parameter map for a login call from a ticket id, the device id taken from
 * AccountHelp, and the current time in whole seconds. Each field is marked with TYPE_NOT_EMPTY,
 * the FieldType code for values that are included only when they are neither null nor empty;
 * BaseRequest.build produces the map.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.recite.net.helper.Exclude;
import com.zenritec.recite.net.helper.FieldType;

import java.util.Map;

public class LoginRequest extends BaseRequest {

    @Exclude(includeIfNotEmpty = FieldType.TYPE_NOT_EMPTY)
    public String ticket;

    @Exclude(includeIfNotEmpty = FieldType.TYPE_NOT_EMPTY)
    public String device_id;

    @Exclude(includeIfNotEmpty = FieldType.TYPE_NOT_EMPTY)
    public String timestamp;

    /**
     * Private, so instances come only from newInstance.
     */
    private LoginRequest() {
    }

    public static Map<String, Object> newInstance(String ticketId) {
        LoginRequest request = new LoginRequest();
        request.device_id = AccountHelp.getInstance().getDeviceId();
        // Whole seconds as a decimal string; for example, 1700000000999 ms becomes "1700000000".
        request.timestamp = "" + (System.currentTimeMillis() / 1000);
        request.ticket = ticketId;
        return request.build();
    }
}
