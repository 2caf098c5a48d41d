/*
 * Immutable value for one evaluable sentence or phrase. It is set only through the constructor and
 * is Serializable, so it can travel in a Bundle or Intent.
 */
package com.zenritec.recite.ui.learn.evaluate;

import java.io.Serializable;

/**
 * 评测页要展示的一条例句/短语：英文、中文释义、列表项类型、朗读音频，以及能否跟读评测
 */
public class DisplaySentencePhrase implements Serializable {
    private String content;
    private String meaning;
    private int type;
    private String volumeUrl;
    /**
     * False stops the follow-read evaluation for this item; the converter sets it true only when
     * the English text is non-empty.
     */
    private boolean rayEnabled;

    /**
     * Any argument may be null; the converter always passes null for volumeUrl.
     */
    public DisplaySentencePhrase(String content, String meaning, int type, String volumeUrl, boolean rayEnabled) {
        this.content = content;
        this.meaning = meaning;
        this.type = type;
        this.volumeUrl = volumeUrl;
        this.rayEnabled = rayEnabled;
    }

    public String getContent() {
        return content;
    }

    public String getMeaning() {
        return meaning;
    }

    public int getType() {
        return type;
    }

    public String getVolumeUrl() {
        return volumeUrl;
    }

    public boolean isRayEnabled() {
        return rayEnabled;
    }
}
