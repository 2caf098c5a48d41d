/*
 * Plain holder for a login URL and a ticket URL, with getters and setters that do no checks.
 */
package com.zenritec.library.accountsdk.bean.qrcode;

public class OttUrlbean {

    private String loginurl;
    private String ticketurl;

    public String getLoginurl() {
        return loginurl;
    }

    public void setLoginurl(String loginurl) {
        this.loginurl = loginurl;
    }

    public String getTicketurl() {
        return ticketurl;
    }

    public void setTicketurl(String ticketurl) {
        this.ticketurl = ticketurl;
    }
}
