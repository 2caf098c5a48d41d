package app.article;

import java.io.Serializable;

/**
 * One audio track of a lesson: its url and its duration.
 */
public class Mp3Info implements Serializable {
    private String url;
    private int duration;

    public Mp3Info(String url, int duration) {
        this.url = url;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }
}
