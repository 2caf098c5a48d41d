/*
 * Serializable audio entry whose page starts at 1, URL at "" and duration at 0, with a readable
 * toString.
 */
package app.recite.model;

import java.io.Serializable;

public class ReadAudioBean implements Serializable {
    public int page = 1;

    public String url = "";

    public int duration;

    @Override
    public String toString() {
        return "ReadAudioBean{" +
                "page=" + page +
                ", duration=" + duration +
                ", url='" + url + '\'' +
                '}';
    }

    public ReadAudioBean() {
        duration = 0;
    }

    public int getDuration() {
        return duration;
    }

    public int getPage() {
        return page;
    }

    public String getUrl() {
        // url is a public field that can be set to null directly, so the getter returns "" in that
        // case.
        if (url == null) {
            return "";
        } else {
            return url;
        }
    }
}
