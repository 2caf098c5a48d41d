package event;

/**
 * Posted when the number of the user's own word books / plans is known; the book page shows it
 * in the "mine" tab title.
 */
public class MineCountEvent {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
