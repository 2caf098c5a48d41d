package com.zenritec.library.accountsdk.event;

/**
 * An EventBus message of the account library: a type code and a text.
 */
public class MessageWrap {
    public final int type;
    public final String message;

    private MessageWrap(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public static MessageWrap getInstance(int type, String message) {
        return new MessageWrap(type, message);
    }
}
