/*
 * Holds one public boolean right, false by default, with a getter and setter.
 */
package app.event;

public class RightFlag {

    public boolean right;

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
