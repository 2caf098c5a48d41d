/*
 * Serializable record of a word String and a rectangle given as left, top, width and height
 * floats, each private behind its own getter and setter. The box is stored as an origin plus a
 * size, so the right edge is left + width; left 10 and width 30 give 40. All numbers start at 0
 * and the word at null.
 */
package app.event;

import java.io.Serializable;

public class WordRectHolder implements Serializable {

    private float left;
    private float top;
    private float width;
    private float height;
    private String word;

    public float getHeight() {
        return height;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getWidth() {
        return width;
    }

    public String getWord() {
        return word;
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
