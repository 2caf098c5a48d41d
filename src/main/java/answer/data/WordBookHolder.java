/*
 * Serializable wrapper carrying a single WordBookOverview, with a getter and setter and no checks.
 */
package answer.data;

import app.wordbook.WordBookOverview;

import java.io.Serializable;

public class WordBookHolder implements Serializable {

    private WordBookOverview wordBook;

    public WordBookOverview getWordBook() {
        return wordBook;
    }

    public void setWordBook(WordBookOverview wordBook) {
        this.wordBook = wordBook;
    }
}
