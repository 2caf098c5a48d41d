/*
 * Serializable invitation record holding who invited, which collect book it concerns, and a flag;
 * each field is read and written only through its plain accessor.
 */
package app.collect;

import java.io.Serializable;

public class BookInvitation implements Serializable {
    private Inviter inviter;
    private CollectBook book;
    /**
     * Stays false until setNewClone is called.
     */
    private boolean new_clone;

    public CollectBook getBook() {
        return book;
    }

    public Inviter getInviter() {
        return inviter;
    }

    public boolean isNewClone() {
        return new_clone;
    }

    public void setBook(CollectBook book) {
        this.book = book;
    }

    public void setInviter(Inviter inviter) {
        this.inviter = inviter;
    }

    public void setNewClone(boolean newClone) {
        this.new_clone = newClone;
    }

}
