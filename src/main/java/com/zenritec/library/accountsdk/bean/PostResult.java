package com.zenritec.library.accountsdk.bean;

import okhttp3.Response;

/**
 * Outcome of a synchronous post: whether the server answered with a success code, and its
 * response.
 */
public class PostResult {
    private boolean success;
    private Response response;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
