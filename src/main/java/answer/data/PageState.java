/*
 * Holds navigation state for a page flow, implementing Serializable so it can be stored or passed
 * whole. It records the current page and the page it came from, the selected ShowcaseItem and
 * WordBookOverview, and three flags. Each field has a plain getter and setter with no checks, so
 * callers set whatever values they need in any order.
 */
package answer.data;

import app.wordbook.WordBookOverview;

import bookmenu.ShowcaseItem;

import java.io.Serializable;

public class PageState implements Serializable {
    private int page;
    private int fromPage;
    private ShowcaseItem identity;
    private WordBookOverview wordBook;
    /**
     * finish and madePlan are set to false explicitly; back gets the same false by Java's default
     * for boolean fields.
     */
    private boolean finish = false;
    private boolean back;
    private boolean madePlan = false;


    public int getFromPage() {
        return fromPage;
    }

    public ShowcaseItem getIdentity() {
        return identity;
    }

    public int getPage() {
        return page;
    }

    public WordBookOverview getWordBook() {
        return wordBook;
    }

    public boolean isBack() {
        return back;
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isMadePlan() {
        return madePlan;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public void setIdentity(ShowcaseItem identity) {
        this.identity = identity;
    }

    public void setMadePlan(boolean madePlan) {
        this.madePlan = madePlan;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setWordBook(WordBookOverview wordBook) {
        this.wordBook = wordBook;
    }
}
