package com.zenritec.recite.ui.learn.wordmnemonic.model;

/**
 * Posted after the user's own note of a word was saved or deleted (empty note): the word, the
 * text note, or the audio note's url and length.
 */
public class NoteUpdateEvent {

    private String word;
    private String note;
    private String audioUrl;
    private long duration;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
