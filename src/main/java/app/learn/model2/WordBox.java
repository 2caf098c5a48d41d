/*
 * Serializable record of a word string with a float rectangle given as left, top, width and
 * height. The far edges follow by addition: left 10 with width 30 puts the right edge at 40. All
 * values are stored as given, without checks.
 */
package app.learn.model2;

import java.io.Serializable;

public class WordBox implements Serializable {
    private float height;
    private float left;
    private float top;
    private float width;
    private String word;

    public float getHeight() {
        return this.height;
    }

    public float getLeft() {
        return this.left;
    }

    public float getTop() {
        return this.top;
    }

    public float getWidth() {
        return this.width;
    }

    public String getWord() {
        return this.word;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
