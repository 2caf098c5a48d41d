package data;

/**
 * A selection record: its type and the page it was made on (TheatreWordVideoActivity builds one
 * with type 1 and page "video" when the video is closed).
 */
public class SelectData {

    public int type;
    public String page;

    public SelectData(int type) {
        this.type = type;
    }
}
