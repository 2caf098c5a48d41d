/*
 * Holds a page state and a video state as plain ints. The PAGE_STATE_ constants name page values
 * and the VIDEO_STATE_ constants name video values, but the constructor and setters accept any int
 * without checking it.
 */
package app.model2;

public class PageVideoState {

    public static int PAGE_STATE_WORD = 2;
    public static int PAGE_STATE_VIDEO = 1;
    public static int VIDEO_STATE_LEARN = 3;
    public static int VIDEO_STATE_DUB = 4;  //videoState 当前是配音状态

    private int pageState;
    private int videoState;

    public PageVideoState(int pageState, int videoState) {
        this.pageState = pageState;
        this.videoState = videoState;
    }

    public int getPageState() {
        return pageState;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setPageState(int pageState) {
        this.pageState = pageState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }
}
