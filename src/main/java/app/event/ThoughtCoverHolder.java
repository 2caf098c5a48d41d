/*
 * Holds one public boolean showThoughtCover, set from the constructor's show argument and
 * changeable through the setter or directly.
 */
package app.event;

public class ThoughtCoverHolder {

    public boolean showThoughtCover;

    public ThoughtCoverHolder(boolean show) {
        this.showThoughtCover = show;
    }

    public boolean isShowThoughtCover() {
        return showThoughtCover;
    }

    public void setShowThoughtCover(boolean showThoughtCover) {
        this.showThoughtCover = showThoughtCover;
    }
}
