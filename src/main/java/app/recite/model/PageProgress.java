/*
 * Holds a total page count and a remaining page count; the setters store any int, with no check
 * that remainPages stays within totalPages.
 */
package app.recite.model;

import java.io.Serializable;

public class PageProgress implements Serializable {
    private int totalPages;
    private int remainPages;

    public int getRemainPages() {
        return remainPages;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setRemainPages(int remainPages) {
        this.remainPages = remainPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
