package mediapicker;

import com.zenritec.recite.db.media.Media;

/**
 * Posted when the user picked a picture or video in the media picker. from names the page that
 * opened the picker, so only that page takes the media.
 */
public class MediaSelectedEvent {

    public Media media;
    public String from;

    public MediaSelectedEvent(Media media, String from) {
        this.media = media;
        this.from = from;
    }
}
