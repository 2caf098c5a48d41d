package com.zenritec.library.accountsdk.bean;

/**
 * Answer of OttUrlLoginTask: the login URL and the ticket URL.
 */
public class OttUrlLoginResultTaskBean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String loginurl;
        private String ticketurl;

        public String getLoginurl() {
            return loginurl;
        }

        public String getTicketurl() {
            return ticketurl;
        }
    }
}
