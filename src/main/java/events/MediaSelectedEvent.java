package events;

import com.zenritec.recite.db.media.Media;

/**
 * A picture or video was chosen in the media picker; from is the page that asked for it.
 */
public class MediaSelectedEvent {

    public final String from;

    public final Media media;

    public MediaSelectedEvent(String from, Media media) {
        this.from = from;
        this.media = media;
    }
}
