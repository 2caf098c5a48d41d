package com.zenritec.library.accountsdk.bean.log;

/**
 * One stored log row waiting for upload: its row id, event id and content.
 */
public class BatchLogbean {
    private String id;
    private String eventId;
    private String content;

    public BatchLogbean(String id, String eventId, String content) {
        this.id = id;
        this.eventId = eventId;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getEventId() {
        return eventId;
    }

    public String getContent() {
        return content;
    }
}
