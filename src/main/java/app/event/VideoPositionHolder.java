/*
 * Serializable pair of a VideoItem and an int position, both private behind getters and setters.
 * The item starts null and the position 0.
 */
package app.event;

import course.VideoItem;

import java.io.Serializable;

public class VideoPositionHolder implements Serializable {

    private VideoItem bean;
    private int position;

    public VideoItem getBean() {
        return bean;
    }

    public int getPosition() {
        return position;
    }

    public void setBean(VideoItem bean) {
        this.bean = bean;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
