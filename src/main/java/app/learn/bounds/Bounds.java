/*
 * Serializable holder of four float edges, bottom, left, right and top, read and written through
 * plain getters and setters. Nothing checks that left stays below right or that the edges are
 * ordered, and every edge starts at 0.
 */
package app.learn.bounds;

import java.io.Serializable;

public class Bounds implements Serializable {
    private float bottom;
    private float left;
    private float right;
    private float top;

    public float getBottom() {
        return this.bottom;
    }

    public float getLeft() {
        return this.left;
    }

    public float getRight() {
        return this.right;
    }

    public float getTop() {
        return this.top;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setTop(float top) {
        this.top = top;
    }
}
