/*
 * One page of videos: the total count from the server and the items on this page, matched to JSON
 * keys by field name.
 */
package app.model2;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoListPage implements Serializable {

    /**
     * Total across all pages, not the size of video_list.
     */
    private long total_num;
    /**
     * Declared as ArrayList, so callers receive that concrete type.
     */
    private ArrayList<TheatreVideoMnemonicInfo> video_list;

    public long getTotal_num() {
        return total_num;
    }

    public ArrayList<TheatreVideoMnemonicInfo> getVideo_list() {
        return video_list;
    }

    public void setTotal_num(long total_num) {
        this.total_num = total_num;
    }

    public void setVideo_list(ArrayList<TheatreVideoMnemonicInfo> video_list) {
        this.video_list = video_list;
    }
}
